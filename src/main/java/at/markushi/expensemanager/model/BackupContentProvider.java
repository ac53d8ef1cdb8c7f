/*
 * Serves two files from the app's private files directory as read-only descriptors addressed by
 * content URIs: a backup file and an xlsx export. Only openFile does any work. Query, insert,
 * delete and update return null or zero, and getType reports every file as a generic binary
 * stream.
 */
package at.markushi.expensemanager.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class BackupContentProvider extends ContentProvider {

  /**
   * Base URI for the backup file. Callers append further segments, and openFile checks the
   * second-to-last one.
   */
  public static final Uri backupUri;

  static {
    backupUri = Uri.parse("content://at.markushi.expensemanager.provider.backup/backup/");
    Uri.parse("content://at.markushi.expensemanager.provider.backup/export/");
  }

  @Override
  public final boolean onCreate() {
    return false;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode)
      throws FileNotFoundException {
    // Path segments exclude the authority, so export/notASecret/name gives [export, notASecret,
    // name]. A file is served only when the segment before the last equals the literal notASecret.
    // This means [backup, notASecret] works, while export needs at least three segments because
    // [export, notASecret] checks "export" instead.
    List<String> pathSegments = uri.getPathSegments();
    if ((pathSegments != null) && (pathSegments.size() > 1)) {
      if ("export".equals(pathSegments.get(0))) {
        if (pathSegments.get(pathSegments.size() - 2).equals("notASecret")) {
          return ParcelFileDescriptor.open(
              new File(this.getContext().getFilesDir(), "export.xlsx"),
              ParcelFileDescriptor.MODE_READ_ONLY);
        }

      } else {
        if ((pathSegments.size() > 1)
            && pathSegments.get(pathSegments.size() - 2).equals("notASecret")) {
          return ParcelFileDescriptor.open(
              new File(this.getContext().getFilesDir(), "backup.expensemanager"),
              ParcelFileDescriptor.MODE_READ_ONLY);
        }
      }
    }
    // A URI that matches neither case yields null rather than throwing FileNotFoundException.
    return null;
  }

  @Override
  public final String getType(Uri uri) {
    return "application/octet-stream";
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
