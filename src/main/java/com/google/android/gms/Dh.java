/*
 * Annotation kept at runtime, carrying one optional string value readable through reflection.
 */
package com.google.android.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Dh {
    String value() default "";
}
