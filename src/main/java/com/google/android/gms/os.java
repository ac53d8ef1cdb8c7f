/*
 * Rebuilds a FastJsonResponse$Field from a Parcel. It gets an end position from Qo.com6, then
 * reads one int header at a time until the parcel's data position reaches that end, and stores the
 * matching value into a local for each field id. The nine locals then go to the constructor in id
 * order.
 */
package com.google.android.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

public final class os implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Parcel in = parcel;
        // end bounds the loop below and is handed back to Qo.prn once reading stops.
        int end = Qo.com6(in);
        String stringField8 = null;
        int intField7 = 0;
        int intField4 = 0;
        boolean boolField5 = false;
        int intField2 = 0;
        boolean boolField3 = false;
        String stringField6 = null;
        int intField1 = 0;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps only the header's low 16 bits as the field id, so a header of
            // 0x00040003 selects case 3.
            switch ((char) header) {
                case 1:
                    intField1 = Qo.cOm3(in, header);
                    break;
                case 2:
                    intField2 = Qo.cOm3(in, header);
                    break;
                case 3:
                    boolField3 = Qo.cOM2(in, header);
                    break;
                case 4:
                    intField4 = Qo.cOm3(in, header);
                    break;
                case 5:
                    boolField5 = Qo.cOM2(in, header);
                    break;
                case 6:
                    stringField6 = Qo.nul(in, header);
                    break;
                case 7:
                    intField7 = Qo.cOm3(in, header);
                    break;
                case '\b':
                    stringField8 = Qo.nul(in, header);
                    break;
                case '\t':
                    converter = (zaa) Qo.CON(in, header, zaa.CREATOR);
                    break;
                // Ids outside 1 to 9 go to Qo.CoM4 and do not stop the loop.
                default:
                    Qo.CoM4(in, header);
                    break;
            }
        }
        Qo.prn(in, end);
        // An id missing from the parcel leaves its local at its default of 0, false or null.
        return new FastJsonResponse$Field<>(intField1, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, converter);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }
}
