/*
 * Abstract subclass of Ym adding no members of its own.
 */
package com.google.android.gms;

public abstract class Zm extends Ym {
}
