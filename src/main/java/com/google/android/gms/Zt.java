/*
 * Holds a shared empty byte array and the UTF-8 Charset; the other static calls keep no result.
 */
package com.google.android.gms;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class Zt {
    public static final byte[] Aux = new byte[0];
    public static final Charset aux;

    static {
        Charset.forName("US-ASCII");
        aux = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(Aux);
    }
}
