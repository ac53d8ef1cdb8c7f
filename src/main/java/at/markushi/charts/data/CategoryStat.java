/*
 * Plain holder pairing a Category with its summed amount, its percentage and a previous
 * percentage, all set once in the constructor.
 */
package at.markushi.charts.data;

import at.markushi.expensemanager.data.Category;

public class CategoryStat {

    public Category category;
    public float sum;
    public float percent;
    public float lastPercent;

    public CategoryStat(Category category, float sum, float percent, float lastPercent) {
        this.category = category;
        this.sum = sum;
        this.percent = percent;
        this.lastPercent = lastPercent;
    }
}
