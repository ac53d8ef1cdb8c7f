/*
 * Keeps an ordered list of tag and value pairs in two parallel arrays and writes them in
 * protocol-buffer wire format, where each tag packs a field number above a three-bit wire type.
 * Entries are added with aux, which grows both arrays together and is refused on immutable
 * instances such as the shared empty AuX. aUx computes the encoded size once and caches it, and
 * Aux writes every entry in insertion order through the given writer. Group entries hold a nested
 * Vw that is sized and written recursively, and equals and hashCode depend on count, tag order and
 * values.
 */
package com.google.android.gms;

import java.util.Arrays;

public final class Vw
{
    /**
     * Shared empty instance; its mutable flag is false, so appending to it throws.
     */
    public static final Vw AuX = new Vw(0, new int[0], new Object[0], false);
    public int aux;
    /**
     * Cached encoded size from aUx; -1 means it has not been computed yet.
     */
    public int AUx = -1;
    public boolean auX;
    public int[] Aux;
    public Object[] aUx;

    /**
     * The arrays are stored as given, not copied; only the first count slots are entries, so both
     * arrays need at least count slots.
     */
    public Vw(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        this.aux = count;
        this.Aux = tags;
        this.aUx = values;
        this.auX = mutable;
    }

    /**
     * Starts a mutable, empty set with room for eight entries before the first growth.
     */
    public static Vw AUx() {
        return new Vw(0, new int[8], new Object[8], true);
    }

    public final void Aux(final Fw writer) throws fw {
        // Nothing is written for an empty set.
        if (this.aux == 0) {
            return;
        }
        final ew output = (ew)writer.AUx;
        for (int i = 0; i < this.aux; ++i) {
            final int tag = this.Aux[i];
            final Object value = this.aUx[i];
            final int fieldNumber = tag >>> 3;
            // The low three bits of a tag hold the wire type.
            switch (tag & 0x7) {
                // Wire type 0 writes the tag, then the Long value through cOM2; a value that is
                // not a Long fails the cast.
                case 0: {
                    final long longValue = (Long)value;
                    output.Com1(fieldNumber, 0);
                    output.cOM2(longValue);
                    break;
                }
                case 1: {
                    final long longValue2 = (Long)value;
                    output.Com1(fieldNumber, 1);
                    output.com3(longValue2);
                    break;
                }
                case 2: {
                    writer.AUX(fieldNumber, (dw)value);
                    break;
                }
                // A group is written as a start tag with wire type 3, the nested set's own
                // entries, then an end tag with wire type 4 and the same field number.
                case 3: {
                    output.Com1(fieldNumber, 3);
                    ((Vw)value).Aux(writer);
                    output.Com1(fieldNumber, 4);
                    break;
                }
                case 5: {
                    final int intValue = (Integer)value;
                    output.Com1(fieldNumber, 5);
                    output.CoM1(intValue);
                    break;
                }
                // Wire types 4, 6 and 7 are not stored as entries here and make the write fail.
                default: {
                    final int unused = vw.aUx;
                    throw new RuntimeException(new ww("Protocol message tag had invalid wire type."));
                }
            }
        }
    }

    public final int aUx() {
        final int memoizedSize = this.AUx;
        // Returns the cached size without recounting; the cache is filled at the end of this
        // method.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int serializedSize = 0;
        for (int i = 0; i < this.aux; ++i) {
            final int tag = this.Aux[i];
            final int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                default: {
                    final int unused = vw.aUx;
                    throw new IllegalStateException(new ww("Protocol message tag had invalid wire type."));
                }
                case 0: {
                    final long longValue = (Long)this.aUx[i];
                    serializedSize += ew.cOM1(fieldNumber) + ew.Com3(longValue);
                    break;
                }
                // Fixed 64-bit entries add a size that depends only on the field number; the value
                // is still unboxed, so a value that is not a Long fails here.
                case 1: {
                    ((Long)this.aUx[i]).longValue();
                    serializedSize += ew.coM2(fieldNumber);
                    break;
                }
                case 2: {
                    serializedSize += ew.cOm2(fieldNumber, (dw)this.aUx[i]);
                    break;
                }
                case 3: {
                    // Group fields carry both a start and an end tag.
                    serializedSize += ew.cOM1(fieldNumber) * 2 + ((Vw)this.aUx[i]).aUx();
                    break;
                }
                // Fixed 32-bit entries also depend only on the field number, but the unboxing
                // still checks that the value is an Integer.
                case 5: {
                    ((Integer)this.aUx[i]).intValue();
                    serializedSize += ew.CoM2(fieldNumber);
                    break;
                }
            }
        }
        return this.AUx = serializedSize;
    }

    /**
     * Appends one entry at the end, keeping each tag and its value at the same index; throws
     * UnsupportedOperationException when the instance was built immutable.
     */
    public final void aux(final int tag, final Object value) {
        if (!this.auX) {
            throw new UnsupportedOperationException();
        }
        if (this.aux == this.Aux.length) {
            // Growth adds 8 slots below four entries and half the count otherwise: 0 entries grow
            // to 8, 8 grow to 12, and 12 grow to 18.
            final int newLength = this.aux + ((this.aux < 4) ? 8 : (this.aux >> 1));
            this.Aux = Arrays.copyOf(this.Aux, newLength);
            this.aUx = Arrays.copyOf(this.aUx, newLength);
        }
        this.Aux[this.aux] = tag;
        this.aUx[this.aux] = value;
        ++this.aux;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vw)) {
            return false;
        }
        final Vw other = (Vw)o;
        // Two sets are equal only with the same count and the same tag and value at each index, so
        // the same entries in a different order compare unequal.
        final int count = this.aux;
        if (count != other.aux) {
            return false;
        }
        final int[] tags = this.Aux;
        final int[] tags2 = other.Aux;
        for (int i = 0; i < count; ++i) {
            if (tags[i] != tags2[i]) {
                return false;
            }
        }
        final Object[] values = this.aUx;
        final Object[] values2 = other.aUx;
        for (int count2 = this.aux, j = 0; j < count2; ++j) {
            if (!values[j].equals(values2[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int count = this.aux;
        final int[] tags = this.Aux;
        int tagsHash = 17;
        for (int i = 0; i < count; ++i) {
            tagsHash = 31 * tagsHash + tags[i];
        }
        final Object[] values = this.aUx;
        int valuesHash = 17;
        for (int count2 = this.aux, i = 0; i < count2; ++i) {
            valuesHash = 31 * valuesHash + values[i].hashCode();
        }
        // 527 is 17 * 31, so this folds count, tagsHash and valuesHash in the usual 31-multiplier
        // chain; it uses the same parts as equals, so equal sets hash alike.
        return ((count + 527) * 31 + tagsHash) * 31 + valuesHash;
    }
}
