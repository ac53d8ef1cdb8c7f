/*
 * Plain mutable holder for a category's id, sort position, name and color. The constructors
 * without an id leave it at 0.
 */
package at.markushi.expensemanager.data;

public class Category {
	
	public int id;
	
	public int sort;

	public String name;

	public int color;
	
	public Category() {}
	
	public Category(int id, int sort, String name, int color) {
	    this.id = id;
	    this.sort = sort;
        this.name=name;
        this.color=color;
    }
	
	/**
	 * Without a sort argument, sort defaults to 1.
	 */
	public Category(String name, int color) {
        this.name=name;
        this.color=color;
        this.sort = 1;
    }
	
	public Category(String name, int sort, int color) {
	    this.name=name;
        this.color=color;
        this.sort = sort;
	}

}
