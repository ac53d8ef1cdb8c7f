/*
 * Binder interface with success and failure callbacks, each given a Status.
 */
package com.google.android.gms;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusListener extends IInterface {
    void onSuccess(Status status);

    void onFailure(Status status);
}
