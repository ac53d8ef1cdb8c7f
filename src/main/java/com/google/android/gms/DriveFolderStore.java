package com.google.android.gms;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import at.markushi.expensemanager.R;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

/**
 * Access to the app folder stored in google drive.
 */
public final class DriveFolderStore {

    public final String folderName;
    public final Context context;

    /**
     * The application context is kept, so this store never holds on to an Activity.
     */
    public DriveFolderStore(Context context) {
        this.context = context.getApplicationContext();

        SettingsStore appSettings = SettingsStore.getInstance(context);
        CompatHelper backupFileName = PreferenceKeys.BACKUP_AUTO_FILE_ID;
        String fileName = (String) appSettings.get(backupFileName);

        // The name is built once as app name, manufacturer and model joined by "-". It is then
        // saved under BACKUP_AUTO_FILE_ID, so later instances reuse it.
        if (TextUtils.isEmpty(fileName)) {
            fileName = this.context.getString(R.string.app_name) + "-" + Build.MANUFACTURER + "-" + Build.MODEL;
            appSettings.put(backupFileName, fileName);
        }

        this.folderName = fileName;
    }

    public final String findFolderId(DriveHolder drive) throws InterruptedException, ExecutionException {
        String folderId = null;

        ExecutorService execService = drive.executor;

        // Suche Folder
        FileList list = (FileList) Constants.await(Constants.submit(execService, new DriveRequest(1, drive)));

        // Iteriere "gefundene" Dateien um eventuell schon vorhandene Auswahl zu finden
        for (File file : list.getFiles()) {
            // The loop does not break, so when several files share the name, the last one listed
            // wins.
            if (folderName.equals(file.getName())) {
                folderId = file.getId();
            }
        }

        // Request type 0 runs only when no file matched, and its String result becomes the id.
        if (folderId == null) {
            String result = (String) Constants.await(Constants.submit(execService, new DriveRequest(0, drive)));
            folderId = result;
        }

        return folderId;
    }

    public final DriveHolder createDriveService() {
        // build connection
        Set<String> scope = Collections.singleton("https://www.googleapis.com/auth/drive.file");
        AccountCredential account = AccountCredential.forScopes(context, scope);

        SettingsStore appSettings = SettingsStore.getInstance(context);
        CompatHelper backupAccount = PreferenceKeys.BACKUP_AUTO_ACCOUNT;
        String accountName = (String) appSettings.get(backupAccount);

        // Suche Google Account
        Account myAccount = null;
        AccountManager accountManager = (AccountManager) ((AppBridge) account.accountManager).target;
        Account[] accounts = accountManager.getAccountsByType("com.google");

        for (Account acc : accounts) {
            // The saved account name must be non-null, because equals is called on it.
            if (accountName.equals(acc.name)) {
                myAccount = acc;
                break;
            }
        }

        // If no "com.google" account on the device matches, the credential's account name is set
        // to null.
        account.accountName = myAccount != null ? myAccount.name : null;


        DriveHttpTransport transport = new DriveHttpTransport();

        Drive target = (new Drive.Builder(transport, new DriveJsonFactory(), account))
                .setApplicationName(this.context.getString(R.string.app_name))
                .build_3();

        return new DriveHolder(target);
    }

}
