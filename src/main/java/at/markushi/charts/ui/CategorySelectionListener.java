/*
 * Callback receiving the category item a chart selected.
 */
package at.markushi.charts.ui;

import at.markushi.charts.data.CategoryData;

public interface CategorySelectionListener {

    void onCategorySelected(CategoryData d);
}
