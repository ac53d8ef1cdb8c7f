package com.google.android.gms;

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

import android.os.IInterface;

/**
 * Adds nothing beyond IInterface.
 */
public interface Db extends IInterface {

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
    final class CoM7LibraryCases { Object create(int aux, Parcel parcel, int i) { switch (aux) {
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
} } }

    // Moved from coM7 (creators of the bubble packer's Bounds and PointF, classes that no file of the tree holds).
    final class CoM7BubbleCases { Object create(int aux, Parcel parcel, int i) { switch (aux) {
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
            case 1:
                return new Bounds[i];
            case 2:
                return new at.markushi.android.ui.bubble.packer.Bounds[i];
            case 10:
                return new PointF[i];
            case 11:
                return new at.markushi.android.ui.bubble.packer.PointF[i];
} } }
}
