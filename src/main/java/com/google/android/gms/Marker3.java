package com.google.android.gms;

/**
 * Abstract class with no members, usable only as a common supertype.
 */
public abstract class Marker3 {}
