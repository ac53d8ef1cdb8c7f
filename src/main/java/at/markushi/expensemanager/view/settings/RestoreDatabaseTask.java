/*
 * Replaces the app's SQLite database with the contents of an input stream, off the main thread.
 * The stream is checked for the SQLite header and copied to db1.new. The live db1 is then renamed
 * to db1.bak, the copy is renamed to db1, and the database is reopened, reloaded and announced
 * through EventBus. doInBackground returns 6 if cancelled, 2 if the data is not SQLite, 1 on any
 * exception and 3 on success. onPostExecute stores that code in resultCode and sets finished.
 * onPreExecute switches the activity to its restoring panel before the work starts.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import at.markushi.expensemanager.App;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.ErrorReporter;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.gc;
import com.google.android.gms.w4;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RestoreDatabaseTask extends AsyncTask<InputStream, Integer, Integer> {

    public RestoreDataActivity activity;
    public final Context appContext;
    public final ErrorReporter callback;
    public int resultCode;
    public boolean finished = false;
    public boolean started = false;

    public RestoreDatabaseTask(RestoreDataActivity activity) {
        appContext = activity.getApplicationContext();
        callback = activity.screenLogger;
        this.activity = activity;
    }

    /**
     * Keeps an exception thrown by the reporter itself from escaping the catch blocks in
     * doInBackground, so the task still returns 1.
     */
    public final void reportError(Exception e) {
        try {
            callback.reportError(e);
        } catch (Exception ex) {
            gc.NUL("RestoreDataActivity", "Failed to restore database");
        }
    }

    /**
     * Used from finally so that an error while closing can never replace the value already being
     * returned.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignore) {
        }
    }

    @Override
    public final Integer doInBackground(InputStream... params) {
        final Context context = appContext;
        final File dbFile = context.getDatabasePath("db1");
        final File backup = context.getDatabasePath("db1.bak");
        final File temp = context.getDatabasePath("db1.new");
        FileOutputStream out = null;
        final InputStream inputStream = params[0];

        try {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException ignore) {
            }
            // This cancellation check comes before anything on disk is touched.
            if (isCancelled()) {
                return 6;
            }

            // The open database is closed before its file is renamed further down.
            AppDatabase.getInstance(context).close();

            // delete previous backup file
            if (backup.exists()) {
                // Removing the old backup means only the database being replaced ends up as
                // db1.bak.
                backup.delete();
            }

            DataInputStream in = new DataInputStream(inputStream);

            int numOfBytes = 16; // each SQLite database file begins with a 16 byte header string
            byte[] bytes = new byte[numOfBytes];

            out = new FileOutputStream(temp);

            try {
                in.readFully(bytes);  // read the first 16 bytes to check if this is a sqlite db file
            } catch (EOFException e) {
                // shorter than the header, so no SQLite file: the check below returns 2
            }
            // The header bytes have already been read from the stream, so they are written to the
            // temp file now. The rest of the stream is copied after them.
            out.write(bytes);

            String string = new String(bytes);

            // A SQLite file begins with the 15 characters "SQLite format 3" followed by a zero
            // byte, so checking the prefix is enough.
            if (!string.startsWith("SQLite format 3")) {
                out.close();
                return 2;
            }

            if (isCancelled()) {
                return 6;
            }

            gc.nuL(inputStream, out);

            if (isCancelled()) {
                return 6;
            }

            // The current database becomes the backup first, and only then does the new copy take
            // its name.
            dbFile.renameTo(backup);
            temp.renameTo(dbFile);

            inputStream.close();

            try {
                Thread.sleep(1500);
            } catch (InterruptedException ignore) {
            }

            final AppDatabase db = AppDatabase.getInstance(context);
            db.close();
            // Closing and reopening makes the database instance read the file that was just moved
            // into place.
            db.ensureOpen();

            ((App) context.getApplicationContext()).account = null;

            // The cached account was cleared above, so getAccount() here runs against the restored
            // database.
            TransactionQueries.queryDayRange(AppDatabase.getInstance(context), ((App) context.getApplicationContext()).getAccount().getId());

            // notify app about changes
            EventBus.getDefault().post(new w4());
        } catch (FileNotFoundException e) {
            reportError(e);
            return 1;
        } catch (IOException e) {
            reportError(e);
            return 1;
        } catch (Exception e) {
            reportError(e);
            return 1;
        } finally {
            // Both streams are closed here on every path, including the early returns for cancel
            // or a bad header.
            closeQuietly(out);
            closeQuietly(inputStream);
        }
        // The task only reaches this line when no check returned early and no exception was
        // thrown.
        return 3;
    }

    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);
        resultCode = result;
        finished = true;

        // The activity is skipped when the field is null, but the result is still kept in
        // resultCode and finished.
        if (activity != null) {
            AppDatabase.getInstance(activity.getApplicationContext());
            activity.showResult();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Shows only the restoring panel and removes the toolbar's navigation handler while the
        // restore runs.
        activity.containerConfirm.setVisibility(View.GONE);
        activity.containerRestoring.setVisibility(View.VISIBLE);
        activity.containerResult.setVisibility(View.GONE);
        activity.toolbar.setNavigationOnClickListener(null);
        started = true;
        Context context = activity;
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
        // Sends a local broadcast with the action "die" to receivers in this app's process before
        // the database is touched.
        final Intent intent = new Intent("die");
        broadcaster.sendBroadcast(intent);
    }
}
