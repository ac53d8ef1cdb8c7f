/*
 * Shows one category overview screen by copying the launching intent's accountId, categoryId and
 * timeSpan extras into the arguments of a new CategoryOverviewFragment, which it places in the
 * empty layout.
 */
package at.markushi.expensemanager.view.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;

import com.google.android.gms.BaseThemedActivity;

public class CategoryOverviewActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition stays postponed until the fragment's AuX calls
        // startPostponedEnterTransition.
        postponeEnterTransition();
        setContentView(R.layout.activity_empty);
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // a new fragment is added only the first time.
        if (savedInstanceState == null) {
            // The intent must carry extras, or the first getString call fails.
            Bundle extras = getIntent().getExtras();
            String accountId = extras.getString("accountId");
            String categoryId = extras.getString("categoryId");
            LabeledTimeSpan timeSpan = extras.getParcelable("timeSpan");

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            Fragment fragment = new CategoryOverviewFragment();

            Bundle args = new Bundle();
            args.putString("accountId", accountId);
            args.putString("categoryId", categoryId);
            args.putParcelable("timeSpan", timeSpan);
            fragment.setArguments(args);

            transaction.replace(R.id.content, fragment, null);
            transaction.commit();
        }
    }

}
