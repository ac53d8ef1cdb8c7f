package at.markushi.android.ui.bubble.packer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.coM7;

/**
 * The rectangle around packed circles.
 */
public class Bounds implements Parcelable {
    public static final Parcelable.Creator<Bounds> CREATOR = new coM7(2);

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
