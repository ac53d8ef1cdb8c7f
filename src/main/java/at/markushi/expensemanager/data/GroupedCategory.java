package at.markushi.expensemanager.data;

/**
 * A category together with a summed amount
 */
public class GroupedCategory extends Category {
	
	public double sum;

	/**
	 * Copies only id, name and color; sort and sum stay 0.
	 */
	public GroupedCategory(Category cat) {
		this.color = cat.color;
		this.name = cat.name;
		this.id = cat.id;
	}
}
