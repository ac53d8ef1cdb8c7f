/*
 * Holds a string-keyed map of categories together with a list of them; both references are kept as
 * passed in.
 */
package at.markushi.expensemanager.model.data;

import java.util.HashMap;
import java.util.List;

public class CategoryListData {

    public HashMap<String, Category> categoryMap;
    public List<Category> categoryList;

    public CategoryListData(HashMap<String, Category> categoryMap, List<Category> categoryList) {
        this.categoryMap = categoryMap;
        this.categoryList = categoryList;
    }
}
