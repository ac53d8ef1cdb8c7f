package com.google.android.gms;

import com.google.android.gms.common.ConnectionResult;

/**
 * Pairs a ConnectionResult with an int status code; ac.CoN receives the result before it is
 * stored.
 */
public final class ps {
    public final ConnectionResult Aux;
    public final int aux;

    public ps(ConnectionResult result, int statusCode) {
        ac.CoN(result);
        this.Aux = result;
        this.aux = statusCode;
    }
}
