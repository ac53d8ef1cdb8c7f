/*
 * Parcelable creator whose int, fixed at construction, selects which of four types it rebuilds
 * from a Parcel and which typed array newArray returns: 3, 5, 9 and 14 map to DriveSync$Backup,
 * LabeledTimeSpan, ParcelableCycle and TimeSpan. Each type's Parcel constructor does the actual
 * reading.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.ArrayList;

public final class coM7 implements Parcelable.Creator {
    public final int aux;

    public coM7(int i) {
        this.aux = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.aux) {
            case 3:
                return new DriveSync$Backup(parcel);
            case 5:
                return new LabeledTimeSpan(parcel);
            case 9:
                return new ParcelableCycle(parcel);
            case 14:
                return new TimeSpan(parcel);
            // Any other index yields null instead of throwing, so a mismatched creator produces
            // null objects.
            default:
                return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.aux) {
            case 3:
                return new DriveSync$Backup[i];
            case 5:
                return new LabeledTimeSpan[i];
            case 9:
                return new ParcelableCycle[i];
            case 14:
                return new TimeSpan[i];
            // Uses the same mapping as createFromParcel; an index without a type returns null
            // instead of an array.
            default:
                return null;
        }
    }
}
