/*
 * Restores the app database from a file given as the intent's data Uri. The screen switches among
 * three panels: confirm, progress and result. The restore button opens the Uri and hands the
 * stream to RestoreDatabaseTask. The task closes the store and copies the bytes into db1.new once
 * the SQLite header checks out. It then renames db1 to db1.bak and db1.new to db1, returning one
 * of the status codes below. On a configuration change onRetainNonConfigurationInstance detaches
 * the task, and the next onCreate reattaches it and shows the panel that matches its started and
 * finished flags.
 */
package at.markushi.expensemanager.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.base.SherlockTrackingActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.Util;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RestoreDataActivity extends SherlockTrackingActivity {

    private static final String TAG = "RestoreDataActivity";
    
    /**
     * Result codes returned by the task and kept in resultOk; showResult maps 2 to the file error
     * text and any other non-OK value to the load error text.
     */
    private static final int STATUS_ERROR_LOAD = 1;
    private static final int STATUS_ERROR_INVALID_FILE = 2;
    private static final int STATUS_OK = 3;
    
    @InjectView(R.id.restore_result_details) TextView txtResultDetails;
    @InjectView(R.id.restore_result_info) TextView txtResult;
    @InjectView(R.id.restore_confirm_message) TextView txtConfirm;
    @InjectView(R.id.restore_confirm) View containerConfirm;
    @InjectView(R.id.restore_progress) View containerRestoring;
    @InjectView(R.id.confirm) Button btnRestore;
    @InjectView(R.id.restore_result) View containerResult;

    Uri restoreDataUri;
    
    RestoreDatabaseTask restoreTask;
    
    /**
     * Background copy that holds whichever activity instance is currently attached; the reference
     * is null between detach and the next attach.
     */
    static class RestoreDatabaseTask extends AsyncTask<InputStream, Integer, Integer>{
        private RestoreDataActivity activity;
        /**
         * Status code from doInBackground, valid once finished is true.
         */
        int resultOk;
        /**
         * Read by a newly created activity to choose between the progress and the result panel.
         */
        boolean finished = false;
        boolean started = false;
        
        public RestoreDatabaseTask(RestoreDataActivity a){
            attach(a);
        }
        
        public void attach(RestoreDataActivity a){
            activity = a;
        }
        
        public void detach(){
            activity = null;
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showProgress();
            started = true;
            // Up navigation stays hidden while the database is replaced; showResult enables it
            // again.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);

            // close any activities
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("die"));
        }

        @Override
        protected Integer doInBackground(InputStream... params) {

            File databaseFile = activity.getDatabasePath("db1");
            File oldDatabaseFile = activity.getDatabasePath("db1.bak");
            File newDatabaseFile = activity.getDatabasePath("db1.new");
            // The stream was opened by startRestore and is owned by this task, which closes it in
            // the finally block.
            InputStream is = params[0];
            FileOutputStream fos = null;
            
            try{
                
                try{
                    // wait a bit
                    Thread.sleep(1500);
                }
                catch(InterruptedException e){
                }
                
                // first close the database
                Store.getInstance().close();

                // delete old backup file if necessary
                if(oldDatabaseFile.exists()){
                    oldDatabaseFile.delete();
                }
                
                // An SQLite 3 file starts with the 16 bytes "SQLite format 3" plus a zero byte;
                // readFully throws if the stream is shorter, which ends as STATUS_ERROR_LOAD.
                byte[] header = new byte[16];
                
                // DataInputStream does not buffer, so after readFully the copy from is continues
                // right after the header, and writing the header first gives db1.new the whole
                // file.
                DataInputStream dis = new DataInputStream(is);
                fos = new FileOutputStream(newDatabaseFile);
                
                dis.readFully(header);
                fos.write(header);
                
                String headerStr = new String(header);
                if(!headerStr.startsWith("SQLite format 3")){
                    // invalid file
                    fos.close();
                    // On this path db1 is left untouched, and db1.new holds only the header.
                    return STATUS_ERROR_INVALID_FILE;
                }
                else{
                    // copy the rest of the file
                    Util.copyFile(is, fos);
                    fos.close();

                    // all went good. now rename old db to xx.bak and xx.new to
                    // the normal database file
                    databaseFile.renameTo(oldDatabaseFile);
                    // The old database is moved aside first, so the current data survives as
                    // db1.bak before the new file takes its name.
                    newDatabaseFile.renameTo(databaseFile);
                    
                    // wait a bit
                    try{
                        Thread.sleep(1500);
                    }
                    catch(InterruptedException e){
                    }
                }
            }
            catch(FileNotFoundException e){
                reportException(e);
                EasyTracker.getTracker().sendView("RestoreFailed");
                return STATUS_ERROR_LOAD;
            }
            catch(IOException e){
                reportException(e);
                EasyTracker.getTracker().sendView("RestoreFailed");
                return STATUS_ERROR_LOAD;
            }
            catch(Exception e){
                reportException(e);
                EasyTracker.getTracker().sendView("RestoreFailed");
                return STATUS_ERROR_LOAD;
            }
            finally{
                // Runs on every path, including the early return for a bad header, so both streams
                // get closed.
                closeQuietly(fos);
                closeQuietly(is);
            }
            
            EasyTracker.getTracker().sendView("RestoreSucceded");
            return STATUS_OK;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            resultOk = result;
            finished = true;
            // The task may finish while detached during a configuration change; finished and
            // resultOk are still set so the reattached activity calls showResult itself.
            if(activity != null){
                // the store has been closed in the background task. get the singleton instance now (re-open the database).
                Store.getInstance(activity.getApplicationContext());
                activity.showResult();
            }
        }
        
        /**
         * Closes c when present and logs a close failure instead of throwing it, so the cleanup in
         * finally cannot replace the result.
         */
        private static void closeQuietly(Closeable c){
            if(c == null) return;
            try{
                c.close();
            }
            catch(IOException e){
                Log.w(TAG, "Failed to close stream", e);
            }
        }
        
        /**
         * Points the tracker at the activity before sending; a failure while reporting is only
         * logged.
         */
        private void reportException(Exception e){
            try{
                EasyTracker.getInstance().setContext(activity);
                EasyTracker.getTracker().sendException("Restore Error: " + e.getMessage(), e, true);
            }
            catch(Exception reportError){
                Log.e(TAG, "Failed to restore database", reportError);
            }
        }
    };

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        setContentView(R.layout.activity_restore);
        Views.inject(this, this);
        
        // All panels start hidden; the retained task state below picks which one to show.
        containerConfirm.setVisibility(View.GONE);
        containerRestoring.setVisibility(View.GONE);
        containerResult.setVisibility(View.GONE);
        
        Intent intent = getIntent();
        if(intent != null){
            restoreDataUri = intent.getData();
        }
        
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyTracker.getTracker().sendView("RestoreConfirmClicked");
                EasyTracker.getTracker().sendEvent("Clicks", "Button", "RestoreStart", 0L);
                startRestore(restoreDataUri);
            }
        });

        // setup task
        Object currentTask = getLastNonConfigurationInstance();
        // getLastNonConfigurationInstance returns what onRetainNonConfigurationInstance handed
        // over from the previous instance, so a running or finished restore resumes here instead
        // of showing the confirm step again.
        if(currentTask != null && currentTask instanceof RestoreDatabaseTask){
            restoreTask = (RestoreDatabaseTask) currentTask;
            restoreTask.attach(this);
            if(restoreTask.finished){
                showResult();
            } else if(restoreTask.started){
                showProgress();
            }
        } else {
            EasyTracker.getTracker().sendView("RestoreShowConfirm");
            showConfirm();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // clear caches
            Store.getInstance(this).clearSettingsCache();
            SettingsUtil.instance(this).reload();
            
            Intent mainActivityIntent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes any activities above an existing HomeActivity, so up returns to a
            // fresh home screen and this screen is finished.
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActivityIntent);
            finish();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    
    private void showResult(){
        // Reopens the store here too, because onPostExecute skips that step when the task finished
        // while no activity was attached.
        Store.getInstance(this.getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        containerConfirm.setVisibility(View.GONE);
        containerRestoring.setVisibility(View.GONE);
        containerResult.setVisibility(View.VISIBLE);
        
        // With no task the result counts as failed.
        boolean ok = restoreTask != null && restoreTask.resultOk == STATUS_OK;
        
        txtResult.setText(getString(ok ? R.string.restore_result_ok : R.string.restore_result_failed));
        txtResult.setCompoundDrawablesWithIntrinsicBounds(0, ok ? R.drawable.restore_ok : R.drawable.restore_failed, 0, 0);
        
        if(!ok){
            if(restoreTask.resultOk == (STATUS_ERROR_INVALID_FILE)){
                txtResultDetails.setText(R.string.restore_result_failed_file_error);
            }
            else{
                txtResultDetails.setText(R.string.restore_result_failed_load_error);
            }
        }
        else{
            txtResultDetails.setText("");
        }
        
        // Starts the 600 ms scale-up from the centre only when no earlier animation is still
        // running, so showing the result again does not restart it.
        if(containerResult.getAnimation() == null || containerResult.getAnimation().hasEnded()){
            ScaleAnimation animation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(600);
            containerResult.setAnimation(animation);
            containerResult.startAnimation(animation);
        }
    }
    
    private void showProgress(){
        containerConfirm.setVisibility(View.GONE);
        containerRestoring.setVisibility(View.VISIBLE);
        containerResult.setVisibility(View.GONE);
    }
    
    private void showConfirm(){
        containerConfirm.setVisibility(View.VISIBLE);
        containerRestoring.setVisibility(View.GONE);
        containerResult.setVisibility(View.GONE);
    }
    
    private void startRestore(Uri data){
        // Taps while a restore is running are ignored; a finished task may be replaced by a new
        // one.
        if(restoreTask == null || restoreTask.finished){
            try{
                InputStream is = getContentResolver().openInputStream(data);

                restoreTask = new RestoreDatabaseTask(this);
                restoreTask.execute(is);
            }
            catch(Exception e){
                // If the Uri cannot be opened, no task is created and the confirm panel stays
                // visible.
                EasyTracker.getTracker().sendException("Failed to start restore.", e, true);
            }
        }
    }
    
    @Override
    public Object onRetainNonConfigurationInstance() {
        // Detaching keeps the task from holding the old activity across the configuration change;
        // the new instance's onCreate attaches it again.
        if(restoreTask != null)
            restoreTask.detach();
        return restoreTask;
    }
}
