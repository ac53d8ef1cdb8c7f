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
import at.markushi.expensemanager.view.widget.bubble.Bounds;
import at.markushi.expensemanager.view.widget.bubble.PointF;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.os.ResultReceiver;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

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

    // Moved from coM7.newArray (library Parcelable creators of that merged class).
final class CoM7ArrayCases { Object[] newArray(int aux, int i) { switch (aux) {
            case 15:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 16:
                return new BitmapTeleporter[i];
            case 17:
                return new ClientIdentity[i];
            case 18:
                return new ModuleAvailabilityResponse[i];
            case 19:
                return new FavaDiagnosticsEntity[i];
            case 20:
                return new TelemetryData[i];
            case 21:
                return new ModuleInstallIntentResponse[i];
            case 22:
                return new zaa[i];
            case 23:
                return new com.google.android.gms.signin.internal.zaa[i];
            case 24:
                return new GoogleSignInAccount[i];
            case 25:
                return new ApiFeatureRequest[i];
            case 26:
                return new ModuleInstallResponse[i];
            case 27:
                return new StringToIntConverter[i];
            case 28:
                return new ModuleInstallStatusUpdate[i];
            default:
                // Matches the default of createFromParcel, so both yield zac for the same aux.
                return new zac[i];
} } }

    // Moved from coM7.createFromParcel (library Parcelable creators of that merged class).
final class CoM7Cases { Object createFromParcel(int aux, Parcel parcel) { switch (aux) {
            case 15: {
                // Each field header carries the field id in its low 16 bits
                int end = Qo.com6(parcel);
                // Fields missing from the parcel keep these defaults (0, null or false). Fields
                // are matched by id, so their order in the parcel does not matter, and a repeated
                // id keeps the last value read.
                int field1 = 0;
                int field2 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    // Example: header 0x00080002 casts to id 2. The full header, upper half
                    // included, is passed on to the Qo call for that field.
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        field2 = Qo.cOm3(parcel, header);
                    } else if (c != 3) {
                        // Unknown ids go to Qo.CoM4 with their header instead of being read as any
                        // known field.
                        Qo.CoM4(parcel, header);
                    } else {
                        bundle = Qo.coN(parcel, header);
                    }
                }
                // Called once the loop reaches end, with the same end computed before the loop.
                Qo.prn(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            case 16: {
                int end = Qo.com6(parcel);
                int field1 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        // Id 2 is a nested object built by ParcelFileDescriptor.CREATOR. When it
                        // is absent the teleporter receives null.
                        parcelFileDescriptor = (ParcelFileDescriptor) Qo.CON(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (c != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field3 = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new BitmapTeleporter(field1, parcelFileDescriptor, field3);
            }
            case 17: {
                int end = Qo.com6(parcel);
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field2 = Qo.nul(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new ClientIdentity(field1, field2);
            }
            case 18: {
                int end = Qo.com6(parcel);
                boolean field1 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Id 1 is a boolean here, so it defaults to false when absent.
                        field1 = Qo.cOM2(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field2 = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new ModuleAvailabilityResponse(field1, field2);
            }
            case 19: {
                int end = Qo.com6(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        field2 = Qo.nul(parcel, header);
                    } else if (c != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field3 = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new FavaDiagnosticsEntity(field1, field2, field3);
            }
            case 20: {
                int end = Qo.com6(parcel);
                ArrayList arrayList = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Id 2 is a list of MethodInvocation. When absent, TelemetryData receives
                        // null, not an empty list.
                        arrayList = Qo.nuL(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new TelemetryData(field1, arrayList);
            }
            case 21: {
                int end = Qo.com6(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This type has a single known id. Every other header goes to CoM4.
                    if (((char) header) != 1) {
                        Qo.CoM4(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) Qo.CON(parcel, header, PendingIntent.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 22: {
                int end = Qo.com6(parcel);
                StringToIntConverter stringToIntConverter = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Id 2 is a StringToIntConverter, the same type that case 27 builds.
                        stringToIntConverter = (StringToIntConverter) Qo.CON(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zaa(field1, stringToIntConverter);
            }
            case 23: {
                int end = Qo.com6(parcel);
                Intent intent = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        field2 = Qo.cOm3(parcel, header);
                    } else if (c != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        intent = (Intent) Qo.CON(parcel, header, Intent.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                // Fully qualified because the zaa imported from server.converter has the same
                // simple name.
                return new com.google.android.gms.signin.internal.zaa(field1, field2, intent);
            }
            case 24: {
                int end = Qo.com6(parcel);
                // Ids run from 1 to 12. The char labels '\b', '\t', '\n' and '\f' below are ids 8,
                // 9, 10 and 12.
                long field8 = 0;
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                String field11 = null;
                ArrayList arrayList = null;
                String field12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = Qo.cOm3(parcel, header);
                            break;
                        case 2:
                            field2 = Qo.nul(parcel, header);
                            break;
                        case 3:
                            field3 = Qo.nul(parcel, header);
                            break;
                        case 4:
                            field4 = Qo.nul(parcel, header);
                            break;
                        case 5:
                            field5 = Qo.nul(parcel, header);
                            break;
                        case 6:
                            // Ids 6 and 10 are the only nested-object fields. Both stay null when
                            // absent.
                            uri = (Uri) Qo.CON(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = Qo.nul(parcel, header);
                            break;
                        case '\b':
                            // Id 8 is the only long field and stays 0 when absent.
                            field8 = Qo.COm3(parcel, header);
                            break;
                        case '\t':
                            field9 = Qo.nul(parcel, header);
                            break;
                        case '\n':
                            arrayList = Qo.nuL(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = Qo.nul(parcel, header);
                            break;
                        case '\f':
                            field12 = Qo.nul(parcel, header);
                            break;
                        default:
                            Qo.CoM4(parcel, header);
                            break;
                    }
                }
                Qo.prn(parcel, end);
                // Arguments follow id order 1 to 12, with the long from id 8 in eighth place.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, arrayList, field11, field12);
            }
            case 25: {
                int end = Qo.com6(parcel);
                ArrayList arrayList = null;
                String field3 = null;
                String field4 = null;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Id 1 is the Feature list and stays null when absent, while id 2 is a
                        // boolean that defaults to false.
                        arrayList = Qo.nuL(parcel, header, Feature.CREATOR);
                    } else if (c == 2) {
                        field2 = Qo.cOM2(parcel, header);
                    } else if (c == 3) {
                        field3 = Qo.nul(parcel, header);
                    } else if (c != 4) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field4 = Qo.nul(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // Arguments follow id order, so the list from id 1 comes before the boolean from
                // id 2.
                return new ApiFeatureRequest(arrayList, field2, field3, field4);
            }
            case 26: {
                int end = Qo.com6(parcel);
                boolean field2 = false;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field2 = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new ModuleInstallResponse(field1, field2);
            }
            case 27: {
                int end = Qo.com6(parcel);
                int field1 = 0;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // The list entries are built with zac.CREATOR.
                        arrayList = Qo.nuL(parcel, header, zac.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new StringToIntConverter(field1, arrayList);
            }
            case 28: {
                int end = Qo.com6(parcel);
                int field1 = 0;
                int field2 = 0;
                int field5 = 0;
                // Ids 3 and 4 are boxed Long, so when absent they stay null rather than 0, unlike
                // the int ids.
                Long field3 = null;
                Long field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        field2 = Qo.cOm3(parcel, header);
                    } else if (c == 3) {
                        field3 = Qo.coM3(parcel, header);
                    } else if (c == 4) {
                        field4 = Qo.coM3(parcel, header);
                    } else if (c != 5) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field5 = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // Arguments follow id order 1 to 5, with field5 last even though it is declared
                // before the Longs.
                return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
            }
            default: {
                int end = Qo.com6(parcel);
                String field2 = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = Qo.cOm3(parcel, header);
                    } else if (c == 2) {
                        field2 = Qo.nul(parcel, header);
                    } else if (c != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        field3 = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // Also reached for any out-of-range aux. The fields are int, String and int for
                // ids 1, 2 and 3.
                return new zac(field1, field2, field3);
            }
} } }

    // Moved from coM7 (androidx, licensesdialog and advrecyclerview Parcelable creators of that merged class).
    final class CoM7LibraryCases { Object create(int aux, Parcel parcel, int i) { if (parcel != null) switch (aux) {
            case 0:
                return new ActivityResult(parcel);
            case 4:
                return new IntentSenderRequest(parcel);
            case 6:
                return new Notice(parcel);
            case 7:
                return new Notices(parcel);
            case 8:
                return new ParcelImpl(parcel);
            case 12:
                return new RecyclerViewExpandableItemManager.SavedState(parcel, null);
            case 13:
                return new ResultReceiver(parcel);
            }
            switch (aux) {
            case 0:
                return new ActivityResult[i];
            case 4:
                return new IntentSenderRequest[i];
            case 6:
                return new Notice[i];
            case 7:
                return new Notices[i];
            case 8:
                return new ParcelImpl[i];
            case 12:
                return new RecyclerViewExpandableItemManager.SavedState[i];
            case 13:
                return new ResultReceiver[i];
}
        return null; } }

    // Moved from coM7 (creators of the bubble packer's Bounds and PointF, classes that no file of the tree holds).
    final class CoM7BubbleCases { Object create(int aux, Parcel parcel, int i) { if (parcel != null) switch (aux) {
            case 1: {
                // These types are built empty and then filled by readFromParcel, so read order is
                // whatever readFromParcel defines.
                Bounds bounds = new Bounds();
                bounds.readFromParcel(parcel);
                return bounds;
            }
            case 2: {
                at.markushi.android.ui.bubble.packer.Bounds bounds = new at.markushi.android.ui.bubble.packer.Bounds();
                bounds.readFromParcel(parcel);
                return bounds;
            }
            case 10: {
                PointF pointF = new PointF();
                pointF.readFromParcel(parcel);
                return pointF;
            }
            case 11: {
                at.markushi.android.ui.bubble.packer.PointF pointF = new at.markushi.android.ui.bubble.packer.PointF();
                pointF.readFromParcel(parcel);
                return pointF;
            }
            }
            switch (aux) {
            case 1:
                return new Bounds[i];
            case 2:
                return new at.markushi.android.ui.bubble.packer.Bounds[i];
            case 10:
                return new PointF[i];
            case 11:
                return new at.markushi.android.ui.bubble.packer.PointF[i];
}
        return null; } }
}
