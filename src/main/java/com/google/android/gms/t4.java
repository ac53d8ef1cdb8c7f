/*
 * Parcelable creator for DailyCycle: hands the parcel and itself to the DailyCycle constructor,
 * and allocates typed arrays.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.util.cycle.DailyCycle;

public final class t4 implements Parcelable.Creator<DailyCycle> {

    @Override
    public DailyCycle createFromParcel(Parcel in) {
        return new DailyCycle(in, this);
    }

    @Override
    public DailyCycle[] newArray(int size) {
        return new DailyCycle[size];
    }
}
