/*
 * Map entry for one field of the holder's target object. getKey returns the field name,
 * lower-cased with Locale.US when the holder's class info ignores case. setValue writes the new
 * value back into the target through the field. equals and hashCode follow the Map.Entry contract
 * on that key, so a field UserId under ignoreCase matches an entry keyed userid.
 */
package com.google.android.gms;

import java.util.Locale;
import java.util.Map;

public final class CaseInsensitiveEntry implements Map.Entry {
    public final FieldCollection holderSnapshot;
    public final FieldInfo node;
    public Object value;

    public CaseInsensitiveEntry(FieldCollection holder, FieldInfo field, Object value) {
        this.holderSnapshot = holder;
        this.node = field;
        // Null values are rejected here and in setValue, so equals and hashCode never dereference
        // a null value.
        if (value != null) {
            this.value = value;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final String getKey() {
        return this.holderSnapshot.classInfo.ignoreCase ? this.node.name.toLowerCase(Locale.US) : this.node.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return getKey().equals(entry.getKey()) && this.value.equals(entry.getValue());
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return getKey().hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        Object previous = this.value;
        if (value != null) {
            this.value = value;
            this.node.setValue(this.holderSnapshot.target, value);
            return previous;
        }
        throw new NullPointerException();
    }
}
