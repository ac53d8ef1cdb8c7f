/*
 * Annotation kept at runtime, carrying one string that defaults to "##default".
 */
package com.google.android.gms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValue {

  String value() default "##default";

}
