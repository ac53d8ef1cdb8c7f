package at.markushi.expensemanager.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.BackupContentProvider;
import at.markushi.expensemanager.model.BackupService;
import at.markushi.expensemanager.model.sync.drive.AutoBackupEvent;
import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.B0;
import com.google.android.gms.Ep;
import com.google.android.gms.N6;
import com.google.android.gms.Qm;
import com.google.android.gms.dm;
import com.google.android.gms.fp;
import com.google.android.gms.gc;
import com.google.android.gms.h;
import com.google.android.gms.hc;
import com.google.android.gms.jn;
import com.google.android.gms.kx;
import com.google.android.gms.l8;
import com.google.android.gms.ll;
import com.google.android.gms.lpT2;
import com.google.android.gms.on;
import com.google.android.gms.qp;
import com.google.android.gms.ul;
import com.google.android.gms.y0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen for exporting a backup file and for Drive auto backup and restore, both behind
 * an OAuth screen.
 */
public class BackupFragment extends B0
        implements View.OnClickListener {

    /**
     * The two request codes must differ, because Prn tells the two OAuth round trips apart by
     * them.
     */
    private static final int REQUEST_DRIVE_ENABLE = 1010;

    private static final int REQUEST_DRIVE_RESTORE = 1011;

    @BindView(R.id.upgrade)
    View btnUpgrade;

    @BindView(R.id.backup_auto_enable)
    Button btnEnableAutoBackup;

    @BindView(R.id.backup_auto_restore)
    Button btnAutoRestoreBackup;

    @BindView(R.id.auto_backup_status)
    TextView txtAutoBackupStatus;

    @BindView(R.id.auto_restore_progress)
    View progress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public on restoreSubscription;

    public on backupSubscription;

    @Override
    public final View prN(
            LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_backup, container, false);
    }

    @Override
    public final void cOM1(View view,
            Bundle savedInstanceState) {
        super.cOM1(view, savedInstanceState);
        ButterKnife.bind(this, view);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        this.updateAuthButtons();
    }

    public final void updateAuthButtons() {
        String token = (String) Com3.aux(Ep.AUX);

        // With no token, the auto-backup toggle is hidden and the upgrade button is shown instead.
        if (TextUtils.isEmpty(token)) {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnEnableAutoBackup.setVisibility(View.GONE);
        } else {
            btnUpgrade.setVisibility(View.GONE);
            btnEnableAutoBackup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void coM1() {
        pRN = true;
        String token = (String) Com3.aux(Ep.AUX);
        // The auto-backup flag is switched off whenever no token exists, so it cannot remain
        // enabled without one.
        if (TextUtils.isEmpty(token)) {
            Com3.aUx(Ep.CoN, Boolean.FALSE);
        }
        N6.Aux().cOn(this);
    }

    @Override
    public final void CoM1() {
        N6.Aux().CoN(this);
        if (this.restoreSubscription != null && !restoreSubscription.aux()) {
            this.restoreSubscription.Aux();
            this.restoreSubscription = null;
        }

        if (this.backupSubscription != null && !backupSubscription.aux()) {
            this.backupSubscription.Aux();
            this.backupSubscription = null;
        }
        pRN = true;
    }

    @OnClick(R.id.upgrade)
    public void onUpgradeClicked() {
        l8 activity = nul();
        if (activity instanceof y0) {
            ((y0) activity).Nul();
        }
    }

    public final void setRestoreProgressVisibility(int visibility) {
        progress.setVisibility(visibility);
        // Only GONE re-enables the restore button. VISIBLE or INVISIBLE keeps it disabled, so a
        // second restore cannot start meanwhile.
        btnAutoRestoreBackup.setEnabled(visibility == View.GONE);
    }

    @OnClick(R.id.backup_auto_restore)
    public void onRestoreBackupClicked() {
        // Progress is shown before the OAuth screen opens. Prn hides it again if that screen does
        // not return RESULT_OK.
        this.setRestoreProgressVisibility(View.VISIBLE);
        startActivityForResult(
                new Intent(nul(), GoogleOAuthActivity.class),
                REQUEST_DRIVE_RESTORE);
    }

    @OnClick(R.id.backup_auto_enable)
    public void onEnableAutoBackupClicked() {
        dm settings = Com3;
        h autoBackupKey = Ep.CoN;
        // If auto backup is on, a click just turns it off with no OAuth step. Turning it on always
        // goes through OAuth first.
        if ((Boolean) settings.aux(autoBackupKey)) {
            Com3.aUx(autoBackupKey, Boolean.FALSE);
            refreshAutoBackupState();
            return;
        }
        startActivityForResult(
                new Intent(nul(), GoogleOAuthActivity.class),
                REQUEST_DRIVE_ENABLE);
    }

    @jn(threadMode = ThreadMode.MAIN)
    public void onEvent(qp event) {
        updateAuthButtons();
    }

    @jn(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DriveSync$Backup backup) {
        N6.Aux().COn(backup);
        setRestoreProgressVisibility(View.VISIBLE);
        Context context = nuL().getApplicationContext();
        // Fixed name in the app's files directory. The same File is passed to both steps of the
        // chain.
        File backupFile = new File(context.getFilesDir(),
                "backup_to_restore.sqlite");

        if (this.backupSubscription != null && !backupSubscription.aux()) {
            this.backupSubscription.Aux();
        }

        backupSubscription = new ll(context)
                .aUx(ul.aux().aux)
                .Aux(new hc(backup, backupFile, 8, false))
                .con(ul.aux().aux)
                .aUx(lpT2.aux())
                .AuX(new hc(7, this, backupFile));
    }

    public final void refreshAutoBackupState() {
        Boolean enabled = (Boolean) Com3.aux(Ep.CoN);
        btnEnableAutoBackup.setText(enabled.booleanValue() ? R.string.disable : R.string.enable);
        // When disabled, the status text is cleared instead of showing a result from an earlier
        // run.
        if (!enabled) {
            txtAutoBackupStatus.setText("");
            return;
        }
        Long lastSuccess = (Long) Com3.aux(Ep.nul);
        Integer lastStatus = (Integer) Com3.aux(Ep.CON);
        showBackupStatus(lastSuccess, lastStatus);
    }

    // status 0: success, 4: authentication failed, 8: other failure, 2: running
    public final void showBackupStatus(Long lastSuccess, Integer lastStatus) {
        DateFormat df = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT);
        // A success with timestamp 0 shows no text rather than the epoch date. This is the state
        // enabling writes: status 0, last success 0L.
        if (lastStatus.intValue() == 0 && lastSuccess > 0L) {
            txtAutoBackupStatus.setText(NuL().getString(R.string.last_backup,
                    df.format(new Date(lastSuccess.longValue()))));
        } else if (lastStatus.intValue() == 4) {
            txtAutoBackupStatus.setText(R.string.last_backup_failed_auth);
        } else if (lastStatus.intValue() == 8) {
            txtAutoBackupStatus.setText(R.string.last_backup_failed_unknown);
        } else if (lastStatus.intValue() == 2) {
            txtAutoBackupStatus.setText(R.string.backup_running);
        } else {
            txtAutoBackupStatus.setText("");
        }
    }

    @jn(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AutoBackupEvent event) {
        // The event carries no time, so its status is shown with the current time as the last
        // success.
        showBackupStatus(System.currentTimeMillis(), event.status);
    }

    @Override
    public final void onClick(View view) {
        nul().onBackPressed();
    }

    @Override
    public final int cOm3() {
        return R.string.screen_backup;
    }

    @OnClick(R.id.create_a_backup)
    public void onCreateBackupClicked() {
        // Every export writes to this same file, and FileOutputStream overwrites the previous
        // copy.
        File backupFile = new File(nul().getFilesDir(), "backup.expensemanager");

        try {
            // close the database so the file can be copied consistently
            Qm.Aux(nul()).aux();
            File dbFile = nul().getDatabasePath("db1");

            FileInputStream dbInput = new FileInputStream(dbFile);

            gc.nuL(io.sentry.config.aux.AuX(dbInput, dbFile),
                    io.sentry.config.aux.AUX(new FileOutputStream(backupFile), backupFile));
        } catch (Exception e) {
            // On any failure the share sheet is not shown. The finally block still runs.
            CrashReporter.report(e);
            return;
        } finally {
            Qm.Aux(nul().getApplicationContext());
        }

        // The file name shown to the receiver is not the file on disk. It follows
        // Backup_yyyy_MM_dd, and Locale.US keeps its digits ASCII whatever the device locale.
        String filename = "Backup_" +
                new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date()) +
                ".expensemanager";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, filename);
        intent.putExtra(Intent.EXTRA_STREAM, BackupContentProvider.backupUri.buildUpon().appendPath("notASecret").appendPath(filename).build());
        intent.setType("application/x-expensemanager");
        this.Com3(Intent.createChooser(intent, this.nUL(R.string.backup)));
    }

    @Override
    public final void cOm1() {
        super.cOm1();
        // Status is re-read every time this runs, so changes made by the OAuth screen or a
        // background run are picked up.
        this.refreshAutoBackupState();
    }

    @Override
    public final void Prn(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK proceeds. A cancelled restore hides its progress again, while a cancelled
        // enable leaves the flag as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DRIVE_RESTORE) {
                Context context = nuL().getApplicationContext();
                if (this.restoreSubscription != null &&
                        !restoreSubscription.aux()) {
                    this.restoreSubscription.Aux();
                }
                this.restoreSubscription =
                        new ll(context)
                                .aUx(ul.aux().aux)
                                .Aux(new fp(11))
                                .con(ul.aux().aux)
                                .aUx(lpT2.aux())
                                .AuX(new kx(this));
                return;
            }
            if (requestCode == REQUEST_DRIVE_ENABLE) {
                dm settings = dm.Aux(nul());
                // Enabling also resets status to 0 and last success to 0L, which showBackupStatus
                // renders as empty text until a run reports.
                settings.aUx(Ep.CoN, Boolean.TRUE);
                settings.aUx(Ep.CON, 0);
                settings.aUx(Ep.nul, 0L);
                BackupService.startIfDue(nul());
                return;
            }
        } else if (requestCode == REQUEST_DRIVE_RESTORE) {
            setRestoreProgressVisibility(View.GONE);
        }
    }
}
