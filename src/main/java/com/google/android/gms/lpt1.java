/*
 * Parcelable creator for AllTimeCycle: rebuilds an instance by passing the parcel and this creator
 * to its constructor, and allocates typed arrays.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.util.cycle.AllTimeCycle;

public final class lpt1 implements Parcelable.Creator<AllTimeCycle> {

    @Override
    public AllTimeCycle createFromParcel(Parcel in) {
        return new AllTimeCycle(in, this);
    }

    @Override
    public AllTimeCycle[] newArray(int size) {
        return new AllTimeCycle[size];
    }
}
