package at.markushi.android.ui.bubble.packer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The rectangle around packed circles.
 */
public class Bounds implements Parcelable {
    public static final Parcelable.Creator<Bounds> CREATOR = new Parcelable.Creator<Bounds>() {
        @Override
        public Bounds createFromParcel(Parcel in) {
            Bounds result = new Bounds();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };

    public float left;
    public float top;
    public float right;
    public float bottom;

    public void readFromParcel(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(left);
        out.writeFloat(top);
        out.writeFloat(right);
        out.writeFloat(bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
