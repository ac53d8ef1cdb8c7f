/*
 * Bundles a name, a callback executor, a listener, a temporary file and a byte array that the
 * constructor picks from i1 by the device's API level. openAssetStream opens an asset through its
 * file descriptor, and dispatch wraps a code and a payload in an E5 and hands it to the callback
 * executor, so that work runs on whatever thread the executor uses.
 */
package com.google.android.gms;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class F5 {
    public final Executor callbackExecutor;
    public boolean closed = false;
    public final String name;
    public byte[] pendingBytes;
    public final byte[] keyBytes;
    public final yi listener;

    public final File file;
    public G5[] shards;

    public F5(AssetManager assets, Executor callbackExecutor, yi listener, String name, File temp) {
        this.callbackExecutor = callbackExecutor;
        this.listener = listener;
        this.name = name;
        this.file = temp;
        int sdk = Build.VERSION.SDK_INT;
        byte[] bytes = null;
        // Only API levels 24 to 33 get an SDK-specific byte array; all others keep null
        if (sdk >= 24 && sdk <= 33) {
            // For example, API 29 falls into the 28 to 30 group and gets i1.auX, while API 23 or
            // 34 never enters the switch and leaves keyBytes null.
            switch (sdk) {
                case 24:
                case 25:
                    bytes = i1.AUX;
                    break;
                case 26:
                    bytes = i1.aUX;
                    break;
                case 27:
                    bytes = i1.AuX;
                    break;
                case 28:
                case 29:
                case 30:
                    bytes = i1.auX;
                    break;
                case 31:
                case 32:
                case 33:
                    bytes = i1.AUx;
                    break;
                default:
                    break;
            }
        }
        this.keyBytes = bytes;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String file) throws IOException {
        try {
            // openFd only succeeds for assets stored uncompressed in the package; any
            // FileNotFoundException, the compressed case included, makes this return null, so
            // callers must check for null instead of catching.
            return assetManager.openFd(file).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                return null;
            }
            return null;
        }
    }

    public final void dispatch(int what, Serializable obj) {
        E5 e5 = new E5(this, what, obj);
        this.callbackExecutor.execute(e5);
    }
}
