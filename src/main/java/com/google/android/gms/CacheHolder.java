/*
 * Holds one CacheStore reference, fixed when the holder is built.
 */
package com.google.android.gms;

public final class CacheHolder {
  public final CacheStore cache;

  public CacheHolder(final CacheStore cache) {
    this.cache = cache;
  }
}
