package com.google.android.gms;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.UserMetadata;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzx;
import com.google.android.gms.drive.zzr;
import com.google.android.gms.internal.auth_api.zzt;
import com.google.android.gms.internal.drive.zzh;
import com.google.android.gms.internal.drive.zzm;
import com.google.android.gms.internal.drive.zzu;
import com.google.android.gms.internal.drive.zzw;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Creator for several parcelable types; the type index given to the constructor selects which one.
 */
public final class ParcelableTypeCreator
implements Parcelable.Creator {
    public final int type;

    public ParcelableTypeCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            default: {
                int end = Qo.com6(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    arrayList = Qo.nuL(parcel, header, DriveSpace.CREATOR);
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.events.zzx(arrayList);
            }
            case 28: {
                int end = Qo.com6(parcel);
                String stringField2 = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            googleSignInOptions = (GoogleSignInOptions) Qo.CON(parcel, header, GoogleSignInOptions.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new SignInConfiguration(stringField2, googleSignInOptions);
            }
            case 27: {
                int end = Qo.com6(parcel);
                DriveId driveId = null;
                MetadataBundle metadataBundle = null;
                Contents contents = null;
                Integer intField5 = null;
                String stringField7 = null;
                boolean boolField6 = false;
                int intField8 = 0;
                int intField9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\t': {
                            intField9 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\b': {
                            intField8 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            stringField7 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            boolField6 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            int size = Qo.CoM3(parcel, header);
                            if (size == 0) {
                                intField5 = null;
                                break;
                            }
                            Qo.cOM6(parcel, size, 4);
                            intField5 = parcel.readInt();
                            break;
                        }
                        case '\u0004': {
                            contents = (Contents) Qo.CON(parcel, header, Contents.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzw(driveId, metadataBundle, contents, intField5.intValue(), boolField6, stringField7, intField8, intField9);
            }
            case 26: {
                int end = Qo.com6(parcel);
                int intField1 = 0;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.internal.auth.zzv(intField1, stringField2);
            }
            case 25: {
                int end = Qo.com6(parcel);
                FilterHolder filterHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    filterHolder = (FilterHolder) Qo.CON(parcel, header, FilterHolder.CREATOR);
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.query.internal.zzv(filterHolder);
            }
            case 24: {
                int end = Qo.com6(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0003') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    arrayList = Qo.nuL(parcel, header, zzh.CREATOR);
                }
                Qo.prn(parcel, end);
                return new zzv(arrayList);
            }
            case 23: {
                int end = Qo.com6(parcel);
                MetadataBundle metadataBundle = null;
                DriveId driveId = null;
                Integer intField6 = null;
                String stringField4 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            int size = Qo.CoM3(parcel, header);
                            if (size == 0) {
                                intField6 = null;
                                break;
                            }
                            Qo.cOM6(parcel, size, 4);
                            intField6 = parcel.readInt();
                            break;
                        }
                        case '\u0005': {
                            driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            stringField4 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            intField3 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzu(metadataBundle, intField3, stringField4, driveId, intField6);
            }
            case 22: {
                int end = Qo.com6(parcel);
                int intField1 = 0;
                long longField3 = 0L;
                boolean boolField2 = false;
                boolean boolField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            boolField4 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            longField3 = Qo.COm3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            boolField2 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new DeviceMetaData(intField1, boolField2, longField3, boolField4);
            }
            case 21: {
                int end = Qo.com6(parcel);
                while (parcel.dataPosition() < end) {
                    Qo.CoM4(parcel, parcel.readInt());
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.query.internal.zzt();
            }
            case 20: {
                int end = Qo.com6(parcel);
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    intField2 = Qo.cOm3(parcel, header);
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.events.zzt(intField2);
            }
            case 19: {
                int end = Qo.com6(parcel);
                // Records which fields were present in the parcel.
                HashSet<Integer> hashSet = new HashSet<Integer>();
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                byte[] byteField4 = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                block157: while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            continue block157;
                        }
                        case '\u0006': {
                            deviceMetaData = (DeviceMetaData) Qo.CON(parcel, header, DeviceMetaData.CREATOR);
                            hashSet.add(6);
                            continue block157;
                        }
                        case '\u0005': {
                            pendingIntent = (PendingIntent) Qo.CON(parcel, header, PendingIntent.CREATOR);
                            hashSet.add(5);
                            continue block157;
                        }
                        case '\u0004': {
                            byteField4 = Qo.CoN(parcel, header);
                            hashSet.add(4);
                            continue block157;
                        }
                        case '\u0003': {
                            intField3 = Qo.cOm3(parcel, header);
                            hashSet.add(3);
                            continue block157;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                            hashSet.add(2);
                            continue block157;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                            hashSet.add(1);
                            continue block157;
                        }
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new v3("Overread allowed size end=" + end, parcel);
                }
                return new com.google.android.gms.auth.api.accounttransfer.zzt(hashSet, intField1, stringField2, intField3, byteField4, pendingIntent, deviceMetaData);
            }
            case 18: {
                int end = Qo.com6(parcel);
                boolean boolField1 = true;
                long longField2 = 50L;
                float floatField3 = 0.0f;
                long longField4 = Long.MAX_VALUE;
                int intField5 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            intField5 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            longField4 = Qo.COm3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            floatField3 = Qo.com3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            longField2 = Qo.COm3(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            boolField1 = Qo.cOM2(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.location.zzs(boolField1, longField2, floatField3, longField4, intField5);
            }
            case 17: {
                int end = Qo.com6(parcel);
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField6 = null;
                boolean boolField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            stringField6 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            boolField5 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            stringField4 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            stringField3 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new UserMetadata(stringField2, stringField3, stringField4, boolField5, stringField6);
            }
            case 16: {
                int end = Qo.com6(parcel);
                String stringField1 = null;
                IBinder iBinder = null;
                boolean boolField3 = false;
                boolean boolField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            boolField4 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            boolField3 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            iBinder = Qo.Com3(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            stringField1 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzs(stringField1, iBinder, boolField3, boolField4);
            }
            case 15: {
                int end = Qo.com6(parcel);
                // Records which fields were present in the parcel.
                HashSet<Integer> hashSet = new HashSet<Integer>();
                com.google.android.gms.auth.api.accounttransfer.zzt transferData = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                int intField1 = 0;
                block155: while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            continue block155;
                        }
                        case '\u0005': {
                            stringField5 = Qo.nul(parcel, header);
                            hashSet.add(5);
                            continue block155;
                        }
                        case '\u0004': {
                            stringField4 = Qo.nul(parcel, header);
                            hashSet.add(4);
                            continue block155;
                        }
                        case '\u0003': {
                            stringField3 = Qo.nul(parcel, header);
                            hashSet.add(3);
                            continue block155;
                        }
                        case '\u0002': {
                            transferData = (com.google.android.gms.auth.api.accounttransfer.zzt) Qo.CON(parcel, header,
                                    com.google.android.gms.auth.api.accounttransfer.zzt.CREATOR);
                            hashSet.add(2);
                            continue block155;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                            hashSet.add(1);
                            continue block155;
                        }
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new v3("Overread allowed size end=" + end, parcel);
                }
                return new com.google.android.gms.auth.api.accounttransfer.zzr(hashSet, intField1, transferData, stringField3, stringField4, stringField5);
            }
            case 14: {
                int end = Qo.com6(parcel);
                int intField2 = 536870912;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    intField2 = Qo.cOm3(parcel, header);
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.internal.drive.zzr(intField2);
            }
            case 13: {
                int end = Qo.com6(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    credential = (Credential) Qo.CON(parcel, header, Credential.CREATOR);
                }
                Qo.prn(parcel, end);
                return new zzt(credential);
            }
            case 12: {
                int end = Qo.com6(parcel);
                zzx queryElement = null;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            arrayList = Qo.nuL(parcel, header, FilterHolder.CREATOR);
                            break;
                        }
                        case '\u0001': {
                            queryElement = (zzx) Qo.CON(parcel, header, zzx.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.query.internal.zzr(queryElement, arrayList);
            }
            case 11: {
                int end = Qo.com6(parcel);
                zzh driveItem = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        Qo.CoM4(parcel, header);
                        continue;
                    }
                    driveItem = (zzh) Qo.CON(parcel, header, zzh.CREATOR);
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.events.zzr(driveItem);
            }
            case 10: {
                int end = Qo.com6(parcel);
                int intField3 = 0;
                int intField6 = 0;
                boolean boolField7 = false;
                String stringField2 = null;
                String stringField4 = null;
                String stringField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            boolField7 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            intField6 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            stringField5 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            stringField4 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            intField3 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzr(stringField2, intField3, stringField4, stringField5, intField6, boolField7);
            }
            case 9: {
                int end = Qo.com6(parcel);
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            intField2 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new DetectedActivity(intField1, intField2);
            }
            case 8: {
                int end = Qo.com6(parcel);
                String stringField2 = null;
                long longField3 = 0L;
                int intField4 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            intField4 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            longField3 = Qo.COm3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.metadata.internal.zzq(stringField2, longField3, intField4);
            }
            case 7: {
                int end = Qo.com6(parcel);
                boolean boolField1 = false;
                String stringField2 = null;
                int intField3 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            intField4 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            intField3 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            stringField2 = Qo.nul(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            boolField1 = Qo.cOM2(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzq(boolField1, stringField2, intField3, intField4);
            }
            case 6: {
                int end = Qo.com6(parcel);
                int intField1 = 0;
                ArrayList listField2 = null;
                ArrayList listField3 = null;
                ArrayList listField4 = null;
                ArrayList listField5 = null;
                ArrayList listField6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            listField6 = Qo.nUl(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            listField5 = Qo.nUl(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            listField4 = Qo.nUl(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            listField3 = Qo.nUl(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            listField2 = Qo.nUl(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            intField1 = Qo.cOm3(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.auth.api.accounttransfer.zzo(intField1, listField2, listField3, listField4, listField5, listField6);
            }
            case 5: {
                int end = Qo.com6(parcel);
                ArrayList arrayList = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            bundle = Qo.coN(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            arrayList = Qo.nuL(parcel, header, ActivityTransitionEvent.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new ActivityTransitionResult(arrayList, bundle);
            }
            case 4: {
                int end = Qo.com6(parcel);
                Contents contents = null;
                Boolean boolField3 = null;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            intField4 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            int size = Qo.CoM3(parcel, header);
                            if (size == 0) {
                                boolField3 = null;
                                break;
                            }
                            Qo.cOM6(parcel, size, 4);
                            boolField3 = parcel.readInt() != 0;
                            break;
                        }
                        case '\u0002': {
                            contents = (Contents) Qo.CON(parcel, header, Contents.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.internal.drive.zzo(contents, boolField3, intField4);
            }
            case 3: {
                int end = Qo.com6(parcel);
                DataHolder dataHolder = null;
                int intField4 = 0;
                boolean boolField3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            intField4 = Qo.cOm3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            boolField3 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            dataHolder = (DataHolder) Qo.CON(parcel, header, DataHolder.CREATOR);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new com.google.android.gms.drive.events.zzo(dataHolder, boolField3, intField4);
            }
            case 2: {
                int end = Qo.com6(parcel);
                String stringField1 = null;
                boolean boolField2 = false;
                boolean boolField3 = false;
                IBinder iBinder = null;
                boolean boolField5 = false;
                boolean boolField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Qo.CoM4(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            boolField6 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            boolField5 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            iBinder = Qo.Com3(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            boolField3 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            boolField2 = Qo.cOM2(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            stringField1 = Qo.nul(parcel, header);
                        }
                    }
                }
                Qo.prn(parcel, end);
                return new zzo(stringField1, boolField2, boolField3, iBinder, boolField5, boolField6);
            }
            case 1: {
                int end = Qo.com6(parcel);
                ArrayList transitions = null;
                String stringField2 = null;
                ArrayList clientIdentities = null;
                String stringField4 = null;
                block143: while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0004') {
                        switch (fieldId) {
                            default: {
                                Qo.CoM4(parcel, header);
                                continue block143;
                            }
                            case '\u0003': {
                                clientIdentities = Qo.nuL(parcel, header, ClientIdentity.CREATOR);
                                continue block143;
                            }
                            case '\u0002': {
                                stringField2 = Qo.nul(parcel, header);
                                continue block143;
                            }
                            case '\u0001': {
                                transitions = Qo.nuL(parcel, header, ActivityTransition.CREATOR);
                            }
                        }
                        continue;
                    }
                    stringField4 = Qo.nul(parcel, header);
                }
                Qo.prn(parcel, end);
                return new ActivityTransitionRequest(transitions, stringField2, clientIdentities, stringField4);
            }
            case 0: 
        }
        int end = Qo.com6(parcel);
        DriveId driveId = null;
        MetadataBundle metadataBundle = null;
        Contents contents = null;
        String stringField6 = null;
        boolean boolField5 = false;
        int intField7 = 0;
        int intField8 = 0;
        boolean boolField9 = false;
        boolean boolField10 = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    Qo.CoM4(parcel, header);
                    break;
                }
                case '\n': {
                    boolField10 = Qo.cOM2(parcel, header);
                    break;
                }
                case '\t': {
                    boolField9 = Qo.cOM2(parcel, header);
                    break;
                }
                case '\b': {
                    intField8 = Qo.cOm3(parcel, header);
                    break;
                }
                case '\u0007': {
                    intField7 = Qo.cOm3(parcel, header);
                    break;
                }
                case '\u0006': {
                    stringField6 = Qo.nul(parcel, header);
                    break;
                }
                case '\u0005': {
                    boolField5 = Qo.cOM2(parcel, header);
                    break;
                }
                case '\u0004': {
                    contents = (Contents) Qo.CON(parcel, header, Contents.CREATOR);
                    break;
                }
                case '\u0003': {
                    metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                    break;
                }
                case '\u0002': {
                    driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                }
            }
        }
        Qo.prn(parcel, end);
        return new zzm(driveId, metadataBundle, contents, boolField5, stringField6, intField7, intField8, boolField9, boolField10);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            default: {
                return new com.google.android.gms.drive.events.zzx[size];
            }
            case 28: {
                return new SignInConfiguration[size];
            }
            case 27: {
                return new zzw[size];
            }
            case 26: {
                return new com.google.android.gms.internal.auth.zzv[size];
            }
            case 25: {
                return new com.google.android.gms.drive.query.internal.zzv[size];
            }
            case 24: {
                return new zzv[size];
            }
            case 23: {
                return new zzu[size];
            }
            case 22: {
                return new DeviceMetaData[size];
            }
            case 21: {
                return new com.google.android.gms.drive.query.internal.zzt[size];
            }
            case 20: {
                return new com.google.android.gms.drive.events.zzt[size];
            }
            case 19: {
                return new com.google.android.gms.auth.api.accounttransfer.zzt[size];
            }
            case 18: {
                return new com.google.android.gms.location.zzs[size];
            }
            case 17: {
                return new UserMetadata[size];
            }
            case 16: {
                return new zzs[size];
            }
            case 15: {
                return new com.google.android.gms.auth.api.accounttransfer.zzr[size];
            }
            case 14: {
                return new com.google.android.gms.internal.drive.zzr[size];
            }
            case 13: {
                return new zzt[size];
            }
            case 12: {
                return new com.google.android.gms.drive.query.internal.zzr[size];
            }
            case 11: {
                return new com.google.android.gms.drive.events.zzr[size];
            }
            case 10: {
                return new zzr[size];
            }
            case 9: {
                return new DetectedActivity[size];
            }
            case 8: {
                return new com.google.android.gms.drive.metadata.internal.zzq[size];
            }
            case 7: {
                return new zzq[size];
            }
            case 6: {
                return new com.google.android.gms.auth.api.accounttransfer.zzo[size];
            }
            case 5: {
                return new ActivityTransitionResult[size];
            }
            case 4: {
                return new com.google.android.gms.internal.drive.zzo[size];
            }
            case 3: {
                return new com.google.android.gms.drive.events.zzo[size];
            }
            case 2: {
                return new zzo[size];
            }
            case 1: {
                return new ActivityTransitionRequest[size];
            }
            case 0: 
        }
        return new zzm[size];
    }
}
