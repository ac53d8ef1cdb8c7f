/*
 * Interface for results that report a Status through getStatus.
 */
package com.google.android.gms;

import com.google.android.gms.common.api.Status;

public interface Bk {
    Status getStatus();
}
