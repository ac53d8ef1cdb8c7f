package com.google.android.gms;

import com.google.api.services.drive.Drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A Drive service together with the single thread its requests run on.
 */
public final class DriveHolder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Drive drive;

    public DriveHolder(Drive drive) {
        this.drive = drive;
    }
}
