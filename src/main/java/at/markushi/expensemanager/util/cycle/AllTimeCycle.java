/*
 * Describes a cycle with no parameters that always yields exactly one span, from day value 0 to
 * the value kx.NUl gives for the current calendar, whatever store and now are passed. Writing to
 * and reading from a parcel both do nothing, so the two stay symmetric.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.R;

import com.google.android.gms.Lpt1;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.kx;
import com.google.android.gms.lpt1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AllTimeCycle extends Cycle {

    public AllTimeCycle() {
    }

    /**
     * Public entry point that hands the parcel to the private constructor, so code outside this
     * class can rebuild an instance; the creator argument is not used.
     */
    public AllTimeCycle(Parcel parcel, lpt1 creator) {
        this(parcel);
    }

    @Override
    public int[] getParams() {
        return null;
    }

    @Override
    public List<TimeSpan> getTimeSpans(int store, int now) {
        // always 1 time span -- from 0 to NOW
        ArrayList<TimeSpan> timeSpans = new ArrayList<TimeSpan>(1);
        // Calendar.getInstance() reads the current time on each call, so the end of the span moves
        // forward as time passes.
        timeSpans.add(new TimeSpan(0, kx.NUl(Calendar.getInstance())));
        return timeSpans;
    }

    @Override
    public int calculateTimeSpanCount(int store, int now) {
        return 1; // always 1
    }

    @Override
    public TimeSpanLabeler getFormatter(int mode) {
        return new Lpt1(0);
    }

    @Override
    public int getName() {
        return R.string.cycle_all;
    }

    public static final Parcelable.Creator<AllTimeCycle> CREATOR = new lpt1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing (parameterless cycle)
    }

    private AllTimeCycle(Parcel in) {
    }
}
