/*
 * Byte sequence over an array whose reported length may be shorter than the array. The constructor
 * checks the range 0 to length against the array's size through AUx. aux bounds-checks each read
 * against that length, while Aux indexes the array directly.
 */
package com.google.android.gms;

public final class qt extends rt {
    public final int AuX;

    public qt(int length, byte[] array) {
        super(array);
        AUx(0, length, array.length);
        this.AuX = length;
    }

    @Override
    public final byte aux(int index) {
        final int l = AuX;
        // negative when index < 0 or index >= length
        if (((l - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(vf.AuX(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(vf.auX(index, l, "Index > length: ", ", "));
        }
        return AUx[index];
    }

    @Override
    public final byte Aux(int index) {
        return AUx[index];
    }

    @Override
    public final int aUx() {
        return AuX;
    }
}
