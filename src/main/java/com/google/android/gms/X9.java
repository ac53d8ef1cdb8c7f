/*
 * Immutable pair of a sign-in account and a Status; getStatus returns the stored status for Bk,
 * and the account is read directly from its field.
 */
package com.google.android.gms;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Holds a signed-in account together with its status.
 */
public final class X9 implements Bk {
    public final GoogleSignInAccount AUx;
    public final Status aUx;

    public X9(GoogleSignInAccount account, Status status) {
        this.AUx = account;
        this.aUx = status;
    }

    @Override
    public final Status getStatus() {
        return aUx;
    }
}
