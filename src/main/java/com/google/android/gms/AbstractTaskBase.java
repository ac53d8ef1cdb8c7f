/*
 * Abstract subclass of TaskBase that declares nothing of its own, so subclasses inherit TaskBase's
 * contract unchanged.
 */
package com.google.android.gms;

public abstract class AbstractTaskBase extends TaskBase {
}
