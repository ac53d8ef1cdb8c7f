/*
 * Robolectric tests for the file backup and restore screens. The first test clicks the backup
 * button on BackupActivity, reads the share intent inside the chooser it starts, and opens the
 * shared content URI. It then checks that a view intent of that type resolves to
 * RestoreDataActivity and restores from the URI. The other two tests hand RestoreDataActivity
 * either a copy of the database or a plain text file. The helpers restore and copyOfDatabase are
 * static so that DriveBackupTest can reuse them.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;

import com.google.android.gms.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupFileTest {

    @Test
    public void createdBackupIsSharedThroughTheProviderAndOpensInRestore() throws Exception {
        App app = TestSupport.freshApp();
        TestSupport.addEntry(app, 1234);
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();

        activity.findViewById(R.id.create_a_backup).performClick();

        // The click starts a chooser, and the send intent the test checks is nested in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/x-expensemanager", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI ends with the subject text, so the shared file's name and the subject
        // must match.
        assertEquals("content://at.markushi.expensemanager.provider.backup/backup/notASecret/"
                + send.getStringExtra(Intent.EXTRA_SUBJECT), stream.toString());
        ParcelFileDescriptor shared = app.getContentResolver().openFileDescriptor(stream, "r");
        // The size reported through the provider must equal the database file's length, which
        // shows the whole database was shared.
        assertEquals(app.getDatabasePath("db1").length(), shared.getStatSize());
        byte[] copy = Files.readAllBytes(new File(app.getFilesDir(), "backup.expensemanager").toPath());
        // The first 15 bytes are the SQLite header read as ASCII, so the shared copy is a raw
        // database file rather than an export format.
        assertEquals("SQLite format 3", new String(copy, 0, 15, StandardCharsets.US_ASCII));

        // Opening the shared file: a view of its type resolves to the restore screen, which brings its entries back.
        TestSupport.addEntry(app, 99);
        // The 99 entry was added after the backup was made, so a count of 1 after the restore
        // shows the database was replaced and not merged.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(stream, send.getType());
        // resolveActivity with flags 0 checks the manifest's filter for this MIME type against the
        // restore screen.
        assertEquals(RestoreDataActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        restore(stream);
        assertEquals(1, TestSupport.entryCount(app));
    }

    @Test
    public void restoreReplacesTheDatabaseAndShowsTheRestoredEntries() throws Exception {
        App app = TestSupport.freshApp();
        TestSupport.addEntry(app, 500);
        File backup = copyOfDatabase(app);
        TestSupport.addEntry(app, 700);
        assertEquals(2, TestSupport.entryCount(app));

        // The backup holds only the 500 entry, so the 700 entry added afterwards must be gone once
        // the restore finishes.
        RestoreDataActivity activity = restore(Uri.fromFile(backup));

        assertEquals(app.getString(R.string.restore_result_ok), activity.txtResult.getText().toString());
        assertEquals(1, TestSupport.entryCount(app));
        // Going back from the result screen must start HomeActivity.
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileThatIsNoDatabaseIsRefused() throws Exception {
        App app = TestSupport.freshApp();
        TestSupport.addEntry(app, 500);
        File notABackup = new File(app.getCacheDir(), "notes.txt");
        Files.write(notABackup.toPath(), "These are not the entries you are looking for".getBytes(StandardCharsets.UTF_8));

        RestoreDataActivity activity = restore(Uri.fromFile(notABackup));

        assertEquals(app.getString(R.string.restore_result_failed), activity.txtResult.getText().toString());
        assertEquals(app.getString(R.string.restore_result_failed_file_error), activity.txtResultDetails.getText().toString());
        // The refused file leaves the existing database alone, so the single 500 entry is still
        // there.
        assertEquals(1, TestSupport.entryCount(app));
    }

    /**
     * Starts RestoreDataActivity with the file as its data, presses confirm, then polls until
     * restoreTask reports finished, because the result views are only filled once the task is
     * done. The null check keeps the poll from failing before the task exists. The activity is
     * returned so callers can read its result views.
     */
    static RestoreDataActivity restore(Uri file) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestoreDataActivity.class).setData(file);
        RestoreDataActivity activity = Robolectric.buildActivity(RestoreDataActivity.class, intent).setup().get();
        activity.findViewById(R.id.confirm).performClick();
        TestSupport.waitUntil(() -> activity.restoreTask != null && activity.restoreTask.finished);
        return activity;
    }

    static File copyOfDatabase(App app) throws Exception {
        // The database is closed first so that the file on disk is complete before it is copied.
        // It is reopened afterwards so the test can keep adding entries.
        AppDatabase.getInstance(app).close();
        File copy = new File(app.getCacheDir(), "backup.sqlite");
        // Files.copy throws if backup.sqlite already exists in the cache dir.
        Files.copy(app.getDatabasePath("db1").toPath(), copy.toPath());
        AppDatabase.getInstance(app).ensureOpen();
        return copy;
    }
}
