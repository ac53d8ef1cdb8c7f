package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.util.cycle.MonthlyCycle;

public final class Cf implements Parcelable.Creator<MonthlyCycle> {

    @Override
    public MonthlyCycle createFromParcel(Parcel in) {
        return new MonthlyCycle(in, this);
    }

    @Override
    public MonthlyCycle[] newArray(int size) {
        return new MonthlyCycle[size];
    }
}
