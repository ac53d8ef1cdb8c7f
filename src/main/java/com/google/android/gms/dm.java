/*
 * Stores typed settings as string rows in the app database, keyed by an h key's name. A
 * process-wide instance reads a row and converts it back according to the key's declared type, or
 * encodes a value and saves it. Booleans are stored as "1" or "0", parcelables as Base64 of their
 * marshalled parcel bytes, and every other value as its string form.
 */
package com.google.android.gms;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import at.markushi.expensemanager.model.data.Setting;

public final class dm {
    private static dm instance;
    private final Context context;

    private dm(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first callers share one instance. The application context is
     * kept instead of the caller's own context.
     */
    public static synchronized dm Aux(Context context) {
        if (instance == null) {
            instance = new dm(context.getApplicationContext());
        }
        return instance;
    }

    private Setting find(h key) {
        return AppDatabase.getInstance(context).getDataStore()
                .query(Setting.class).withSelection("key = ?", key.name).get();
    }

    public Object aux(h key) {
        Setting setting = find(key);
        // A missing row and a row with a null value both return the key's default, so writing null
        // through aUx resets a setting to its default.
        if (setting == null || setting.value == null) {
            return key.defaultValue;
        }
        String value = setting.value;
        if (key.type == Boolean.class) {
            // Accepts the "1" that aUx writes as well as "true" in any case. Any other text reads
            // as false.
            return "1".equals(value) || "true".equalsIgnoreCase(value);
        } else if (key.type == Integer.class) {
            // A stored value that is not numeric throws a NumberFormatException here, and the same
            // holds for Long below.
            return Integer.valueOf(value);
        } else if (key.type == Long.class) {
            return Long.valueOf(value);
        } else if (Parcelable.class.isAssignableFrom(key.type)) {
            byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so it is rewound
                // before reading.
                parcel.setDataPosition(0);
                // The key type's class loader lets the parcel resolve the concrete class name that
                // writeParcelable recorded.
                return parcel.readParcelable(key.type.getClassLoader());
            } finally {
                parcel.recycle();
            }
        }
        // Types not matched above, such as String, get the stored text unchanged.
        return value;
    }

    public void aUx(h key, Object value) {
        Setting setting = find(key);
        // With no row yet, a new Setting is created under the key's name. Once a row exists, later
        // writes update it.
        if (setting == null) {
            setting = new Setting();
            setting.key = key.name;
        }
        if (value == null) {
            setting.value = null;
        } else if (value instanceof Boolean) {
            setting.value = ((Boolean) value) ? "1" : "0";
        } else if (value instanceof Parcelable) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeParcelable((Parcelable) value, 0);
                // NO_WRAP keeps the Base64 text on one line, matching the flag that aux decodes
                // with.
                setting.value = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            } finally {
                parcel.recycle();
            }
        } else {
            // Integers and longs become decimal text that aux parses back; for example, 42L is
            // stored as "42".
            setting.value = String.valueOf(value);
        }
        setting.save(AppDatabase.getInstance(context).getDataStore());
    }
}
