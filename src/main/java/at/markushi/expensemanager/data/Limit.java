/*
 * Holds a spending limit amount that applies either overall or to one category id, chosen by type.
 */
package at.markushi.expensemanager.data;

public class Limit {
    
    public static final int TYPE_OVERALL = 2;
    public static final int TYPE_CATEGORY = 4;
    
    public int id;
    
    public int type;
    
    public int categoryId;
    
    public double limit;

}
