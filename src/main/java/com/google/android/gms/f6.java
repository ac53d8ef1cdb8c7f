package com.google.android.gms;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import io.sentry.cOm1;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The id picks the task: 0 creates a Drive file, 1 lists SQLite files, and any other value
 * refreshes the cached host name.
 */
public final class f6 implements Callable {
    public final int aux;
    public final Object Aux;

    public f6(int id, Object payload) {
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
                i6 createHolder = (i6) payload;
                Drive.Files files = createHolder.Aux.files();
                File file = new File();
                // "root" is the Drive alias for the top-level folder of the user's Drive.
                file.setParents(Collections.singletonList("root"));
                file.setMimeType("text/plain");
                file.setName("Untitled file");
                Drive.Files.Create createReq = files.create(file);
                File createResult = (File) createReq.execute();
                if (createResult != null) {
                    return createResult.getId();
                }
                // Callers get an IOException rather than a null id when the create call returns
                // nothing.
                throw new IOException("Null result when requesting file creation.");
            case 1:
                // Lists the SQLite files stored in Drive
                i6 listHolder = (i6) payload;
                Drive.Files driveFiles = listHolder.Aux.files();
                Drive.Files.List listReq = driveFiles.list();
                // Only these fields are requested, so every other File property comes back unset.
                listReq = listReq.setFields("files/id, files/name, files/modifiedTime");
                listReq = listReq.setQ("mimeType='application/x-sqlite3'");
                // Limiting to the "drive" space leaves files in the app data folder out of the
                // list.
                listReq = listReq.setSpaces("drive");
                FileList listResult = (FileList) listReq.execute();
                return listResult;
            default:
                // Refreshes the cached host name and its expiry time
                cOm1 hasher = (cOm1) payload;
                try {
                    hasher.Aux = InetAddress.getLocalHost().getCanonicalHostName();
                    // The expiry is the current time plus aux, in milliseconds. For example, an
                    // aux of 60000 keeps the name for one minute.
                    hasher.aUx = System.currentTimeMillis() + hasher.aux;
                } finally {
                    // The flag is cleared in finally so a failed lookup still lets a later refresh
                    // start.
                    hasher.AUx.set(false);
                }
                return null;
        }
    }
}
