package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.J2;
import com.google.android.gms.Tf;
import com.google.android.gms.Wq;
import com.google.android.gms.ae;
import com.google.android.gms.c5;
import com.google.android.gms.d8;
import com.google.android.gms.kx;
import com.google.android.gms.u4;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Consecutive spans of seven days, each starting on firstDayOfWeek, which holds a Calendar day
 * constant.
 */
public class WeeklyCycle extends Cycle {
    public int firstDayOfWeek;

    /**
     * The week start comes from the default Calendar instance.
     */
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

    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        LinkedList<TimeSpan> spans = new LinkedList<TimeSpan>();

        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        c5 firstDay;
        // Any value other than Calendar.MONDAY through SATURDAY, including an unset 0, falls back
        // to Sunday.
        switch (firstDayOfWeek) {
            case Calendar.MONDAY:
                firstDay = c5.MONDAY;
                break;
            case Calendar.TUESDAY:
                firstDay = c5.TUESDAY;
                break;
            case Calendar.WEDNESDAY:
                firstDay = c5.WEDNESDAY;
                break;
            case Calendar.THURSDAY:
                firstDay = c5.THURSDAY;
                break;
            case Calendar.FRIDAY:
                firstDay = c5.FRIDAY;
                break;
            case Calendar.SATURDAY:
                firstDay = c5.SATURDAY;
                break;
            case Calendar.SUNDAY:
            default:
                firstDay = c5.SUNDAY;
                break;
        }

        ae storeDate = ae.COm7(storeYear, storeDay);
        ae nowDate = ae.COm7(nowYear, nowDay);

        // walk date back to start of week
        if (storeDate.com6() != firstDay) {
            storeDate = storeDate.cOm8(new Tf(3, firstDay));
        }

        nowDate = nowDate.cOm8(new Tf(0, firstDay));

        if (!nowDate.cOm6(storeDate)) {
            nowDate = nowDate.cOm8(new Tf(2, firstDay));
        }

        // Each span runs from a week start through the sixth day after it. The loop then moves
        // storeDate to the next week start, so the spans come out ascending and may be empty.
        while (storeDate.COm6(nowDate)) {
            int currStartDay = kx.nUl(storeDate);
            int currEndDay = kx.nUl(storeDate.CoM7(6L));

            spans.add(new TimeSpan(currStartDay, currEndDay));
            storeDate = storeDate.cOm8(new Tf(2, firstDay));
        }

        return spans;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        int storeYear = store / 1000, storeDay = store % 1000;
        int nowYear = now / 1000, nowDay = now % 1000;

        ae storeDate = ae.COm7(storeYear, storeDay);
        ae nowDate = ae.COm7(nowYear, nowDay);

        // The +1 makes a measured distance of 0 count as one week.
        return (int) storeDate.AUX(nowDate, J2.WEEKS) + 1;
    }

    @Override
    public d8 getFormatter(int mode) {
        return new u4(mode, 1);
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

    /**
     * Reads the field in the same order writeToParcel writes it.
     */
    private WeeklyCycle(Parcel in) {
        firstDayOfWeek = in.readInt();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
