/*
 * Groups category items with their sum, largest value and average; the two-argument constructor
 * sets only sum and items, so max and avg stay zero.
 */
package at.markushi.charts.data;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

    public double sum;
    public double max;
    public double avg;
    public List<CategoryData> items;

    public CategorySeries(double sum, List<CategoryData> items) {
        this.sum = sum;
        this.items = items;
    }

    public CategorySeries() {
        sum = 0;
        items = new ArrayList<CategoryData>();
    }

}
