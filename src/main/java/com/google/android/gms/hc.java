/*
 * Combines several small Rx callbacks in one class, and the int passed to each constructor chooses
 * the behaviour. As a Func1, mode 8 downloads a Drive backup into a file and returns 0 on success
 * or 8 on failure, mode 11 fills HomeData with an account's budget limits, and every other mode
 * loads a HistoryGroup. As an Observer, it takes that kind of 0-or-8 result and opens the restore
 * screen on 0. cON handles the outcome of billing setup.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;
import at.markushi.expensemanager.view.main.limit.BudgetFragment;
import at.markushi.expensemanager.view.settings.BackupFragment;
import at.markushi.expensemanager.view.settings.RestoreDataActivity;

import com.android.billingclient.api.BillingResult;

import io.sentry.Sentry;

import java.io.File;
import java.util.HashMap;

import nl.qbusict.cupboard.DatabaseCompartment;

import rx.Observer;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Func1;

public class hc implements Func1<Object, Object>, Observer<Object> {
    // Selects which of the combined behaviours this instance provides.
    public final int aUx;
    public Object AUx;
    public Object auX;

    public hc(int i, Object obj) {
        aUx = i;
        AUx = obj;
        auX = null;
    }

    /**
     * Unlike the four-argument constructor, this one stores its first object in auX and its second
     * in AUx, so callers must match the slots that the chosen mode casts.
     */
    public hc(int i, Object obj, Object obj2) {
        aUx = i;
        auX = obj;
        AUx = obj2;
    }

    public hc(Object obj, Object obj2, int i, boolean z) {
        aUx = i;
        AUx = obj;
        auX = obj2;
    }

    public hc(int i, boolean z) {
        aUx = i;
    }

    /**
     * Mode 5 keeps the App in AUx and its database instance in auX.
     */
    public hc(App app) {
        aUx = 5;
        AUx = app;
        auX = AppDatabase.getInstance(app);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are not handled here; they are rethrown as OnErrorNotImplementedException.
        throw new OnErrorNotImplementedException(e);
    }

    @Override
    public void onNext(Object obj) {
        Integer num = (Integer) obj;
        BackupFragment backupFragment = (BackupFragment) auX;
        // 8 is View.GONE, so the progress indicator is hidden whatever the outcome.
        backupFragment.setRestoreProgressVisibility(8);
        // Only a 0 result opens RestoreDataActivity with the file's URI; any other value just
        // hides the progress.
        if (num.intValue() == 0) {
            Intent intent = new Intent(backupFragment.getActivity(), RestoreDataActivity.class);
            intent.setData(Uri.fromFile((File) AUx));
            backupFragment.startActivity(intent);
        }
    }

    @Override
    public Object call(Object obj) {
        switch (this.aUx) {
            case 8:
                // Downloads the backup into the target file; 0 signals success.
                Context context = (Context) obj;
                DriveFolderStore driveFolderStore = new DriveFolderStore(context);
                DriveSync$Backup driveSync$Backup = (DriveSync$Backup) AUx;
                File file = (File) auX;
                // Starts as 8 so that a thrown exception or a missing file both yield 8.
                int i = 8;
                try {
                    DriveHolder driveService = driveFolderStore.createDriveService();
                    String id = driveSync$Backup.id;
                    // get() blocks until the download task finishes, so the exists() check below
                    // sees the final state of the file.
                    driveService.executor.submit(new g6(driveService, id, file)).get();
                    if (file.exists()) {
                        i = 0;
                    }
                } catch (Exception unused) {
                    gc.com4("DriveSync", "loadBackup");
                }
                return Integer.valueOf(i);
            case 11:
                // Loads the account's limits with a positive amount, keyed by category id.
                HomeData homeData = (HomeData) obj;
                DatabaseCompartment dataStore = AppDatabase.getInstance((Context) AUx).getDataStore();
                dataStore.getClass();
                String[] strArr = {((BudgetFragment) auX).accountId};
                homeData.limits = new HashMap<>();
                for (Limit limit : dataStore.query(Limit.class).withSelection("accountId = ?", strArr).list()) {
                    // Limits with zero or negative amounts are skipped, a null category id is
                    // stored under the key "", and a later limit with the same category replaces
                    // an earlier one.
                    if (limit.getAmount() > 0L) {
                        homeData.limits.put(limit.getCategoryId() == null ? "" : limit.getCategoryId(), limit);
                    }
                }
                return homeData;
            // Every mode other than 8 and 11 ends here: obj must be a String, auX a HistoryGroup
            // and AUx an AppDatabase, and TRUE is returned after the load.
            default:
                String str2 = (String) obj;
                ((HistoryGroup) auX).load((AppDatabase) AUx, str2);
                return Boolean.TRUE;
        }
    }

    /**
     * Response code 0 means setup succeeded, so the string in auX is passed to aux on the b1 in
     * AUx. Any other code is logged, wrapped in an IllegalStateException with that code and
     * reported to Sentry rather than thrown.
     */
    public void cON(BillingResult result) {
        gc.Nul(result, "result");
        if (result.getResponseCode() == 0) {
            b1 billing = (b1) this.AUx;
            String str2 = (String) this.auX;
            gc.cON(str2);
            billing.aux(str2);
            return;
        }
        gc.COM3("Billing", "Billing setup failed: " + result.getDebugMessage());
        IllegalStateException illegalStateException = new IllegalStateException("BillingHelper init failed: " + result.getResponseCode());
        gc.cON(Sentry.captureException(illegalStateException));
    }

}
