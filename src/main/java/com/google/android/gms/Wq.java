/*
 * Rebuilds a WeeklyCycle from a parcel by passing the parcel and this creator to its constructor,
 * and allocates typed arrays of the requested size.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.util.cycle.WeeklyCycle;

public final class Wq implements Parcelable.Creator<WeeklyCycle> {

    @Override
    public WeeklyCycle createFromParcel(Parcel in) {
        return new WeeklyCycle(in, this);
    }

    @Override
    public WeeklyCycle[] newArray(int size) {
        return new WeeklyCycle[size];
    }
}
