/*
 * Defines the shared contract for splitting a range of day values into consecutive time spans and
 * labelling them. Subclasses supply the spans, their count, a name resource and a labeler per
 * mode. getTimeSpan and getLabeledTimeSpan build on those by finding the single span that holds a
 * given instant.
 */
package at.markushi.expensemanager.util.cycle;

import android.content.Context;
import android.os.Parcelable;

import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.kx;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public abstract class Cycle implements Serializable, Parcelable {
    /**
     * Mode values passed to getFormatter(int); getFormatter() always uses the default one.
     */
    public static final int FORMATTER_MODE_DEFAULT = 0;
    public static final int FORMATTER_MODE_SHORT = 1;
    public static final int FORMATTER_MODE_WIDGET = 2;

    public abstract int[] getParams();
    public abstract List<TimeSpan> getTimeSpans(int store, int now);
    public abstract int calculateTimeSpanCount(int store, int now);
    public abstract int getName();
    public abstract TimeSpanLabeler getFormatter(int mode);
    public TimeSpanLabeler getFormatter() {
        return getFormatter(FORMATTER_MODE_DEFAULT);
    }

    public LabeledTimeSpan getLabeledTimeSpan(Context context, long atTime) {
        TimeSpan span = getTimeSpan(atTime);
        LabeledTimeSpan result = new LabeledTimeSpan(span);
        result.label = getFormatter().format(context, span); // 0 = default formatter
        return result;
    }

    /**
     * Passes the same dayIndex as both store and now, so the subclass returns the spans around
     * that one day, and the first of them is used; get(0) throws IndexOutOfBoundsException if the
     * list is empty.
     */
    public TimeSpan getTimeSpan(long instant) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(instant);
        int dayIndex = kx.NUl(cal);
        return getTimeSpans(dayIndex, dayIndex).get(0);
    }
}
