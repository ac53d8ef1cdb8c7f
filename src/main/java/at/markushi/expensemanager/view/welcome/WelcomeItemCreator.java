/*
 * Parcelable creator that rebuilds WelcomeItemFragment.WelcomeItem objects from a Parcel and
 * allocates arrays of that type.
 */
package at.markushi.expensemanager.view.welcome;

import android.os.Parcel;
import android.os.Parcelable;

public final class WelcomeItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new WelcomeItemFragment.WelcomeItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WelcomeItemFragment.WelcomeItem[size];
    }
}
