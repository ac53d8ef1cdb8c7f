/*
 * Wraps a Status by passing it to the Lpt4 constructor and adds nothing else.
 */
package com.google.android.gms;

import com.google.android.gms.common.api.Status;

public final class qk extends Lpt4 {
    public qk(Status status) {
        super(status);
    }
}
