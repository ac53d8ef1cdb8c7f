/*
 * Bundles monthly statistics, a limit and a month count so they travel together as one value.
 */
package at.markushi.expensemanager.data.loader;

import at.markushi.expensemanager.data.Limit;
import at.markushi.expensemanager.data.MonthlyStatisticsInfo;

public class StatisticsHistoryData {
    
    public MonthlyStatisticsInfo info;
    
    public Limit limit;
    
    public int monthCount;

}
