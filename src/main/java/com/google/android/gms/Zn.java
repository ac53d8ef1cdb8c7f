/*
 * Abstract Resources subclass whose constructor passes null to the one-argument Resources
 * constructor.
 */
package com.google.android.gms;

import android.content.res.Resources;

public abstract class Zn extends Resources {
    protected Zn() {
        super(null);
    }
}
