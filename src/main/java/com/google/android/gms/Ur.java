/*
 * Helpers for reading parcels: one reads an optional Parcelable through its creator after an int
 * flag, the other fails when any bytes remain unread.
 */
package com.google.android.gms;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class Ur {
    public static final int aux;

    static {
        aux = 0;
        Ur.class.getClassLoader();
    }

    public static void Aux(final Parcel parcel) {
        final int avail;
        // Any positive count of leftover bytes, for example 4, throws; zero passes.
        if ((avail = parcel.dataAvail()) > 0) {
            throw new BadParcelableException(vf.AuX(avail, "Parcel data not fully consumed, unread size: "));
        }
    }

    // A leading zero int marks a null entry.
    public static Parcelable aux(final Parcel parcel, final Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }
}
