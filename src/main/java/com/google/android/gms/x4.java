/*
 * Keeps a string key array, passed first to ac.CoN, together with an empty ArrayList.
 */
package com.google.android.gms;

import java.util.ArrayList;
import java.util.HashMap;

public class x4 {
    public final String[] aux;
    public final ArrayList Aux;

    public x4(String[] keys) {
        ac.CoN(keys);
        this.aux = keys;
        this.Aux = new ArrayList();
        new HashMap();
    }
}
