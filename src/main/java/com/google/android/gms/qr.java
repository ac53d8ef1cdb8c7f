/*
 * Lazily creates one shared p1 for the process under the singleton's monitor. The p1 is built from
 * the application context when that is non-null, and from the given context otherwise.
 */
package com.google.android.gms;

import android.content.Context;

public final class qr {
  public static final qr Aux = new qr();
  public p1 aux = null;

  public static p1 aux(final Context context) {
    synchronized (Aux) {
      if (Aux.aux == null) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Aux.aux = new p1(appContext, 1);
      }

      return Aux.aux;
    }
  }
}
