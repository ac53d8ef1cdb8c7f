/*
 * Holds an inclusive range of day values, from and to, that can be written to a parcel as two ints
 * and can also be serialized. Two spans are equal when both ends match. getId exposes only from,
 * so spans that share a start share an id.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.coM7;

import java.io.Serializable;

public class TimeSpan implements Parcelable, Serializable {
    public TimeSpan(int f, int t) {
        this.from = f;
        this.to = t;
    }

    public int from;
    public int to;

    public long getId() {
        return from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(from);
        out.writeInt(to);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimeSpan) {
            TimeSpan other = (TimeSpan)o;
            return this.from == other.from && this.to == other.to;
        } else {
            return false;
        }
    }

    public static final Parcelable.Creator<TimeSpan> CREATOR = new coM7(14);

    /**
     * Reads from and then to, matching writeToParcel; both the Parcel constructor and
     * LabeledTimeSpan's rely on this order.
     */
    public void readFromParcel(Parcel in) {
        from = in.readInt();
        to = in.readInt();
    }

    public TimeSpan(Parcel in) {
        readFromParcel(in);
    }
}
