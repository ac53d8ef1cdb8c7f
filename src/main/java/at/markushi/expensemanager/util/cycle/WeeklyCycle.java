/*
 * Splits a day range into seven-day spans that start on a configurable weekday, stored as a
 * Calendar day constant. weekStart maps that constant to a DayOfWeek, which getTimeSpans and
 * calculateTimeSpanCount both use to snap the ends of the range to week boundaries. The first day
 * is the single value in getParams and the only value in the parcel.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.Wq;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.kx;
import com.google.android.gms.RelativeDayLabeler;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAdjusters;

public class WeeklyCycle extends Cycle {
    public int firstDayOfWeek;

    public WeeklyCycle() {
        Calendar cal = Calendar.getInstance();
        this.firstDayOfWeek = cal.getFirstDayOfWeek();
    }

    public WeeklyCycle(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public WeeklyCycle(Parcel parcel, Wq creator) {
        this(parcel);
    }

    @Override
    public int[] getParams() {
        return new int[] { firstDayOfWeek };
    }

    /**
     * Maps Calendar.SUNDAY through Calendar.SATURDAY to the matching DayOfWeek; any other value
     * falls back to Sunday.
     */
    private DayOfWeek weekStart() {
        DayOfWeek firstDay;
        switch (firstDayOfWeek) {
            case Calendar.MONDAY:
                firstDay = DayOfWeek.MONDAY;
                break;
            case Calendar.TUESDAY:
                firstDay = DayOfWeek.TUESDAY;
                break;
            case Calendar.WEDNESDAY:
                firstDay = DayOfWeek.WEDNESDAY;
                break;
            case Calendar.THURSDAY:
                firstDay = DayOfWeek.THURSDAY;
                break;
            case Calendar.FRIDAY:
                firstDay = DayOfWeek.FRIDAY;
                break;
            case Calendar.SATURDAY:
                firstDay = DayOfWeek.SATURDAY;
                break;
            case Calendar.SUNDAY:
            default:
                firstDay = DayOfWeek.SUNDAY;
                break;
        }
        return firstDay;
    }

    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        LinkedList<TimeSpan> spans = new LinkedList<TimeSpan>();

        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        DayOfWeek firstDay = weekStart();

        LocalDate storeDate = LocalDate.ofYearDay(storeYear, storeDay);
        LocalDate nowDate = LocalDate.ofYearDay(nowYear, nowDay);

        // walk date back to start of week
        if (storeDate.getDayOfWeek() != firstDay) {
            storeDate = storeDate.with(TemporalAdjusters.previous(firstDay));
        }

        // next() always moves forward, so nowDate lands on the week start strictly after now,
        // which serves as the exclusive end of the loop.
        nowDate = nowDate.with(TemporalAdjusters.next(firstDay));

        // When now lies in the week before store's, nowDate equals storeDate here, and pushing it
        // one more week yields store's week alone instead of an empty list.
        if (!nowDate.isAfter(storeDate)) {
            nowDate = nowDate.with(TemporalAdjusters.next(firstDay));
        }

        // Example with a Monday start: store Wednesday 2024-01-03 snaps back to Monday Jan 1, and
        // now Thursday Jan 11 moves to Monday Jan 15. The loop yields Jan 1 to Jan 7 and Jan 8 to
        // Jan 14, then stops.
        while (storeDate.isBefore(nowDate)) {
            int currStartDay = kx.nUl(storeDate);
            int currEndDay = kx.nUl(storeDate.plusDays(6L));

            spans.add(new TimeSpan(currStartDay, currEndDay));
            storeDate = storeDate.with(TemporalAdjusters.next(firstDay));
        }

        return spans;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        DayOfWeek firstDay = weekStart();
        // Here both ends snap back to their own week start, and the whole weeks between them plus
        // one give the count. For the example above, Jan 1 to Jan 8 is 1 week, which gives 2,
        // matching getTimeSpans.
        LocalDate storeDate = LocalDate.ofYearDay(storeYear, storeDay).with(TemporalAdjusters.previousOrSame(firstDay));
        LocalDate nowDate = LocalDate.ofYearDay(nowYear, nowDay).with(TemporalAdjusters.previousOrSame(firstDay));

        return (int) storeDate.until(nowDate, ChronoUnit.WEEKS) + 1;
    }

    @Override
    public TimeSpanLabeler getFormatter(int mode) {
        return new RelativeDayLabeler(mode, 1);
    }

    @Override
    public int getName() {
        return R.string.cycle_weekly;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public static final Parcelable.Creator<WeeklyCycle> CREATOR = new Wq();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstDayOfWeek);
    }

    private WeeklyCycle(Parcel in) {
        firstDayOfWeek = in.readInt();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
