/*
 * Wraps a fixed Status in a pending result, and CoM1 returns that stored Status whatever status
 * the base class passes in.
 */
package com.google.android.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ks extends BasePendingResult {
    public final Status pRn;

    public ks(Status status) {
        super(null);
        this.pRn = status;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Bk CoM1(Status status) {
        return this.pRn;
    }
}
