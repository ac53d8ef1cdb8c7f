/*
 * Hosts a CategoriesFragment in the empty layout and passes the current account's id as the
 * accountId argument. It also sets RESULT_CANCELED as the default result on every creation.
 */
package at.markushi.expensemanager.view.settings;

import android.app.Activity;
import android.os.Bundle;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;

public class CategoriesActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_empty);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it together with its arguments.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction =
                    fragmentManager.beginTransaction();
            String accountId = this.account.getId();
            androidx.fragment.app.Fragment fragment = new CategoriesFragment();
            Bundle arguments = new Bundle();
            arguments.putString("accountId", accountId);
            fragment.setArguments(arguments);
            transaction.add(R.id.content, fragment, null);
            transaction.commit();
        }

        this.setResult(Activity.RESULT_CANCELED);
    }
}
