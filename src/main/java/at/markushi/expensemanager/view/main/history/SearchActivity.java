/*
 * Shows the empty activity layout. On a fresh start only, it puts a SearchFragment into the
 * content container with the current account's id as its accountId argument.
 */
package at.markushi.expensemanager.view.main.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;

/**
 * Hosts SearchFragment for the current account; started by the history's search button.
 */
public class SearchActivity extends BaseThemedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putString("accountId", account.getId());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
