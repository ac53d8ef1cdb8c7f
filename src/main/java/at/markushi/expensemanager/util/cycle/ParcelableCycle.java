/*
 * Wraps any Cycle so it can pass through a parcel together with its concrete class. The class goes
 * first as a serializable value and the cycle second, and the Parcel constructor must read them in
 * that order. The cycle is loaded through the class loader of Cycle.
 */
package at.markushi.expensemanager.util.cycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.coM7;

public class ParcelableCycle implements Parcelable {
    public Cycle cycle;
    Class cycleClass;

    public ParcelableCycle(Cycle cycle) {
        this.cycle = cycle;
        this.cycleClass = cycle.getClass();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(cycleClass);
        dest.writeParcelable(cycle, 0);
    }

    public static final Parcelable.Creator<ParcelableCycle> CREATOR = new coM7(9);

    public ParcelableCycle(Parcel in) {
        cycleClass = (Class) in.readSerializable();
        cycle = in.readParcelable(Cycle.class.getClassLoader());
    }
}
