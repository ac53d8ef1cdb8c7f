/*
 * Annotation kept at runtime so reflection can read its string value, which defaults to empty.
 */
package com.google.android.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bh {
    String value() default "";
}
