/*
 * A category extended with a limit and an amount spent against it.
 */
package at.markushi.expensemanager.data;

public class CategoryLimit extends Category {
    
    public double limit;
    
    public double spent;
    
    public float getProgress() {
        // A zero limit yields 0 instead of dividing by zero.
        return limit == 0d ? 0f : (float)(spent/limit);
    }

}
