/*
 * Marks closeable resources, adding nothing to Closeable's single close method.
 */
package com.google.android.gms;

import java.io.Closeable;

public interface ClosableResource extends Closeable {}
