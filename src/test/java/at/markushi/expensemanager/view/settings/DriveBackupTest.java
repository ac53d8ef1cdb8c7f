/*
 * Robolectric tests for automatic backup to Drive and restoring from it. setUp stores the root URL
 * of a fresh DriveStandIn under DriveFolderStore.ROOT_URL through dm.Aux, adds a device account
 * and upgrades the backup screen. Each test then presses an auto-backup button and runs signIn,
 * which passes through GoogleOAuthActivity and SignInStandInActivity. After that a test either
 * runs BackupService by hand or follows the restore intent. tearDown stops the DriveStandIn after
 * each test.
 */
package at.markushi.expensemanager.view.settings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.BackupService;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;

import com.google.android.gms.DriveFolderStore;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.auth.api.signin.SignInStandInActivity;
import com.google.android.gms.dm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.server.DriveStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    /**
     * The account added to the AccountManager, and the one expected back as the signed-in backup
     * account.
     */
    private static final String ACCOUNT = "ann@example.com";

    private App app;
    private DriveStandIn drive;
    private BackupActivity activity;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
        drive = new DriveStandIn();
        // Uploads and downloads in these tests then go to this test's DriveStandIn.
        dm.Aux(app).aUx(DriveFolderStore.ROOT_URL, drive.rootUrl());
        shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, "com.google"));
        activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // The auto-backup buttons are hidden until the upgrade, and the check confirms that
        // "InApp" was stored.
        TestSupport.upgrade(activity);
        assertEquals("InApp", dm.Aux(app).aux(PreferenceKeys.UPGRADED));
    }

    @After
    public void tearDown() {
        // Stops this test's DriveStandIn so that each test starts with its own.
        drive.stop();
    }

    @Test
    public void autoBackupUploadsOneFilePerDeviceAtMostTwiceADay() throws Exception {
        activity.findViewById(R.id.backup_auto_enable).performClick();
        signIn();
        // Signing in starts BackupService, and the test runs the service by hand with that same
        // intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), service.getComponent().getClassName());

        runBackup(service);
        // The second run must overwrite the first file, so the account ends up holding exactly one
        // file.
        runBackup(service);

        List<DriveStandIn.StoredFile> files = drive.files(ACCOUNT);
        assertEquals(1, files.size());
        // The file name joins the app name, manufacturer and model with dashes, which gives each
        // device its own file.
        assertEquals(app.getString(R.string.app_name) + "-" + Build.MANUFACTURER + "-" + Build.MODEL, files.get(0).name);
        assertEquals("application/x-sqlite3", files.get(0).mimeType);
        assertEquals("SQLite format 3", new String(files.get(0).content, 0, 15, StandardCharsets.US_ASCII));
        // Right after a successful run, the last status is 0 and startIfDue must not start another
        // service.
        assertEquals(0, (int) (Integer) dm.Aux(app).aux(PreferenceKeys.BACKUP_AUTO_LAST_STATUS));
        BackupService.startIfDue(activity);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void failedAutoBackupIsShownOnTheBackupScreen() throws Exception {
        activity.findViewById(R.id.backup_auto_enable).performClick();
        signIn();
        Intent service = shadowOf(app).getNextStartedService();
        // Pointing the root at a path under missing/ makes the next upload fail.
        dm.Aux(app).aUx(DriveFolderStore.ROOT_URL, drive.rootUrl() + "missing/");

        // onHandleIntent runs directly on the test thread, and idling the main looper then lets
        // the activity refresh its status view.
        Robolectric.buildService(BackupService.class, service).create().get().onHandleIntent(service);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.last_backup_failed_unknown),
                ((TextView) activity.findViewById(R.id.auto_backup_status)).getText().toString());
    }

    @Test
    public void chosenDriveBackupIsDownloadedAndRestored() throws Exception {
        TestSupport.addEntry(app, 900);
        // copyOfDatabase takes a snapshot holding the 900 entry, which is uploaded under another
        // device's name before the 300 entry is added locally.
        byte[] backup = Files.readAllBytes(BackupFileTest.copyOfDatabase(app).toPath());
        drive.put(ACCOUNT, "Expense Manager-Other-Phone", "application/x-sqlite3", backup);
        TestSupport.addEntry(app, 300);

        activity.findViewById(R.id.backup_auto_restore).performClick();
        signIn();
        // The picker dialog appears only after the backup list has loaded, so the test polls for
        // the tag "backup-dialog".
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("backup-dialog") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("backup-dialog");
        // Item 0 is the only stored file, the uploaded snapshot.
        shadowOf((AlertDialog) picker.getDialog()).clickOnItem(0);
        ShadowActivity shadow = shadowOf(activity);
        TestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent restore = shadow.getNextStartedActivity();
        assertEquals(RestoreDataActivity.class.getName(), restore.getComponent().getClassName());
        // The restore intent's data is a local file, and its bytes must match the upload exactly.
        assertArrayEquals(backup, Files.readAllBytes(new File(restore.getData().getPath()).toPath()));

        BackupFileTest.restore(restore.getData());
        // Only the 900 entry is left; the 300 entry added after the snapshot is gone.
        assertEquals(1, TestSupport.entryCount(app));
    }

    @Test
    public void cancelledOrFailedSignInClosesTheSignInScreen() {
        activity.findViewById(R.id.backup_auto_enable).performClick();
        Intent oauthIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // There are two failure cases: a cancelled result with no data, and an OK result carrying
        // an empty intent. In both, the OAuth screen must finish with RESULT_CANCELED.
        for (Intent result : new Intent[]{null, new Intent()}) {
            // A new GoogleOAuthActivity is built for each case from the same request intent.
            GoogleOAuthActivity oauth = Robolectric.buildActivity(GoogleOAuthActivity.class, oauthIntent).setup().get();
            Intent signInIntent = shadowOf(oauth).getNextStartedActivityForResult().intent;
            shadowOf(oauth).receiveResult(signInIntent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
            assertTrue(oauth.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(oauth).getResultCode());
        }
    }

    /** Goes through the app's sign-in screen and the sign-in stand-in, and hands the result back. */
    private void signIn() {
        ShadowActivity.IntentForResult oauthRequest = shadowOf(activity).getNextStartedActivityForResult();
        GoogleOAuthActivity oauth = Robolectric.buildActivity(GoogleOAuthActivity.class, oauthRequest.intent).setup().get();
        ShadowActivity.IntentForResult signInRequest = shadowOf(oauth).getNextStartedActivityForResult();
        SignInStandInActivity signIn = Robolectric.buildActivity(SignInStandInActivity.class, signInRequest.intent).setup().get();
        // The result code and intent set by the sign-in screen are handed to the OAuth screen as
        // its activity result.
        shadowOf(oauth).receiveResult(signInRequest.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(oauth).getResultCode());
        // A successful sign-in stores the account under BACKUP_AUTO_ACCOUNT.
        assertEquals(ACCOUNT, dm.Aux(app).aux(PreferenceKeys.BACKUP_AUTO_ACCOUNT));
        // Returning RESULT_OK to BackupActivity lets it carry on with whatever step asked for the
        // sign-in.
        shadowOf(activity).receiveResult(oauthRequest.intent, Activity.RESULT_OK, null);
        // Draining the started-activity queue leaves later getNextStartedActivity and peek calls
        // with only what starts after the sign-in.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the sign-in screens started above
        }
    }

    /**
     * Runs one backup synchronously and checks that a last-success time above 0 was stored.
     */
    private void runBackup(Intent intent) {
        BackupService service = Robolectric.buildService(BackupService.class, intent).create().get();
        service.onHandleIntent(intent);
        assertTrue((Long) dm.Aux(app).aux(PreferenceKeys.BACKUP_AUTO_LAST_SUCCESS) > 0);
    }
}
