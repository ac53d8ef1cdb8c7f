/*
 * Hosts SchedulesFragment in an empty layout and passes it the current account's id under the
 * "accountId" argument.
 */
package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;

public class SchedulesActivity extends BaseThemedActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);
        // The fragment is created only on first launch; after recreation the fragment manager
        // restores the existing one, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            manager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            String accountId = account.getId();
            androidx.fragment.app.Fragment fragment = new SchedulesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("accountId", accountId);
            fragment.setArguments(bundle);
            transaction.replace(R.id.content, fragment, null);
            transaction.commit();
        }
    }
}
