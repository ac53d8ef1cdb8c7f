/*
 * Groups monthly spending statistics, all set together by the constructor: how many months had
 * data, the first record's date, and the maximum, minimum and average values.
 */
package at.markushi.expensemanager.data;

import java.util.Calendar;

public class MonthlyStatisticsInfo {
    
    public int monthWithDataCount;
    
    public Calendar firstRecord;
    
    public double max;
    
    public double min;
    
    public double avg;

    public MonthlyStatisticsInfo(int monthWithDataCount, Calendar firstRecord,
	    double max, double min, double avg) {
	this.monthWithDataCount = monthWithDataCount;
	this.firstRecord = firstRecord;
	this.max = max;
	this.min = min;
	this.avg = avg;
    }

}
