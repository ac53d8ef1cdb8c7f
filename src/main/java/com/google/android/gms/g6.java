/*
 * Callable that streams the media content of the Drive file with the given id into a local file
 * and returns nothing.
 */
package com.google.android.gms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Downloads the content of a Drive file into a local file.
 */
public final class g6 implements Callable<Void> {
    public final DriveHolder aux;
    public final String Aux;
    public final File aUx;

    public g6(DriveHolder drive, String fileId, File target) {
        this.aux = drive;
        this.Aux = fileId;
        this.aUx = target;
    }

    @Override
    public Void call() throws Exception {
        // try-with-resources closes the local file even when the download throws. The exception
        // then propagates out of call().
        try (OutputStream out = new FileOutputStream(aUx)) {
            aux.drive.files().get(Aux).executeMediaAndDownloadTo(out);
        }
        return null;
    }
}
