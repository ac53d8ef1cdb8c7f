/*
 * Rebuilds a zzb from a Parcel. It validates the object header to find the end offset, then reads
 * field headers until that position. Field 1 is read as a zzx and field 2 as a MetadataBundle, and
 * any other id is skipped. A missing field stays null, and a repeated id overwrites the earlier
 * value.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzb;
import com.google.android.gms.drive.query.internal.zzx;

public final class MetadataBundleCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed zzb array of the requested size, as Parcelable.Creator expects for array
        // creation.
        return new zzb[size];
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzx condition = null;
        int end = Util.validateObjectHeader(parcel);
        MetadataBundle metadataBundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 1: {
                    condition = (zzx) Util.createParcelable(parcel, header, zzx.CREATOR);
                    break;
                }
                case 2: {
                    metadataBundle = (MetadataBundle) Util.createParcelable(parcel, header, MetadataBundle.CREATOR);
                    break;
                }
                default: {
                    Util.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Called with the same end offset after the loop, before the result is built.
        Util.ensureAtEnd(parcel, end);
        return new zzb(condition, metadataBundle);
    }
}
