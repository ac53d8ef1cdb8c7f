/*
 * Holds the credit and debit totals of one time span, plus its carry-over amounts, as long values.
 */
package at.markushi.expensemanager.model.data;

import at.markushi.expensemanager.util.cycle.TimeSpan;

public class TimeSpanData {

    public TimeSpan timeSpan;
    public long carryOverCredit;
    public long carryOverDebit;
    public long credit;
    public long debit;

    public TimeSpanData(TimeSpan timeSpan) {
        this.timeSpan = timeSpan;
    }
}
