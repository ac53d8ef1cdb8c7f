/*
 * Parcelable creator for YearlyCycle: hands the parcel and itself to the YearlyCycle constructor,
 * and allocates typed arrays.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.util.cycle.YearlyCycle;

public final class ur implements Parcelable.Creator<YearlyCycle> {

    @Override
    public YearlyCycle createFromParcel(Parcel in) {
        return new YearlyCycle(in, this);
    }

    @Override
    public YearlyCycle[] newArray(int size) {
        return new YearlyCycle[size];
    }
}
