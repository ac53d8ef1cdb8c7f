/*
 * Empty abstract subclass of BaseClient that adds no fields or methods of its own.
 */
package com.google.android.gms;

public abstract class AbstractClient extends BaseClient {
}
