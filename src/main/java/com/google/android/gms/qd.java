/*
 * Lists lifecycle states from DESTROYED up to RESUMED, so their ordinals follow that order.
 */
package com.google.android.gms;

public enum qd {
   DESTROYED,
   INITIALIZED,
   CREATED,
   STARTED,
   RESUMED;

}
