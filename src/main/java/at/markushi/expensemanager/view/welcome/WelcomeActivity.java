/*
 * Hosts WelcomeFragment in an empty layout and forwards the launching intent's extras to it as
 * arguments.
 */
package at.markushi.expensemanager.view.welcome;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;

public class WelcomeActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate. Extras such as "page" reach the
        // fragment as its arguments.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            final Bundle bundle = getIntent().getExtras();
            Fragment fragment = new WelcomeFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            ft.replace(R.id.content, fragment, "welcome");
            ft.commit();
        }
    }
}
