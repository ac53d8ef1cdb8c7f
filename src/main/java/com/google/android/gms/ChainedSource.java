/*
 * Interface that extends SourceBase and declares no members of its own.
 */
package com.google.android.gms;

public interface ChainedSource extends SourceBase { }
