package com.google.android.gms;

/**
 * Creates the object for one type, looked up against the given registry.
 */
public interface LoaderFactory {

  /**
   * Creates an adapter for the given registry and type.
   */
  Lo create(TypeRegistry gson, Ro type);
}
