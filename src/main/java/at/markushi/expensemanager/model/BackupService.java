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
import android.os.Bundle;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.sync.drive.AutoBackupEvent;
import at.markushi.expensemanager.view.settings.BackupActivity;

import com.google.android.gms.COm2;
import com.google.android.gms.CoM2;
import com.google.android.gms.Ep;
import com.google.android.gms.F7;
import com.google.android.gms.N6;
import com.google.android.gms.ac;
import com.google.android.gms.dm;
import com.google.android.gms.gc;
import com.google.android.gms.h6;
import com.google.android.gms.hg;
import com.google.android.gms.i6;
import com.google.android.gms.j6;
import com.google.android.gms.mg;
import com.google.android.gms.qg;

import io.sentry.config.aux;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackupService extends IntentService {

    public BackupService() {
        super("BackupService");
    }

    public static void startIfDue(ContextWrapper context) {
        dm settings = dm.Aux(context);
        if ((Boolean) settings.aux(Ep.CoN)) {
            // Start when the last success lies in the future or is at least half a day old
            long lastSuccess = (Long) settings.aux(Ep.nul);
            long now = System.currentTimeMillis();
            if (lastSuccess >= now || lastSuccess + AlarmManager.INTERVAL_HALF_DAY <= now) {
                Intent backup = new Intent(context, BackupService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CoM2.CON(context, backup);
                } else {
                    context.startService(backup);
                }
            }
        }
    }

    @Override
    public final void onHandleIntent (Intent intent) {
        // Remove old backup notification
        new qg(this).Aux.cancel(null, 1003);

        // Create backup channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (CoM2.AuX(notificationManager) == null) {
                notificationManager.createNotificationChannel(CoM2.auX());
            }
        }

        // Show foreground notification
        hg progressBuilder = new hg(this, "backup");
        progressBuilder.AUx = hg.Aux(getString(R.string.daily_backup));
        progressBuilder.auX = hg.Aux(getString(R.string.backup_running));
        progressBuilder.cON.icon = R.drawable.ic_notification;
        Notification notification = progressBuilder.aux();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            COm2.nul(this, notification);
        } else {
            startForeground(1002, notification);
        }

        // 0: success, 4: authentication failure, 8: unknown failure
        int lastStatus;
        j6 driveStore;
        dm settings = dm.Aux(this);
        driveStore = new j6(this);
        Context context = driveStore.aux;

        // Backup now
        N6.Aux().con(new AutoBackupEvent(2));
        try {
            // Copy the database and upload the copy
            File sqliteFile = new File(context.getFilesDir(), "backup.expensemanager");
            File databaseFile = context.getDatabasePath("db1");
            gc.nuL(aux.AuX(new FileInputStream(databaseFile), databaseFile),
                    aux.AUX(new FileOutputStream(sqliteFile), sqliteFile));

            i6 driveHolder = driveStore.aux();
            String folderId = driveStore.Aux(driveHolder);
            String folderName = driveStore.Aux;
            F7 fileBody = new F7(sqliteFile);
            ac.Aux(ac.AUX(driveHolder.aux, new h6(driveHolder, folderName, folderId, fileBody)));

            // Brief pause after the upload
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Ignore
            }

            // Report the finished backup
            N6.Aux().con(new AutoBackupEvent(0));
            lastStatus = 0;
        } catch (Exception e) {
            gc.com4("DriveSync", "sync: ");
            lastStatus = 8;

        }

        // Save result
        settings.aUx(Ep.CON, lastStatus);
        if (lastStatus == 0) {
            settings.aUx(Ep.nul, System.currentTimeMillis());
        } else if (lastStatus == 4 ||
                lastStatus == 8) {
            settings.aUx(Ep.CoN, false);

            // Skip the notification while anyone is subscribed to backup events
            N6 bus = N6.Aux();
            List eventTypes = N6.auX(AutoBackupEvent.class);
            int count = eventTypes.size();
            for (int index = 0; index < count; index++) {
                Class eventType = (Class) eventTypes.get(index);
                CopyOnWriteArrayList subscriptions;
                synchronized (bus) {
                    subscriptions = (CopyOnWriteArrayList) bus.aux.get(eventType);
                }
                if (subscriptions != null && !subscriptions.isEmpty()) {
                    return;
                }
            }

            // Open BackupActivity when notification tapped
            Intent activityIntent = new Intent(this, BackupActivity.class);

            PendingIntent backupIntent = PendingIntent.getActivity(
                    this,
                    7007, activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Show notification about failed backup
            String failureText = lastStatus == 4
                    ? getString(R.string.last_backup_failed_auth)
                    : getString(R.string.last_backup_failed_unknown);
            hg failureBuilder = new hg(this, null);
            failureBuilder.cON.icon = R.drawable.ic_notification;
            failureBuilder.COn = gc.PRN(this, R.color.secondary);
            failureBuilder.AUx = hg.Aux(getString(R.string.daily_backup));
            failureBuilder.auX = hg.Aux(failureText);
            failureBuilder.AuX = backupIntent;
            failureBuilder.aUx();
            Notification failureNotification = failureBuilder.aux();

            qg notifier = new qg(this);
            NotificationManager manager = notifier.Aux;
            Bundle extras = failureNotification.extras;
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                notifier.aux(new mg(getPackageName(), failureNotification));
                manager.cancel(null, 1003);
                return;
            }
            manager.notify(null, 1003, failureNotification);
        }
    }

}
