/*
 * Holds one chart category's id, name, color and value, and sorts categories from largest value
 * down; on equal values id 1 goes after the others, then names sort alphabetically.
 */
package at.markushi.charts.data;

public class CategoryData implements Comparable<CategoryData>{

    public double[] values;
    public int id;
    public String name;
    public int color;
    public double value;

    public CategoryData(int id, String name, int color, double value) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.value = value;
    }

    @Override
    public int compareTo(CategoryData another) {
        return this.value != another.value ? (this.value>another.value ? -1 : 1) : ((this.id==1) != (another.id==1) ? (this.id==1 ? 1 : -1) : this.name.compareTo(another.name));
    }
}
