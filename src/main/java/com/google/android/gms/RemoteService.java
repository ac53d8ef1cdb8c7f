package com.google.android.gms;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
