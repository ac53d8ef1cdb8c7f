/*
 * Abstract subclass of AbstractBase that adds no members of its own.
 */
package com.google.android.gms;

public abstract class AbstractCategoryBase extends AbstractBase {
}
