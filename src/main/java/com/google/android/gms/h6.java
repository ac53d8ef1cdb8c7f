/*
 * Callable that uploads new content to the Drive file with the given id and sets the file's name
 * in the same update call. It returns the updated file resource.
 */
package com.google.android.gms;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import java.util.concurrent.Callable;

/**
 * Replaces the content of a Drive file and gives it the name.
 */
public final class h6 implements Callable<File> {
    public final DriveHolder aux;
    public final String Aux;
    public final String aUx;
    public final FileContent AUx;

    public h6(DriveHolder drive, String name, String fileId, FileContent content) {
        this.aux = drive;
        this.Aux = name;
        this.aUx = fileId;
        this.AUx = content;
    }

    @Override
    public File call() throws Exception {
        // Only the name is set in the metadata, so the update leaves the file's other metadata
        // fields unchanged.
        File metadata = new File().setName(Aux);
        return aux.drive.files().update(aUx, metadata, AUx).execute();
    }
}
