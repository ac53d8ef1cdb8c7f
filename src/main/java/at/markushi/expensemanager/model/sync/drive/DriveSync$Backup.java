/*
 * Describes one backup by id, title and modification time, passed between components as a
 * Parcelable and sortable newest first.
 */
package at.markushi.expensemanager.model.sync.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.coM7;

public class DriveSync$Backup implements Comparable<DriveSync$Backup>, Parcelable {

    public static final Parcelable.Creator<DriveSync$Backup> CREATOR = new coM7(3);

    public String id;
    public String title;
    public long lastModified;

    public DriveSync$Backup() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other mixes up the values.
     */
    public DriveSync$Backup(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        lastModified = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeLong(lastModified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(DriveSync$Backup other) {
        // The arguments are swapped to sort in descending order: lastModified 200 against 100
        // gives compare(100, 200) = -1, so the newer entry comes first.
        return Long.compare(other.lastModified, lastModified);
    }
}
