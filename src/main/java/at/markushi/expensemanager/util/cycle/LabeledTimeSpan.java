/*
 * Extends a time span with a display label, which Cycle.getLabeledTimeSpan fills from a formatter.
 * The parcel holds the parent's from and to first and then the label, and the Parcel constructor
 * reads them back in that same order.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.coM7;

public class LabeledTimeSpan extends TimeSpan implements Parcelable {
    public LabeledTimeSpan(TimeSpan t) {
        super(t.from, t.to);
    }

    public LabeledTimeSpan(TimeSpan t, String label) {
        super(t.from, t.to);
        this.label = label;
    }

    public LabeledTimeSpan(int f, int t, String label) {
        super(f, t);
        this.label = label;
    }

    public String label;

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
    }

    public static final Parcelable.Creator<TimeSpan> CREATOR = new coM7(5);

    public LabeledTimeSpan(Parcel in) {
        super(in);
        label = in.readString();
    }
}
