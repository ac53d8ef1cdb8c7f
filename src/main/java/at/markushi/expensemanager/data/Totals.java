/*
 * Holds a count, sum and average of amounts, plus a start date.
 */
package at.markushi.expensemanager.data;

import java.util.Calendar;

public class Totals {
    
    public long count;
    
    public double sum;
    
    public Calendar start;
    
    public double avg;

}
