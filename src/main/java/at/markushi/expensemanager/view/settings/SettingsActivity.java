/*
 * Shows the settings screen as a framework SettingsFragment for the current account, under a
 * toolbar whose back arrow acts like the system back button. Leaving always finishes this activity
 * and brings HomeActivity forward with CLEAR_TOP, passing along every extra of this activity's
 * launching intent.
 */
package at.markushi.expensemanager.view.settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.SettingsFragment;

public class SettingsActivity extends BaseThemedActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final int getTitleResId() {
        return R.string.screen_settings;
    }

    @Override
    public final void onBackPressed() {
        finish();
        Intent intent = new Intent(SettingsActivity.this, HomeActivity.class);
        if (getIntent() != null) {
            // putExtras(Intent) copies all extras of the launching intent onto the intent for
            // HomeActivity.
            intent.putExtras(getIntent());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(SettingsActivity.this);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // Only on first launch; after recreation the framework fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            // The framework android.app fragment manager is used, not the support one, because
            // SettingsFragment is added as an android.app.Fragment.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            String accountId = account.getId();
            Fragment fragment = new SettingsFragment(0);
            Bundle bundle = new Bundle();
            bundle.putString("accountId", accountId);
            fragment.setArguments(bundle);
            transaction.replace(R.id.content, fragment).commit();
        }
    }
}
