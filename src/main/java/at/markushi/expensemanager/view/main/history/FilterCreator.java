/*
 * Rebuilds Filter objects from a Parcel through the Parcel constructor, which reads in
 * writeToParcel's order, and makes typed Filter arrays.
 */
package at.markushi.expensemanager.view.main.history;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HistoryFilterActivity.Filter(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HistoryFilterActivity.Filter[i];
    }
}
