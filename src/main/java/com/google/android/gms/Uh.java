/*
 * Builds a list dialog in which each row pairs a backup's title with its modified date and time.
 * Picking a row hands that backup to subscribers on the event bus.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.fragment.app.DialogFragment;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the Drive backups (argument "backups"), newest first; the chosen one is posted sticky for
 * BackupFragment, which downloads and restores it.
 */
public final class Uh extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        ArrayList<DriveSync$Backup> backups = requireArguments().getParcelableArrayList("backups");
        // The list is sorted in place by the backups' own ordering, and the click handler indexes
        // this same list, so row i is always backup i.
        Collections.sort(backups);
        String[] items = new String[backups.size()];
        for (int i = 0; i < items.length; i++) {
            DriveSync$Backup backup = backups.get(i);
            items[i] = backup.title + "\n" + DateUtils.formatDateTime(getContext(), backup.lastModified,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        }
        // An empty list still opens a dialog, with the no-backups title and only the cancel
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(backups.isEmpty() ? R.string.backup_restore_none : R.string.backup_restore_choose)
                .setNegativeButton(android.R.string.cancel, null);
        // A sticky post keeps the backup on the bus, so a subscriber that registers later still
        // receives it.
        builder.setItems(items, (dialog, which) -> EventBus.getDefault().postSticky(backups.get(which)));
        return builder.create();
    }
}
