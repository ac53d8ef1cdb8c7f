/*
 * Splits a day range into month-long spans that each begin on monthDayStart and end the day before
 * the next one begins, with the start clamped in shorter months. getTimeSpans builds every
 * candidate span for the years around the range and keeps those that touch it;
 * calculateTimeSpanCount counts that list. monthDayStart is the single value in getParams and the
 * only value in the parcel.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.Cf;
import com.google.android.gms.RelativeMonthLabeler;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.kx;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public class MonthlyCycle extends Cycle {
    // the day on which to start (and end) the month
    // (leaving it at 1 is just fine for calendar month)
    public int monthDayStart;

    public MonthlyCycle() {
        this(1);
    }

    public MonthlyCycle(int monthDayStart) {
        this.monthDayStart = monthDayStart;
    }

    public MonthlyCycle(Parcel parcel, Cf creator) {
        this(parcel);
    }

    @Override
    public int[] getParams() {
        return new int[]{monthDayStart};
    }

    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        // the easiest way to generate this is to do a brute-force approach.
        // start at the beginning of (a year before "store") and pump them all out

        ArrayList<TimeSpan> result = new ArrayList<TimeSpan>();
        // Starts a year early because a span that begins in December can hold a store day early in
        // January.
        int firstYear = store / 1000 - 1;
        int lastYear = now / 1000;

        for (int year  = firstYear; year <= lastYear; year++) {
            for (int month  = 1; month <= 12; month++) {
                // When monthDayStart exceeds the month's length, the date is clamped to the last
                // day and then moved to the first of the next month, so with 31 the February span
                // starts on March 1.
                LocalDate start = LocalDate.of(year, month, Math.min((LocalDate.of(year, month, 1).lengthOfMonth()), monthDayStart));
                if (start.getDayOfMonth() != monthDayStart) {
                    start = start.plusDays(1L);
                }

                // The end is the next month's start minus one day, so with 15 the January span
                // ends on February 14. When the next month is too short, its clamped last day is
                // kept: with 31 the January span ends on February 28, so the spans stay
                // contiguous.
                LocalDate end = LocalDate.of(year, month, 1).plusMonths(1L);
                end = LocalDate.of(end.getYear(), end.getMonthValue(), Math.min((end.lengthOfMonth()), monthDayStart));
                if (end.getDayOfMonth() == monthDayStart) {
                    end = end.plusDays(-1L);
                }

                int startIndex = kx.nUl(start);
                int endIndex = kx.nUl(end);

                // Keeps a span if it holds store, lies wholly between store and now, or holds now;
                // because the loops run forward, the spans come out in calendar order.
                if ((startIndex <= store && endIndex >= store)
                        || (startIndex >= store && endIndex <= now)
                        || (startIndex <= now && endIndex >= now)) {
                    result.add(new TimeSpan(startIndex, endIndex));
                }
            }
        }

        return result;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        return getTimeSpans(store, now).size();
    }

    @Override
    public TimeSpanLabeler getFormatter(int mode) {
        return new RelativeMonthLabeler(this, mode);
    }


    @Override
    public int getName() {
        return R.string.cycle_monthly;
    }

    public static final Parcelable.Creator<MonthlyCycle> CREATOR = new Cf();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(monthDayStart);
    }

    private MonthlyCycle(Parcel in) {
        monthDayStart = in.readInt();
    }

    public void setMonthDayStart(int monthDayStart) {
        this.monthDayStart = monthDayStart;
    }

    public int getMonthDayStart() {
        return monthDayStart;
    }
}
