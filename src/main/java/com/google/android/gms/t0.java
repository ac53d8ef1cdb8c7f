/*
 * Sends a debounced click to one of four BackupFragment handlers, chosen by the kind fixed at
 * construction, so a single class serves every button.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.settings.BackupFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handlers of BackupFragment's buttons, told apart by kind.
 */
public final class t0 extends DebouncingOnClickListener {
    public final BackupFragment aux;
    public final int Aux;

    public t0(BackupFragment target, int kind) {
        this.aux = target;
        this.Aux = kind;
    }

    @Override
    public final void doClick(View view) {
        switch (Aux) {
            case 0:
                aux.onEnableAutoBackupClicked();
                return;
            case 1:
                aux.onRestoreBackupClicked();
                return;
            case 2:
                aux.onUpgradeClicked();
                return;
            // Any kind other than 0, 1 or 2 lands here, so an unexpected kind still creates a
            // backup.
            default:
                aux.onCreateBackupClicked();
        }
    }
}
