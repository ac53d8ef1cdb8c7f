/*
 * Drives the backup settings screen, which lets a user turn automatic backup on after
 * GoogleOAuthActivity returns RESULT_OK, start a restore, see the last auto-backup status, and
 * export the database file through a share chooser. Which buttons are visible depends on whether
 * the PreferenceKeys.UPGRADED value returned by Com3.aux is empty. EventBus events arrive only
 * between onStart and onStop. A DriveSync$Backup event starts a background job that writes to
 * backup_to_restore.sqlite, and an OK result for REQUEST_DRIVE_RESTORE starts a separate one.
 * onStop cancels both Rx subscriptions and hides the progress view.
 */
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

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.BaseFragment;
import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.MultiFactory;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;
import com.google.android.gms.gc;
import com.google.android.gms.h;
import com.google.android.gms.hc;
import com.google.android.gms.kx;
import com.google.android.gms.qp;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackupFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * The two request codes are passed to startActivityForResult and matched in onActivityResult,
     * so they must differ for each result to be routed to its own flow.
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

    /**
     * Holds the job started after a successful REQUEST_DRIVE_RESTORE result; it is replaced on
     * each new request and cancelled in onStop.
     */
    public Subscription restoreSubscription;

    /**
     * Holds the job started by a DriveSync$Backup event and has the same lifecycle as
     * restoreSubscription.
     */
    public Subscription backupSubscription;

    @Override
    public final View inflateContentView(
            LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_backup, container, false);
    }

    @Override
    public final void onViewCreated(View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        this.updateAuthButtons();
    }

    /**
     * Shows exactly one of the two buttons: the upgrade button when the UPGRADED value is null or
     * empty, otherwise the enable-auto-backup button.
     */
    public final void updateAuthButtons() {
        String token = (String) Com3.aux(PreferenceKeys.UPGRADED);

        if (TextUtils.isEmpty(token)) {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnEnableAutoBackup.setVisibility(View.GONE);
        } else {
            btnUpgrade.setVisibility(View.GONE);
            btnEnableAutoBackup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        String token = (String) Com3.aux(PreferenceKeys.UPGRADED);
        // Runs before onResume, so refreshAutoBackupState then reads FALSE and labels the button
        // Enable for a user without the upgrade.
        if (TextUtils.isEmpty(token)) {
            Com3.aUx(PreferenceKeys.BACKUP_AUTO_ENABLED, Boolean.FALSE);
        }
        // Sticky events posted while the fragment was stopped are delivered on this registration,
        // and no events arrive after unregistering in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops delivery to the subscriber, so the progress view is hidden and the
        // restore button re-enabled here.
        if (this.restoreSubscription != null && !restoreSubscription.isUnsubscribed()) {
            this.restoreSubscription.unsubscribe();
            this.restoreSubscription = null;
            setRestoreProgressVisibility(View.GONE);
        }

        // The backup job uses the same progress view, so it is reset in the same way.
        if (this.backupSubscription != null && !backupSubscription.isUnsubscribed()) {
            this.backupSubscription.unsubscribe();
            this.backupSubscription = null;
            setRestoreProgressVisibility(View.GONE);
        }
        super.onStop();
    }

    @OnClick(R.id.upgrade)
    public void onUpgradeClicked() {
        FragmentActivity activity = getActivity();
        // startUpgrade exists only on BaseThemedActivity; under any other host activity the click
        // does nothing.
        if (activity instanceof BaseThemedActivity) {
            ((BaseThemedActivity) activity).startUpgrade();
        }
    }

    /**
     * The restore button is enabled only while progress is GONE; for example, View.INVISIBLE hides
     * the spinner but still leaves the button disabled.
     */
    public final void setRestoreProgressVisibility(int visibility) {
        progress.setVisibility(visibility);
        btnAutoRestoreBackup.setEnabled(visibility == View.GONE);
    }

    @OnClick(R.id.backup_auto_restore)
    public void onRestoreBackupClicked() {
        // Progress is shown before launching so that further taps are blocked, and
        // onActivityResult hides it again when the result is not OK.
        this.setRestoreProgressVisibility(View.VISIBLE);
        startActivityForResult(
                new Intent(getActivity(), GoogleOAuthActivity.class),
                REQUEST_DRIVE_RESTORE);
    }

    @OnClick(R.id.backup_auto_enable)
    public void onEnableAutoBackupClicked() {
        dm settings = Com3;
        h autoBackupKey = PreferenceKeys.BACKUP_AUTO_ENABLED;
        // When the flag is on, a tap turns it off at once without authorisation, and only turning
        // it on goes through GoogleOAuthActivity. The cast unboxes the value, so a null value
        // would throw.
        if ((Boolean) settings.aux(autoBackupKey)) {
            Com3.aUx(autoBackupKey, Boolean.FALSE);
            refreshAutoBackupState();
            return;
        }
        startActivityForResult(
                new Intent(getActivity(), GoogleOAuthActivity.class),
                REQUEST_DRIVE_ENABLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(qp event) {
        // Any qp event only re-evaluates which of the upgrade and enable buttons is visible.
        updateAuthButtons();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DriveSync$Backup backup) {
        // The sticky event is removed first so it is handled once and not delivered again on the
        // next registration in onStart.
        EventBus.getDefault().removeStickyEvent(backup);
        setRestoreProgressVisibility(View.VISIBLE);
        Context context = requireContext().getApplicationContext();
        File backupFile = new File(context.getFilesDir(),
                "backup_to_restore.sqlite");

        // A running job is cancelled before the field is replaced, so only the job for the latest
        // event reports to the UI.
        if (this.backupSubscription != null && !backupSubscription.isUnsubscribed()) {
            this.backupSubscription.unsubscribe();
        }

        // The map step runs on an io thread with the application context, the event and the target
        // file. The subscriber, built with this fragment and the same file, runs on the main
        // thread.
        backupSubscription = Observable.just(context)
                .observeOn(Schedulers.io())
                .map(new hc(backup, backupFile, 8, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new hc(7, this, backupFile));
    }

    /**
     * Labels the button Disable when the flag is true and Enable otherwise, and shows the last-run
     * status only while auto backup is on. Every stored value read here is unboxed, so none may be
     * null.
     */
    public final void refreshAutoBackupState() {
        Boolean enabled = (Boolean) Com3.aux(PreferenceKeys.BACKUP_AUTO_ENABLED);
        btnEnableAutoBackup.setText(enabled.booleanValue() ? R.string.disable : R.string.enable);
        if (!enabled) {
            txtAutoBackupStatus.setText("");
            return;
        }
        Long lastSuccess = (Long) Com3.aux(PreferenceKeys.BACKUP_AUTO_LAST_SUCCESS);
        Integer lastStatus = (Integer) Com3.aux(PreferenceKeys.BACKUP_AUTO_LAST_STATUS);
        showBackupStatus(lastSuccess, lastStatus);
    }

    // status 0: success, 4: authentication failed, 8: other failure, 2: running
    public final void showBackupStatus(Long lastSuccess, Integer lastStatus) {
        DateFormat df = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT);
        // Status 0 also needs a positive timestamp; right after enabling, both values are stored
        // as 0, so the text stays empty until a run records a success.
        if (lastStatus.intValue() == 0 && lastSuccess > 0L) {
            txtAutoBackupStatus.setText(getResources().getString(R.string.last_backup,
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AutoBackupEvent event) {
        // The event carries no time, so the current time is passed. It is displayed only when
        // event.status is 0, and the text then reports a backup at this moment.
        showBackupStatus(System.currentTimeMillis(), event.status);
    }

    @Override
    public final void onClick(View view) {
        // Only the toolbar's navigation button uses this listener, so any click here means going
        // back.
        getActivity().onBackPressed();
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_backup;
    }

    @OnClick(R.id.create_a_backup)
    public void onCreateBackupClicked() {
        // The copy uses a fixed name in the files directory, so each export overwrites the
        // previous one.
        File backupFile = new File(getActivity().getFilesDir(), "backup.expensemanager");

        try {
            // close the database so the file can be copied consistently
            AppDatabase.getInstance(getActivity()).close();
            // The database file named db1 is the source of the copy.
            File dbFile = getActivity().getDatabasePath("db1");

            FileInputStream dbInput = new FileInputStream(dbFile);

            gc.nuL(dbInput,
                    new FileOutputStream(backupFile));
        } catch (Exception e) {
            // Any failure is reported to Sentry and the share step is skipped; the finally block
            // still runs first.
            Sentry.captureException(e);
            return;
        } finally {
            // Runs on both success and failure, calling getInstance again after the close above.
            AppDatabase.getInstance(getActivity().getApplicationContext());
        }

        // The shared name carries today's date in yyyy_MM_dd with US digits, while the file on
        // disk keeps its fixed name.
        String filename = "Backup_" +
                new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date()) +
                ".expensemanager";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, filename);
        // The stream is a content URI built from BackupContentProvider.backupUri with two extra
        // path segments, the last being the dated file name.
        intent.putExtra(Intent.EXTRA_STREAM, BackupContentProvider.backupUri.buildUpon().appendPath("notASecret").appendPath(filename).build());
        intent.setType("application/x-expensemanager");
        this.startActivity(Intent.createChooser(intent, this.getString(R.string.backup)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When returning from GoogleOAuthActivity, onActivityResult runs before onResume, so this
        // refresh picks up the flag it just set.
        this.refreshAutoBackupState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK continues either flow. A cancelled enable request changes nothing, while
        // a cancelled restore hides the progress shown by onRestoreBackupClicked.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DRIVE_RESTORE) {
                Context context = requireContext().getApplicationContext();
                // Any earlier restore job is cancelled so that only the newest one reports back.
                if (this.restoreSubscription != null &&
                        !restoreSubscription.isUnsubscribed()) {
                    this.restoreSubscription.unsubscribe();
                }
                this.restoreSubscription =
                        Observable.just(context)
                                .observeOn(Schedulers.io())
                                .map(new MultiFactory(11))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new kx(this));
                return;
            }
            if (requestCode == REQUEST_DRIVE_ENABLE) {
                // Stores the flag as TRUE with status 0 and timestamp 0, so showBackupStatus stays
                // empty until a success is recorded, then calls BackupService.startIfDue.
                dm settings = dm.Aux(getActivity());
                settings.aUx(PreferenceKeys.BACKUP_AUTO_ENABLED, Boolean.TRUE);
                settings.aUx(PreferenceKeys.BACKUP_AUTO_LAST_STATUS, 0);
                settings.aUx(PreferenceKeys.BACKUP_AUTO_LAST_SUCCESS, 0L);
                BackupService.startIfDue(getActivity());
                return;
            }
        } else if (requestCode == REQUEST_DRIVE_RESTORE) {
            setRestoreProgressVisibility(View.GONE);
        }
    }
}
