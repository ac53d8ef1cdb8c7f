package com.google.android.gms;

import android.os.Build;

/**
 * Interface fields are implicitly static and final, so the API level check runs once, when the
 * interface is initialized.
 */
public interface SdkFlags {
  /**
   * Whether the device runs API level 27 or later.
   */
  final boolean isSdkAtLeast27 = Build.VERSION.SDK_INT >= 27;
}
