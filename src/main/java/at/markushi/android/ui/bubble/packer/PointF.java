/*
 * Holds a mutable float x/y pair that can be written to a Parcel and read back. CREATOR rebuilds a
 * point by making an empty one and filling it through readFromParcel, so writeToParcel and
 * readFromParcel must keep the same x-then-y order.
 */
package at.markushi.android.ui.bubble.packer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of the bubble packer, parcelable like the platform's PointF.
 */
public class PointF implements Parcelable {
    public static final Parcelable.Creator<PointF> CREATOR = new Parcelable.Creator<PointF>() {
        @Override
        public PointF createFromParcel(Parcel in) {
            PointF result = new PointF();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public PointF[] newArray(int size) {
            return new PointF[size];
        }
    };

    public float x;
    public float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gives the straight-line distance through Math.hypot, for example 5 between (0,0) and (3,4).
     */
    public float distanceTo(PointF other) {
        return (float) Math.hypot(x - other.x, y - other.y);
    }

    public void readFromParcel(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(x);
        out.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
