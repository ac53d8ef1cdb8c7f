/*
 * Rebuilds one of thirty parcelable value types from a Parcel. The type is fixed per instance by
 * the integer given to the constructor. newArray and createFromParcel both switch on that same
 * integer: ids 0 through 28 each name one type, and every other value falls to the shared zzgj
 * default, so the two switches must be changed together when a type is added or renumbered. Each
 * createFromParcel branch follows one pattern: get an end bound, read an int header per field,
 * dispatch on that header's low 16 bits as a field id, keep the value in a local, then pass all
 * locals to the type's constructor.
 */
package com.google.android.gms;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zze;
import com.google.android.gms.drive.events.zzo;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.metadata.internal.zzc;
import com.google.android.gms.drive.query.internal.zzd;
import com.google.android.gms.drive.query.internal.zzf;
import com.google.android.gms.drive.zza;
import com.google.android.gms.drive.zzh;
import com.google.android.gms.drive.zzr;
import com.google.android.gms.internal.drive.zzec;
import com.google.android.gms.internal.drive.zzei;
import com.google.android.gms.internal.drive.zzek;
import com.google.android.gms.internal.drive.zzem;
import com.google.android.gms.internal.drive.zzex;
import com.google.android.gms.internal.drive.zzff;
import com.google.android.gms.internal.drive.zzfh;
import com.google.android.gms.internal.drive.zzfj;
import com.google.android.gms.internal.drive.zzfl;
import com.google.android.gms.internal.drive.zzfn;
import com.google.android.gms.internal.drive.zzfp;
import com.google.android.gms.internal.drive.zzfr;
import com.google.android.gms.internal.drive.zzft;
import com.google.android.gms.internal.drive.zzfv;
import com.google.android.gms.internal.drive.zzfx;
import com.google.android.gms.internal.drive.zzfy;
import com.google.android.gms.internal.drive.zzga;
import com.google.android.gms.internal.drive.zzgd;
import com.google.android.gms.internal.drive.zzgf;
import com.google.android.gms.internal.drive.zzgh;
import com.google.android.gms.internal.drive.zzgj;
import com.google.android.gms.internal.drive.zzgo;

import java.util.ArrayList;

/** Shared creator; {@link #aux} selects which parcelable type is read and built. */
public final class Yt implements Parcelable.Creator {
    /**
     * Set once in the constructor and read on every call to both methods. Values 0 through 28 pick
     * a specific type; any other value, negatives and 29 included, picks the zzgj branch in both
     * switches.
     */
    public final int aux;

    /**
     * No range check is made here, so an out-of-range id does not fail at construction; it only
     * changes which type the default branches produce.
     */
    public Yt(int aux) {
        this.aux = aux;
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives a typed array of length i, for example a CredentialPickerConfig[] when aux is 1,
        // not a plain Object[]. A negative i throws NegativeArraySizeException from the array
        // creation. Each case number must name the same type as the matching case in
        // createFromParcel.
        switch (this.aux) {
            case 0:
                return new zzc[i];
            case 1:
                return new CredentialPickerConfig[i];
            case 2:
                return new BeginSignInResult[i];
            case 3:
                return new zzd[i];
            case 4:
                return new zzec[i];
            case 5:
                return new zzei[i];
            case 6:
                return new zzek[i];
            case 7:
                return new zzem[i];
            case 8:
                return new zzex[i];
            case 9:
                return new zze[i];
            case 10:
                return new zzff[i];
            case 11:
                return new zzfh[i];
            case 12:
                return new zzfj[i];
            case 13:
                return new zzfl[i];
            case 14:
                return new zzfn[i];
            case 15:
                return new zzfp[i];
            case 16:
                return new zzfr[i];
            case 17:
                return new zzft[i];
            case 18:
                return new zzfv[i];
            case 19:
                return new zzfy[i];
            case 20:
                return new SignInCredential[i];
            case 21:
                return new CompletionEvent[i];
            case 22:
                return new zzf[i];
            case 23:
                return new CredentialRequest[i];
            case 24:
                return new zzga[i];
            case 25:
                return new zzfx[i];
            case 26:
                return new zzgd[i];
            case 27:
                return new zzgf[i];
            case 28:
                return new zzgh[i];
            // Reached for aux 29 and for every value outside 0 through 28, matching the default
            // branch of createFromParcel.
            default:
                return new zzgj[i];
        }
    }



    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads fields in whatever order they appear in the parcel, because dispatch is
        // by field id, not by position. A field that appears twice is overwritten by its later
        // occurrence, since each match is a plain assignment inside the loop.
        switch (this.aux) {
            case 0: {
                // The returned value is kept as end and bounds the field loop. Reading stops once
                // parcel.dataPosition() reaches it, so every handled field, matched or not, has to
                // move the position forward or the loop never ends.
                int end = Qo.com6(parcel);
                CustomPropertyKey customPropertyKey = null;
                String value = null;
                // If the parcel holds no fields before end, the loop body never runs and the
                // object is built from the null defaults above.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field id.
                    // For example, a header of 0x00080003 gives id 3, so the upper half never
                    // affects which branch is taken.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        customPropertyKey = (CustomPropertyKey) Qo.CON(parcel, header, CustomPropertyKey.CREATOR);
                    } else if (fieldId != 3) {
                        // Ids other than 2 and 3 are passed to CoM4 with the header, and no local
                        // is assigned for them.
                        Qo.CoM4(parcel, header);
                    } else {
                        value = Qo.nul(parcel, header);
                    }
                }
                // In every branch this call comes after the loop and before the constructor, with
                // the same end value; keep that order when editing a branch.
                Qo.prn(parcel, end);
                // Either argument is null when its field id never appeared in the parcel.
                return new zzc(customPropertyKey, value);
            }
            case 1: {
                // version stays 0, the flags stay false and setting stays 0 for any field that is
                // absent.
                int end = Qo.com6(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int setting = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstFlag = Qo.cOM2(parcel, header);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                // Id 1000 fits in the 16-bit char, so it compares exactly; it is
                                // read with cOm3 into version, separate from the small ids 1 to 4.
                                if (fieldId != 1000) {
                                    Qo.CoM4(parcel, header);
                                } else {
                                    version = Qo.cOm3(parcel, header);
                                }
                            } else {
                                setting = Qo.cOm3(parcel, header);
                            }
                        } else {
                            thirdFlag = Qo.cOM2(parcel, header);
                        }
                    } else {
                        secondFlag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // Constructor order is version (id 1000), then the flags for ids 1, 2 and 3, then
                // setting from id 4.
                return new CredentialPickerConfig(version, firstFlag, secondFlag, thirdFlag, setting);
            }
            case 2: {
                int end = Qo.com6(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field id 1 is stored in this branch; the comparison casts the header
                    // inline instead of using a fieldId local.
                    if (((char) header) != 1) {
                        Qo.CoM4(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) Qo.CON(parcel, header, PendingIntent.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                // pendingIntent is null when field 1 is missing.
                return new BeginSignInResult(pendingIntent);
            }
            case 3: {
                int end = Qo.com6(parcel);
                MetadataBundle metadataBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This branch reads its MetadataBundle from id 1, while case 19 reads the same
                    // kind of bundle from id 2; the ids are not interchangeable between the two.
                    if (((char) header) != 1) {
                        Qo.CoM4(parcel, header);
                    } else {
                        metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzd(metadataBundle);
            }
            case 4: {
                int end = Qo.com6(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Id 2 is read with Com3, not CON, since the value is an IBinder, not a
                        // parcelable built from a CREATOR.
                        binder = Qo.Com3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzec(binder);
            }
            case 5: {
                int end = Qo.com6(parcel);
                boolean flag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Id 2 fills firstValue and id 3 fills secondValue, both through cOm3, and
                        // id 4 fills the boolean. The constructor takes them in that same id
                        // order.
                        firstValue = Qo.cOm3(parcel, header);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            Qo.CoM4(parcel, header);
                        } else {
                            flag = Qo.cOM2(parcel, header);
                        }
                    } else {
                        secondValue = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzei(firstValue, secondValue, flag);
            }
            case 6: {
                int end = Qo.com6(parcel);
                boolean flag = false;
                DriveId driveId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // DriveId comes from id 2 and the flag from id 3; either one stays at its
                        // default, null or false, if absent.
                        driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                    } else if (fieldId != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzek(driveId, flag);
            }
            case 7: {
                int end = Qo.com6(parcel);
                ArrayList entries = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // nuL is given zzr.CREATOR, and the result goes straight into the
                        // ArrayList local. When id 2 is absent, entries stays null, not an empty
                        // list.
                        entries = Qo.nuL(parcel, header, zzr.CREATOR);
                    } else if (fieldId != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        value = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzem(entries, value);
            }
            case 8: {
                int end = Qo.com6(parcel);
                DriveId driveId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Same shape as case 14: a single DriveId at id 2. The two cases differ
                        // only in the type they construct.
                        driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzex(driveId);
            }
            case 9: {
                int end = Qo.com6(parcel);
                int value = 0;
                ArrayList spaces = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Ids 2, 3 and 4 feed value, flag and spaces. The constructor takes them
                        // in that id order, not in the order the locals are declared.
                        value = Qo.cOm3(parcel, header);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            Qo.CoM4(parcel, header);
                        } else {
                            spaces = Qo.nuL(parcel, header, DriveSpace.CREATOR);
                        }
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zze(value, flag, spaces);
            }
            case 10: {
                int end = Qo.com6(parcel);
                zza extra = null;
                ArrayList driveIds = null;
                DataHolder dataHolder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Four fields are matched here: DataHolder at 2, a DriveId list at 3, a
                        // zza at 4 and a boolean at 5. Ids 1 and 6 and up all go to CoM4.
                        dataHolder = (DataHolder) Qo.CON(parcel, header, DataHolder.CREATOR);
                    } else if (fieldId == 3) {
                        driveIds = Qo.nuL(parcel, header, DriveId.CREATOR);
                    } else if (fieldId == 4) {
                        extra = (zza) Qo.CON(parcel, header, zza.CREATOR);
                    } else if (fieldId != 5) {
                        Qo.CoM4(parcel, header);
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // driveIds is null, not empty, when id 3 is absent.
                return new zzff(dataHolder, driveIds, extra, flag);
            }
            case 11: {
                int end = Qo.com6(parcel);
                Contents contents = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        contents = (Contents) Qo.CON(parcel, header, Contents.CREATOR);
                    } else if (fieldId != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfh(contents, flag);
            }
            case 12: {
                int end = Qo.com6(parcel);
                zzei payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // The nested zzei is built through zzei.CREATOR, and only id 2 is kept.
                        payload = (zzei) Qo.CON(parcel, header, zzei.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfj(payload);
            }
            case 13: {
                int end = Qo.com6(parcel);
                long firstLong = 0;
                long secondLong = 0;
                int value = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Ids 2 and 3 are read with COm3 into long locals, while id 4 uses cOm3
                        // into an int. The reader chosen and the local's type go together, so
                        // changing a field's width means changing both.
                        firstLong = Qo.COm3(parcel, header);
                    } else if (fieldId == 3) {
                        secondLong = Qo.COm3(parcel, header);
                    } else if (fieldId == 4) {
                        value = Qo.cOm3(parcel, header);
                    } else if (fieldId != 5) {
                        Qo.CoM4(parcel, header);
                    } else {
                        entries = Qo.nuL(parcel, header, zzh.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                // Argument order is the two longs from ids 2 and 3, the int from id 4, and then
                // the zzh list from id 5, which is null if absent.
                return new zzfl(firstLong, secondLong, value, entries);
            }
            case 14: {
                int end = Qo.com6(parcel);
                DriveId driveId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfn(driveId);
            }
            case 15: {
                int end = Qo.com6(parcel);
                int value = 0;
                ChangeEvent changeEvent = null;
                CompletionEvent completionEvent = null;
                zzo thirdEvent = null;
                zzb fourthEvent = null;
                zzv fifthEvent = null;
                com.google.android.gms.drive.events.zzr sixthEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2, 3, 5, 6, 7, 9 and 10 are matched. Ids 4 and 8 have no branch here and
                    // go to CoM4 along with any other id.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        value = Qo.cOm3(parcel, header);
                    } else if (fieldId == 3) {
                        changeEvent = (ChangeEvent) Qo.CON(parcel, header, ChangeEvent.CREATOR);
                    } else if (fieldId == 5) {
                        completionEvent = (CompletionEvent) Qo.CON(parcel, header, CompletionEvent.CREATOR);
                    } else if (fieldId == 6) {
                        thirdEvent = (zzo) Qo.CON(parcel, header, zzo.CREATOR);
                    } else if (fieldId == 7) {
                        fourthEvent = (zzb) Qo.CON(parcel, header, zzb.CREATOR);
                    } else if (fieldId == 9) {
                        fifthEvent = (zzv) Qo.CON(parcel, header, zzv.CREATOR);
                    } else if (fieldId != 10) {
                        Qo.CoM4(parcel, header);
                    } else {
                        sixthEvent = (com.google.android.gms.drive.events.zzr) Qo.CON(parcel, header, com.google.android.gms.drive.events.zzr.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                // Each event slot is null unless its id appeared, so a parcel may carry any subset
                // of the six events. value stays 0 if id 2 is missing.
                return new zzfp(value, changeEvent, completionEvent, thirdEvent, fourthEvent, fifthEvent, sixthEvent);
            }
            case 16: {
                int end = Qo.com6(parcel);
                ParcelFileDescriptor fileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Only the ParcelFileDescriptor at id 2 is kept; it is null if missing.
                        fileDescriptor = (ParcelFileDescriptor) Qo.CON(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfr(fileDescriptor);
            }
            case 17: {
                int end = Qo.com6(parcel);
                DataHolder dataHolder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Same two-field shape as case 11, with a DataHolder in place of Contents
                        // at id 2 and the boolean at id 3.
                        dataHolder = (DataHolder) Qo.CON(parcel, header, DataHolder.CREATOR);
                    } else if (fieldId != 3) {
                        Qo.CoM4(parcel, header);
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzft(dataHolder, flag);
            }
            case 18: {
                int end = Qo.com6(parcel);
                DataHolder dataHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // A lone DataHolder at id 2, the one-field form of case 17.
                        dataHolder = (DataHolder) Qo.CON(parcel, header, DataHolder.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfv(dataHolder);
            }
            case 19: {
                int end = Qo.com6(parcel);
                MetadataBundle metadataBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Reads its bundle from id 2, unlike case 3, which uses id 1 for the same
                        // type.
                        metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfy(metadataBundle);
            }
            case 20: {
                int end = Qo.com6(parcel);
                Uri uri = null;
                String sixth = null;
                String fifth = null;
                String fourth = null;
                String third = null;
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 through 7 map one-to-one onto the constructor's seven arguments in
                    // order. Only id 5 is a Uri; the other six are strings read with nul.
                    switch ((char) header) {
                        case 1:
                            first = Qo.nul(parcel, header);
                            break;
                        case 2:
                            second = Qo.nul(parcel, header);
                            break;
                        case 3:
                            third = Qo.nul(parcel, header);
                            break;
                        case 4:
                            fourth = Qo.nul(parcel, header);
                            break;
                        case 5:
                            uri = (Uri) Qo.CON(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            fifth = Qo.nul(parcel, header);
                            break;
                        case 7:
                            sixth = Qo.nul(parcel, header);
                            break;
                        default:
                            Qo.CoM4(parcel, header);
                            break;
                    }
                }
                Qo.prn(parcel, end);
                // Argument order follows ids 1 to 7, so uri sits fifth, between fourth (id 4) and
                // fifth (id 6).
                return new SignInCredential(first, second, third, fourth, uri, fifth, sixth);
            }
            case 21: {
                int end = Qo.com6(parcel);
                int value = 0;
                DriveId driveId = null;
                String text = null;
                ParcelFileDescriptor firstDescriptor = null;
                ParcelFileDescriptor secondDescriptor = null;
                MetadataBundle metadataBundle = null;
                ArrayList strings = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // There is no case for id 1, so a field with that id reaches the default
                    // branch like any other unmatched id.
                    switch ((char) header) {
                        case 2:
                            driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                            break;
                        case 3:
                            text = Qo.nul(parcel, header);
                            break;
                        case 4:
                            firstDescriptor = (ParcelFileDescriptor) Qo.CON(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            secondDescriptor = (ParcelFileDescriptor) Qo.CON(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 6:
                            metadataBundle = (MetadataBundle) Qo.CON(parcel, header, MetadataBundle.CREATOR);
                            break;
                        case 7:
                            // Unlike nuL, nUl is called here without a CREATOR, and its result is
                            // kept directly as the ArrayList.
                            strings = Qo.nUl(parcel, header);
                            break;
                        case 8:
                            value = Qo.cOm3(parcel, header);
                            break;
                        case 9:
                            binder = Qo.Com3(parcel, header);
                            break;
                        default:
                            Qo.CoM4(parcel, header);
                            break;
                    }
                }
                Qo.prn(parcel, end);
                // Arguments follow ids 2 to 9, so value from id 8 comes just before binder from id
                // 9, not next to the other scalars.
                return new CompletionEvent(driveId, text, firstDescriptor, secondDescriptor, metadataBundle, strings, value, binder);
            }
            case 22: {
                int end = Qo.com6(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 holds the string and id 2 the boolean; the constructor takes them in
                    // that order.
                    if (fieldId == 1) {
                        text = Qo.nul(parcel, header);
                    } else if (fieldId != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzf(text, flag);
            }
            case 23: {
                int end = Qo.com6(parcel);
                String[] strings = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                String firstText = null;
                String secondText = null;
                int version = 0;
                boolean secondFlag = false;
                boolean firstFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1000 is checked before the inner switch so that the version field is
                    // handled apart from the small ids 1 to 8 listed there.
                    if (fieldId != 1000) {
                        switch (fieldId) {
                            case 1:
                                firstFlag = Qo.cOM2(parcel, header);
                                break;
                            case 2:
                                // Nul returns the String[] kept in strings; it stays null when id
                                // 2 is absent.
                                strings = Qo.Nul(parcel, header);
                                break;
                            case 3:
                                firstConfig = (CredentialPickerConfig) Qo.CON(parcel, header, CredentialPickerConfig.CREATOR);
                                break;
                            case 4:
                                secondConfig = (CredentialPickerConfig) Qo.CON(parcel, header, CredentialPickerConfig.CREATOR);
                                break;
                            case 5:
                                secondFlag = Qo.cOM2(parcel, header);
                                break;
                            case 6:
                                firstText = Qo.nul(parcel, header);
                                break;
                            case 7:
                                secondText = Qo.nul(parcel, header);
                                break;
                            case 8:
                                thirdFlag = Qo.cOM2(parcel, header);
                                break;
                            default:
                                Qo.CoM4(parcel, header);
                                break;
                        }
                    } else {
                        version = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // Constructor order is version from id 1000, then ids 1 to 8 in sequence:
                // firstFlag, strings, the two configs, secondFlag, the two texts and thirdFlag.
                return new CredentialRequest(version, firstFlag, strings, firstConfig, secondConfig, secondFlag, firstText, secondText, thirdFlag);
            }
            case 24: {
                int end = Qo.com6(parcel);
                zzgo payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // The nested zzgo is built from id 2 through zzgo.CREATOR; any other id
                        // goes to CoM4.
                        payload = (zzgo) Qo.CON(parcel, header, zzgo.CREATOR);
                    }
                }
                Qo.prn(parcel, end);
                return new zzga(payload);
            }
            case 25: {
                int end = Qo.com6(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // flag stays false when id 2 never appears, so an empty parcel yields a
                        // zzfx built with false.
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzfx(flag);
            }
            case 26: {
                int end = Qo.com6(parcel);
                ArrayList strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Same reader as field 7 of case 21, with no CREATOR; strings is null if
                        // id 2 is absent.
                        strings = Qo.nUl(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzgd(strings);
            }
            case 27: {
                int end = Qo.com6(parcel);
                IBinder binder = null;
                String text = null;
                ParcelFileDescriptor fileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 2, 3 and 4 give the descriptor, the binder and the string, passed to the
                    // constructor in that id order.
                    if (fieldId == 2) {
                        fileDescriptor = (ParcelFileDescriptor) Qo.CON(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (fieldId == 3) {
                        binder = Qo.Com3(parcel, header);
                    } else if (fieldId != 4) {
                        Qo.CoM4(parcel, header);
                    } else {
                        text = Qo.nul(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzgf(fileDescriptor, binder, text);
            }
            case 28: {
                int end = Qo.com6(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Qo.CoM4(parcel, header);
                    } else {
                        // Same one-boolean-at-id-2 layout as case 25; only the constructed type
                        // differs.
                        flag = Qo.cOM2(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                return new zzgh(flag);
            }
            default: {
                // Handles aux 29 and every value outside 0 to 28, pairing with the zzgj array in
                // newArray.
                int end = Qo.com6(parcel);
                int firstValue = 0;
                int secondValue = 0;
                DriveId driveId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        driveId = (DriveId) Qo.CON(parcel, header, DriveId.CREATOR);
                    } else if (fieldId == 3) {
                        firstValue = Qo.cOm3(parcel, header);
                    } else if (fieldId != 4) {
                        Qo.CoM4(parcel, header);
                    } else {
                        secondValue = Qo.cOm3(parcel, header);
                    }
                }
                Qo.prn(parcel, end);
                // driveId from id 2 comes first, then the ints from ids 3 and 4. Any that are
                // absent are passed as null or 0.
                return new zzgj(driveId, firstValue, secondValue);
            }
        }
    }
}
