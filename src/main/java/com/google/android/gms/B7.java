/*
 * Interface that maps a component holder and a reflected Type to an A7.
 */
package com.google.android.gms;

import java.lang.reflect.Type;

public interface B7 {
    A7 aux(g4 componentHolder, Type type);
}
