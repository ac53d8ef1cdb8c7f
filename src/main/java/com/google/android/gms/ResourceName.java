/*
 * Runtime-visible annotation carrying one string value, which is empty unless given.
 */
package com.google.android.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface ResourceName {
    public String value() default "";
}
