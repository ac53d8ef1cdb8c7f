/*
 * Serves two files from the app's private files directory to other apps through content URIs,
 * opened read-only. openFile opens the export file when the first path segment is "export" and the
 * backup file for any other first segment. It returns a descriptor only when the second-to-last
 * segment equals the id from Util.getClientId(); otherwise it returns null.
 */
package at.markushi.expensemanager.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import at.markushi.expensemanager.util.Util;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class BackupContentProvider extends ContentProvider {

    /**
     * File names inside getFilesDir() that openFile opens; the code that writes these files must
     * use the same names.
     */
    public static final String BACKUP_FILE_NAME = "backup.expensemanager";
    public static final String EXPORT_FILE_NAME = "export.xlsx";

    /**
     * For a URI such as .../export/<id>/export.xlsx the path segments are [export, <id>,
     * export.xlsx], so the second-to-last segment is the one compared with the client id.
     */
    public static final Uri URI_BACKUP = Uri.parse("content://at.markushi.expensemanager.provider.backup/backup/");
    public static final Uri URI_EXPORT = Uri.parse("content://at.markushi.expensemanager.provider.backup/export/");

    @Override
    public int delete(Uri uri, String selection, String[] arg) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor fileDescriptor = null;

        List<String> segments = uri.getPathSegments();

        // With fewer than two segments there is no segment to compare, so the access is reported
        // and null is returned.
        if (segments != null && segments.size() > 1) {

            if ("export".equals(segments.get(0))) {
                // The last segment is never read; only the segment before it must match the client
                // id.
                String clientId = Util.getClientId();

                // make sure that uri is not forged!
                if (segments.get(segments.size() - 2).equals(clientId)) {
                    File exportFile = new File(getContext().getFilesDir(), EXPORT_FILE_NAME);
                    // ParcelFileDescriptor.open throws FileNotFoundException if the file does not
                    // exist, and that exception passes to the caller.
                    fileDescriptor = ParcelFileDescriptor.open(exportFile,
                            ParcelFileDescriptor.MODE_READ_ONLY);
                }
            } else if (segments.size() > 1) {
                // Any first segment other than export, such as backup, falls through to the backup
                // file.
                String clientId = Util.getClientId();

                // make sure that uri is not forged!
                if (segments.get(segments.size() - 2).equals(clientId)) {
                    File backupFile = new File(getContext().getFilesDir(), BACKUP_FILE_NAME);
                    fileDescriptor = ParcelFileDescriptor.open(backupFile,
                            ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }

        } else {
            // Sends a non-fatal exception report through EasyTracker; the method still returns
            // null.
            EasyTracker.getTracker().sendException("Invalid backup file access", false);
        }

        // Null when the id does not match or the path has too few segments.
        return fileDescriptor;
    }

}
