/*
 * Runs one automatic backup each time it is started, as a foreground service. It copies the app
 * database into the files directory, uploads the copy to a Drive folder, posts sticky
 * AutoBackupEvent progress and result events, and saves the outcome in preferences. startIfDue
 * decides whether to start it, using the enabled flag and the last success time. A failure turns
 * automatic backups off and, unless something is subscribed to those events, shows a notification
 * that opens BackupActivity.
 */
package at.markushi.expensemanager.model;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.sync.drive.AutoBackupEvent;
import at.markushi.expensemanager.view.settings.BackupActivity;

import android.app.NotificationChannel;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.DriveFolderStore;
import com.google.android.gms.DriveHolder;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;
import com.google.android.gms.gc;
import com.google.android.gms.h6;

import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

public class BackupService extends IntentService {

    public BackupService() {
        super("BackupService");
    }

    public static void startIfDue(ContextWrapper context) {
        dm settings = dm.Aux(context);
        if ((Boolean) settings.aux(PreferenceKeys.BACKUP_AUTO_ENABLED)) {
            // Start when the last success lies in the future or is at least half a day old
            long lastSuccess = (Long) settings.aux(PreferenceKeys.BACKUP_AUTO_LAST_SUCCESS);
            long now = System.currentTimeMillis();
            // A last success of 0 plus the half-day interval of 43,200,000 ms is at or before any
            // current time, so a backup that has never succeeded starts at once.
            if (lastSuccess >= now || lastSuccess + AlarmManager.INTERVAL_HALF_DAY <= now) {
                Intent backup = new Intent(context, BackupService.class);
                // From Android O the service is started in the foreground, which obliges it to
                // call startForeground soon after; onHandleIntent does this before any backup
                // work.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(backup);
                } else {
                    context.startService(backup);
                }
            }
        }
    }

    /**
     * IntentService runs this on its worker thread, so the blocking copy, upload and sleep stay
     * off the main thread, and queued starts run one after another.
     */
    @Override
    public final void onHandleIntent (Intent intent) {
        // Remove old backup notification
        NotificationManagerCompat.from(this).cancel(1003);

        // Create backup channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel("backup") == null) {
                notificationManager.createNotificationChannel(new NotificationChannel("backup", getString(R.string.daily_backup), NotificationManager.IMPORTANCE_LOW));
            }
        }

        // Show foreground notification
        NotificationCompat.Builder progressBuilder = new NotificationCompat.Builder(this, "backup");
        progressBuilder.setContentTitle(getString(R.string.daily_backup));
        progressBuilder.setContentText(getString(R.string.backup_running));
        progressBuilder.setSmallIcon(R.drawable.ic_notification);
        Notification notification = progressBuilder.build();
        // On Q and later the data sync foreground service type is passed. Id 1002 is the progress
        // notification, kept apart from 1003, which is used for failures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1002, notification);
        }

        // 0: success, 4: authentication failure, 8: unknown failure
        int lastStatus;
        DriveFolderStore driveStore;
        dm settings = dm.Aux(this);
        driveStore = new DriveFolderStore(this);
        Context context = driveStore.context;

        // Backup now
        EventBus.getDefault().postSticky(new AutoBackupEvent(2));
        // Any exception from the copy or the upload lands in the catch below and becomes status 8.
        // Sticky posting keeps only the latest AutoBackupEvent, so a subscriber that registers
        // later still sees the running state (2) or the result.
        try {
            // Copy the database and upload the copy
            File sqliteFile = new File(context.getFilesDir(), "backup.expensemanager");
            File databaseFile = context.getDatabasePath("db1");
            gc.nuL(new FileInputStream(databaseFile),
                    new FileOutputStream(sqliteFile));

            DriveHolder driveHolder = driveStore.createDriveService();
            String folderId = driveStore.findFolderId(driveHolder);
            String folderName = driveStore.folderName;
            FileContent fileBody = new FileContent("application/x-sqlite3", sqliteFile);
            // get() blocks until the upload task finishes. A failure inside the task arrives as an
            // ExecutionException and is handled by the outer catch.
            driveHolder.executor.submit(new h6(driveHolder, folderName, folderId, fileBody)).get();

            // Brief pause after the upload
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Ignore
            }

            // Report the finished backup
            EventBus.getDefault().postSticky(new AutoBackupEvent(0));
            lastStatus = 0;
        } catch (Exception e) {
            Log.e("DriveSync", "sync: ", e);
            lastStatus = 8;
            EventBus.getDefault().postSticky(new AutoBackupEvent(lastStatus));

        }

        // Save result
        settings.aUx(PreferenceKeys.BACKUP_AUTO_LAST_STATUS, lastStatus);
        // Only success moves the timestamp that startIfDue compares against. A failure instead
        // clears the enabled flag, so startIfDue starts nothing until the flag is set again.
        if (lastStatus == 0) {
            settings.aUx(PreferenceKeys.BACKUP_AUTO_LAST_SUCCESS, System.currentTimeMillis());
        } else if (lastStatus == 4 ||
                lastStatus == 8) {
            settings.aUx(PreferenceKeys.BACKUP_AUTO_ENABLED, false);

            // Skip the notification while anyone is subscribed to backup events
            if (EventBus.getDefault().hasSubscriberForEvent(AutoBackupEvent.class)) {
                // The status and the disabled flag are already saved at this point, and the
                // subscriber receives the sticky failure event instead of a notification.
                return;
            }

            // Open BackupActivity when notification tapped
            Intent activityIntent = new Intent(this, BackupActivity.class);

            // An explicit mutability flag is required for PendingIntents from Android 12 on.
            // FLAG_UPDATE_CURRENT with the fixed request code 7007 makes repeated failures reuse a
            // single PendingIntent.
            PendingIntent backupIntent = PendingIntent.getActivity(
                    this,
                    7007, activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Show notification about failed backup
            String failureText = lastStatus == 4
                    ? getString(R.string.last_backup_failed_auth)
                    : getString(R.string.last_backup_failed_unknown);
            NotificationCompat.Builder failureBuilder = new NotificationCompat.Builder(this, "backup");
            failureBuilder.setSmallIcon(R.drawable.ic_notification);
            failureBuilder.setColor(ContextCompat.getColor(this, R.color.secondary));
            failureBuilder.setContentTitle(getString(R.string.daily_backup));
            failureBuilder.setContentText(failureText);
            failureBuilder.setContentIntent(backupIntent);
            failureBuilder.setAutoCancel(true);
            Notification failureNotification = failureBuilder.build();

            // Id 1003 matches the cancel at the start of onHandleIntent, so the next run removes
            // this notification; auto-cancel removes it when tapped.
            NotificationManagerCompat.from(this).notify(1003, failureNotification);
        }
    }

}
