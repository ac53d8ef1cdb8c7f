/*
 * Collects per-span totals and derives the minimum, maximum and average credit and debit. Call add
 * for every span first, then call calculate once; each further call lowers the minimums by another
 * 10 percent.
 */
package at.markushi.expensemanager.model.data;

import at.markushi.expensemanager.util.cycle.Cycle;

import java.util.ArrayList;
import java.util.List;

public class TimeSpanSummary {

    public Cycle cycle;
    public long minCredit;
    public long maxCredit;
    public long minDebit;
    public long maxDebit;
    public long avgCredit;
    public long avgDebit;
    public int totalTimeSpans;
    public List<TimeSpanData> timeSpanData;

    public TimeSpanSummary(int size) {
        timeSpanData = new ArrayList<>(size);
    }

    /**
     * The first span sets both minimum and maximum, and later spans widen them; e.g. credits 1000,
     * 3000, 2000 give min 1000 and max 3000.
     */
    public void add(TimeSpanData timeSpanData) {

        this.timeSpanData.add(timeSpanData);

        if (this.timeSpanData.size() == 1) {
            minCredit = maxCredit = timeSpanData.credit;
            minDebit = maxDebit = timeSpanData.debit;
        } else {
            if (timeSpanData.credit < minCredit) {
                minCredit = timeSpanData.credit;
            } else if (timeSpanData.credit > maxCredit) {
                maxCredit = timeSpanData.credit;
            }

            if (timeSpanData.debit < minDebit) {
                minDebit = timeSpanData.debit;
            } else if (timeSpanData.debit > maxDebit) {
                maxDebit = timeSpanData.debit;
            }
        }
    }

    public void calculate() {

        if (! this.timeSpanData.isEmpty()) {

            long sumCredit = 0;
            long sumDebit = 0;

            for (TimeSpanData spanData : this.timeSpanData) {
                sumCredit += spanData.credit;
                sumDebit += spanData.debit;
            }

            // With a single span the averages keep their current values. Integer division
            // truncates, e.g. 5000 over 3 spans gives 1666.
            if (this.timeSpanData.size() > 1) {
                avgCredit = sumCredit / this.timeSpanData.size();
                avgDebit = sumDebit / this.timeSpanData.size();
            }

            // Positive minimums drop by 10 percent, so a min of 1000 becomes 900 and, with a max
            // of 3000, creditRange gives 2100; zero or negative minimums stay as they are.
            if (minCredit > 0) {
                minCredit = (long)(minCredit * 0.9);
            }

            if (minDebit > 0) {
                minDebit = (long)(minDebit * 0.9);
            }
        }
    }

    public long creditRange() {
        return maxCredit - minCredit;
    }

    public long debitRange() {
        return maxDebit - minDebit;
    }
}
