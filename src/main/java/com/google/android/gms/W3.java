/*
 * Runtime-visible annotation carrying one required Class value, readable through reflection.
 */
package com.google.android.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface W3
{
    Class<?> value();
}
