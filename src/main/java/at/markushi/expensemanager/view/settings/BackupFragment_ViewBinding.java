/*
 * Binds BackupFragment's annotated fields to views found in source. It sets click listeners on
 * four views, each a t0 built with the fragment and an index from 0 to 3. unbind clears those
 * fields and listeners and may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.t0;

public class BackupFragment_ViewBinding implements Unbinder {
    public BackupFragment target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    public View enableAutoBackupView;

    public View restoreBackupView;

    public View upgradeView;

    public View createBackupView;

    public BackupFragment_ViewBinding(final BackupFragment target, View source) {
        this.target = target;

        // The required-view helpers throw when an id is missing or has the wrong type, and the
        // quoted description appears in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.backup_auto_enable, "field 'btnEnableAutoBackup' and method 'onEnableAutoBackupClicked'");
        target.btnEnableAutoBackup = Utils.castView(view, R.id.backup_auto_enable, "field 'btnEnableAutoBackup'", Button.class);
        enableAutoBackupView = view;
        view.setOnClickListener(new t0(target, 0));
        view = Utils.findRequiredView(source, R.id.backup_auto_restore, "field 'btnAutoRestoreBackup' and method 'onRestoreBackupClicked'");
        target.btnAutoRestoreBackup = Utils.castView(view, R.id.backup_auto_restore, "field 'btnAutoRestoreBackup'", Button.class);
        restoreBackupView = view;
        view.setOnClickListener(new t0(target, 1));
        target.progress = Utils.findRequiredView(source, R.id.auto_restore_progress, "field 'progress'");
        view = Utils.findRequiredView(source, R.id.upgrade, "field 'btnUpgrade' and method 'onUpgradeClicked'");
        target.btnUpgrade = view;
        upgradeView = view;
        view.setOnClickListener(new t0(target, 2));
        target.txtAutoBackupStatus = Utils.findRequiredViewAsType(source, R.id.auto_backup_status, "field 'txtAutoBackupStatus'", TextView.class);

        // create_a_backup has no field on the fragment, so this binding holds the only reference
        // used to clear its listener.
        view = Utils.findRequiredView(source, R.id.create_a_backup, "method 'onCreateBackupClicked'");
        createBackupView = view;
        view.setOnClickListener(new t0(target, 3));
    }

    @Override
    public final void unbind() {
        BackupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is nulled first, which marks this binding as already cleared for any later unbind
        // call.
        this.target = null;

        target.toolbar = null;
        target.btnEnableAutoBackup = null;
        target.btnAutoRestoreBackup = null;
        target.progress = null;
        target.btnUpgrade = null;
        target.txtAutoBackupStatus = null;

        enableAutoBackupView.setOnClickListener(null);
        enableAutoBackupView = null;
        restoreBackupView.setOnClickListener(null);
        restoreBackupView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
        createBackupView.setOnClickListener(null);
        createBackupView = null;
    }
}
