/*
 * One shared instance that holds a single AtomicReference, which starts out null.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedReference {
  public static final SharedReference INSTANCE = new SharedReference();
  public final AtomicReference<Object> reference = new AtomicReference<>();
}
