/*
 * Manages the backup folder on Google Drive. The constructor settles the folder name from the
 * stored auto-backup file setting, and creates and saves a name when that setting is empty.
 * createDriveService builds a Drive client for the stored Google account, with the root URL read
 * from settings, and wraps it in a DriveHolder. findFolderId uses that holder's executor: its
 * first DriveRequest returns a FileList that is searched by name. When nothing matches, a second
 * request runs, and its String result is taken as the id.
 */
package com.google.android.gms;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import at.markushi.expensemanager.R;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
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

    /** Where the Drive service is reached; tests point it at the stand-in on this machine. */
    public static final h ROOT_URL = new h("backup.drive.root_url", Drive.DEFAULT_ROOT_URL, String.class, 2);

    public final String folderName;
    public final Context context;

    public DriveFolderStore(Context context) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();

        dm appSettings = dm.Aux(context);
        h backupFileName = PreferenceKeys.BACKUP_AUTO_FILE_ID;
        String fileName = (String) appSettings.aux(backupFileName);

        // TextUtils.isEmpty treats null and "" alike. The generated name has the form app
        // name-manufacturer-model and is saved, so later instances reuse it.
        if (TextUtils.isEmpty(fileName)) {
            fileName = this.context.getString(R.string.app_name) + "-" + Build.MANUFACTURER + "-" + Build.MODEL;
            appSettings.aUx(backupFileName, fileName);
        }

        this.folderName = fileName;
    }

    /**
     * Blocks the calling thread on each get(); a failure inside a request surfaces as
     * ExecutionException.
     */
    public final String findFolderId(DriveHolder drive) throws InterruptedException, ExecutionException {
        String folderId = null;

        ExecutorService execService = drive.executor;

        // Suche Folder
        FileList list = (FileList) execService.submit(new DriveRequest(1, drive)).get();

        // Iteriere "gefundene" Dateien um eventuell schon vorhandene Auswahl zu finden
        for (File file : list.getFiles()) {
            // The loop does not stop at a match, so when several files share the name, the last
            // one listed wins.
            if (folderName.equals(file.getName())) {
                folderId = file.getId();
            }
        }

        if (folderId == null) {
            String result = (String) execService.submit(new DriveRequest(0, drive)).get();
            folderId = result;
        }

        return folderId;
    }

    public final DriveHolder createDriveService() {
        // build connection
        Set<String> scope = Collections.singleton("https://www.googleapis.com/auth/drive.file");
        GoogleAccountCredential account = GoogleAccountCredential.usingOAuth2(context, scope);

        dm appSettings = dm.Aux(context);
        h backupAccount = PreferenceKeys.BACKUP_AUTO_ACCOUNT;
        String accountName = (String) appSettings.aux(backupAccount);

        // Suche Google Account
        Account myAccount = null;
        AccountManager accountManager = account.getGoogleAccountManager().getAccountManager();
        Account[] accounts = accountManager.getAccountsByType("com.google");

        // The stored account name is matched against the device's accounts of type com.google;
        // with no match, the selected account name is set to null.
        for (Account acc : accounts) {
            if (accountName.equals(acc.name)) {
                myAccount = acc;
                break;
            }
        }

        account.setSelectedAccountName(myAccount != null ? myAccount.name : null);


        NetHttpTransport transport = new NetHttpTransport();

        Drive target = (new Drive.Builder(transport, new GsonFactory(), account))
                .setApplicationName(this.context.getString(R.string.app_name))
                .setRootUrl((String) appSettings.aux(ROOT_URL))
                .build();

        return new DriveHolder(target);
    }

}
