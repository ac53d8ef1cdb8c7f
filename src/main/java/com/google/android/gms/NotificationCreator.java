/*
 * Parcelable creator that rebuilds AHNotification objects from a Parcel and allocates typed arrays
 * of them during unmarshalling.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

public final class NotificationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new AHNotification(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array has length i and every slot starts null.
        return new AHNotification[i];
    }
}
