/*
 * Runs one of two Google Drive API calls as a Callable, so it can be handed to an executor. The
 * call is chosen by the id given at construction. call() casts the payload to DriveHolder, builds
 * the request and runs it synchronously. It returns a new file's id for id 0 or a FileList for id
 * 1.
 */
package com.google.android.gms;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The id picks the task: 0 creates a Drive file, 1 lists SQLite files.
 */
public final class DriveRequest implements Callable {
    /**
     * Selects the branch in call(): only 0 and 1 are handled, and any other value throws
     * IllegalArgumentException when call() runs, not at construction.
     */
    public final int aux;
    /**
     * Both handled ids cast this to DriveHolder, so any other type makes call() throw
     * ClassCastException.
     */
    public final Object Aux;

    public DriveRequest(int id, Object payload) {
        this.aux = id;
        this.Aux = payload;
    }

    @Override
    public final Object call() throws IOException {
        int id = this.aux;
        Object payload = this.Aux;
        switch (id) {
            case 0:
                // Creates an empty text file in the Drive root and returns its id
                DriveHolder createHolder = (DriveHolder) payload;
                Drive.Files files = createHolder.drive.files();
                File file = new File();
                file.setParents(Collections.singletonList("root"));
                file.setMimeType("text/plain");
                file.setName("Untitled file");
                Drive.Files.Create createReq = files.create(file);
                // execute() sends the HTTP request synchronously, and transport or server errors
                // surface as IOException from call().
                File createResult = (File) createReq.execute();
                if (createResult != null) {
                    return createResult.getId();
                }
                throw new IOException("Null result when requesting file creation.");
            case 1:
                // Lists the SQLite files stored in Drive
                DriveHolder listHolder = (DriveHolder) payload;
                Drive.Files driveFiles = listHolder.drive.files();
                Drive.Files.List listReq = driveFiles.list();
                // This partial-response mask asks only for id, name and modifiedTime, so other
                // getters on the returned File objects give no value.
                listReq = listReq.setFields("files/id, files/name, files/modifiedTime");
                listReq = listReq.setQ("mimeType='application/x-sqlite3'");
                listReq = listReq.setSpaces("drive");
                // A single execute() with no page token returns only the first page of matches.
                FileList listResult = (FileList) listReq.execute();
                return listResult;
            default:
                throw new IllegalArgumentException("Unknown request " + id);
        }
    }
}
