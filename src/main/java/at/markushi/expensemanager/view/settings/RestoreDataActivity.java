/*
 * Confirms, runs and reports restoring the database from the URI in the launching intent. It shows
 * one of three containers (confirmation, progress or result) according to the state of a
 * RestoreDatabaseTask. The task survives configuration changes:
 * onRetainCustomNonConfigurationInstance detaches and hands it over, onCreate reattaches it and
 * rebuilds the matching view, and onDestroy cancels it only when the activity is really going
 * away. Both the system back button and the toolbar arrow go through onBackPressed, which does
 * nothing while a task is unfinished and otherwise resets cached data and returns to HomeActivity.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.coM4;

import java.util.concurrent.ConcurrentHashMap;

public class RestoreDataActivity extends BaseThemedActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.restore_result_info)
    TextView txtResult;
    @BindView(R.id.restore_result_details)
    TextView txtResultDetails;
    @BindView(R.id.restore_confirm_message)
    TextView txtConfirm;
    @BindView(R.id.confirm)
    Button btnRestore;
    @BindView(R.id.restore_confirm)
    View containerConfirm;
    @BindView(R.id.restore_progress)
    View containerRestoring;
    @BindView(R.id.restore_result)
    View containerResult;
    public RestoreDatabaseTask restoreTask;
    public Uri dataUri;

    @Override
    public final int getTitleResId() {
        return R.string.screen_restore;
    }

    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // detach the running task so the recreated activity can pick it up
        if (restoreTask != null) {
            // Nulling the back reference keeps the task from pointing at the instance being
            // destroyed until onCreate of the new instance sets it again.
            restoreTask.activity = null;
        }
        return restoreTask;
    }

    @Override
    public final void onBackPressed() {
        // With no task at all, back is allowed; it is only blocked while a task exists and has not
        // finished.
        if (restoreTask != null && !restoreTask.finished) return;

        ((ConcurrentHashMap) DataCache.instance.entries).clear();
        // After the cache is cleared above, the database is made open again before HomeActivity is
        // shown.
        AppDatabase.getInstance(this).ensureOpen();

        finish();
        Intent intent = new Intent(RestoreDataActivity.this, HomeActivity.class);
        // CLEAR_TOP reuses an existing HomeActivity in the task and removes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);
        ButterKnife.bind(RestoreDataActivity.this, RestoreDataActivity.this);

        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // All three containers start hidden; the retained-task check below decides which one to
        // show.
        containerConfirm.setVisibility(View.GONE);
        containerRestoring.setVisibility(View.GONE);
        containerResult.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // dataUri stays null when there is no launching intent or it carries no data.
            dataUri = intent.getData();
        }

        btnRestore.setOnClickListener(new coM4(5, this));

        // retained task
        Object obj = getLastCustomNonConfigurationInstance();
        if (obj != null && obj instanceof RestoreDatabaseTask) {
            restoreTask = (RestoreDatabaseTask) obj;
            restoreTask.activity = this;

            // A retained task that is neither finished nor started matches no branch, so all three
            // containers stay hidden.
            if (restoreTask.finished) {
                showResult();
            } else if (restoreTask.started) {
                containerConfirm.setVisibility(View.GONE);
                containerRestoring.setVisibility(View.VISIBLE);
                containerResult.setVisibility(View.GONE);
            }
        } else {
            // With nothing retained, this is a fresh start and the confirmation container is
            // shown.
            containerConfirm.setVisibility(View.VISIBLE);
            containerRestoring.setVisibility(View.GONE);
            containerResult.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // During a configuration change the task is handed to the next instance instead, so it is
        // cancelled only when the activity is finishing for good.
        if (!isChangingConfigurations() && restoreTask != null) {
            restoreTask.cancel(false);
        }
    }

    public final void showResult() {
        toolbar.setNavigationOnClickListener(this);
        containerConfirm.setVisibility(View.GONE);
        containerRestoring.setVisibility(View.GONE);
        containerResult.setVisibility(View.VISIBLE);

        // resultCode 3 counts as success; on failure, code 2 selects the file error text and every
        // other code the load error text.
        boolean success = restoreTask != null && restoreTask.resultCode == 3;
        txtResult.setText(getString(success ? R.string.restore_result_ok : R.string.restore_result_failed));
        // A resource id of 0 means no drawable on that side, so the only icon is the one placed
        // above the text.
        txtResult.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_VALUE, success ? R.drawable.img_restore_ok : R.drawable.img_restore_failed, DEFAULT_VALUE, DEFAULT_VALUE);
        if (!success) {
            if (restoreTask.resultCode == 2) {
                txtResultDetails.setText(R.string.restore_result_failed_file_error);
            } else {
                txtResultDetails.setText(R.string.restore_result_failed_load_error);
            }
        } else {
            txtResultDetails.setText("");
        }

        // A new animation starts only when none is attached or the last one has ended, so repeated
        // calls do not restart a running one.
        if (containerResult.getAnimation() == null || containerResult.getAnimation().hasEnded()) {
            // Scales from 0 to full size in both axes around the view's center, over 600 ms.
            Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(600L);
            containerResult.setAnimation(anim);
            containerResult.startAnimation(anim);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
