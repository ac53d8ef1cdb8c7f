/*
 * Splits a day range into one-day spans, at most limit of them, counting back from now. Day values
 * are encoded as year * 1000 + day of year, so 2024045 is the 45th day of 2024. Both methods split
 * them with / 1000 and % 1000 before building LocalDate values.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.kx;
import com.google.android.gms.t4;
import com.google.android.gms.RelativeDayLabeler;

import java.util.LinkedList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public class DailyCycle extends Cycle {
    /**
     * The maximum number of days we watch back (from "now").
     */
    int limit;

    /**
     * Defaults to looking back 31 days.
     */
    public DailyCycle() {
        this(31);
    }

    public DailyCycle(int limit) {
        this.limit = limit;
    }

    public DailyCycle(Parcel parcel, t4 creator) {
        this(parcel);
    }

    @Override
    public int[] getParams() {
        // daily cycle has no params
        return null;
    }

    /**
     * Walks backward from now and inserts each day at the front, so the list ends up oldest first.
     * The loop stops once the date falls before store or limit spans exist. Example: store
     * 2024001, now 2024003 and limit 31 add Jan 3, Jan 2 and Jan 1 in that order and return them
     * as Jan 1 to Jan 3.
     */
    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        LinkedList<TimeSpan> spans = new LinkedList<TimeSpan>();

        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        LocalDate storeDate = LocalDate.ofYearDay(storeYear, storeDay);
        LocalDate nowDate = LocalDate.ofYearDay(nowYear, nowDay);

        while (true) {
            if (nowDate.isBefore(storeDate) || spans.size() >= limit) {
                // we went back too far!
                break;
            }

            // get date number
            int currDay = kx.nUl(nowDate);
            spans.addFirst(new TimeSpan(currDay, currDay));

            nowDate = nowDate.plusDays(-1L);
        }

        // If the loop added nothing, because now precedes store or limit is 0 or less, nowDate is
        // still unchanged and becomes the only span, so the list is never empty.
        if (spans.size() == 0) {
            int currDay = kx.nUl(nowDate);
            spans.add(new TimeSpan(currDay, currDay));
        }
        return spans;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        LocalDate storeDate = LocalDate.ofYearDay(storeYear, storeDay);
        LocalDate nowDate = LocalDate.ofYearDay(nowYear, nowDay);

        // Inclusive day count: store 2024001 and now 2024003 are 2 days apart, which gives 3.
        return (int) storeDate.until(nowDate, ChronoUnit.DAYS) + 1;
    }

    @Override
    public TimeSpanLabeler getFormatter(int mode) {
        return new RelativeDayLabeler(mode, 0);
    }

    @Override
    public int getName() {
        return R.string.daily;
    }

    public static final Parcelable.Creator<DailyCycle> CREATOR = new t4();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
    }

    private DailyCycle(Parcel in) {
        limit = in.readInt();
    }
}
