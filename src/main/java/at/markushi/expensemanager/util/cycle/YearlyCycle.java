/*
 * Splits a day range into one span per calendar year, from store's year through now's year
 * inclusive, using day values of the form year * 1000 + day of year. It has no parameters, so
 * getParams returns null and nothing is written to or read from the parcel.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.Lpt1;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.ur;

import java.util.LinkedList;
import java.util.List;

import org.threeten.bp.LocalDate;

public class YearlyCycle extends Cycle {

    public YearlyCycle() {
    }

    public YearlyCycle(Parcel parcel, ur creator) {
        this(parcel);
    }

    @Override
    public int[] getParams() {
        return null;
    }

    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        LinkedList<TimeSpan> spans = new LinkedList<TimeSpan>();

        int storeYear = store / 1000;
        int nowYear = now / 1000;

        for (int i = storeYear; i <= nowYear; i++) {
            // For 2024, a leap year, the span runs from 2024001 to 2024366; for 2023 it ends at
            // 2023365.
            int from = i * 1000 + 1;
            int numDays = LocalDate.ofYearDay(i, 1).isLeapYear() ? 366 : 365;

            int to = from + numDays - 1;
            spans.add(new TimeSpan(from, to));
        }

        return spans;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        int storeYear = store / 1000;
        int nowYear = now / 1000;

        // Matches the loop above; if now's year precedes store's, the loop yields no spans and
        // this returns 0 or less.
        return (nowYear - storeYear) + 1;
    }

    @Override
    public TimeSpanLabeler getFormatter(int mode) {
        return new Lpt1(1);
    }

    @Override
    public int getName() {
        return R.string.cycle_yearly;
    }

    public static final Parcelable.Creator<YearlyCycle> CREATOR = new ur();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing (no params)
    }

    private YearlyCycle(Parcel in) {
    }
}
