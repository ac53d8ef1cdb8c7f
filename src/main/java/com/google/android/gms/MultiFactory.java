/*
 * Rx function whose behaviour is chosen by the type code given at construction, and only 11 is
 * handled. For 11 it takes a Context, builds a Drive service, runs one request returning a
 * FileList on that service's executor and blocks for the result. Each file becomes a backup record
 * with id, name and timestamp.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.Log;

import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;

import rx.functions.Func1;

public final class MultiFactory implements Func1 {

    public final int type;

    public MultiFactory(int i) {
        this.type = i;
    }

    @Override
    public Object call(Object obj) {
        int i = this.type;
        if (i == 11) {
            Context context = (Context) obj;
            DriveFolderStore store = new DriveFolderStore(context);
            ArrayList arrayList = new ArrayList();
            try {
                DriveHolder holder = store.createDriveService();
                // get() blocks the calling thread until the executor finishes the request.
                for (File file : ((FileList) holder.executor.submit(new DriveRequest(1, holder)).get()).getFiles()) {
                    DriveSync$Backup driveSync = new DriveSync$Backup();
                    driveSync.id = file.getId();
                    // Falls back to the creation time when the file has no modified time.
                    driveSync.lastModified = (file.getModifiedTime() == null ? file.getCreatedTime()
                            : file.getModifiedTime()).getValue();
                    driveSync.title = file.getName();
                    arrayList.add(driveSync);
                }
            } catch (Exception e) {
                Log.w("DriveSync", "getBackupFiles", e);
            }
            return new ArrayList(arrayList);
        }
        // Every other type fails at once, e.g. new MultiFactory(3).call(x) throws with message
        // "MultiFactory 3".
        throw new IllegalArgumentException("MultiFactory " + i);
    }
}
