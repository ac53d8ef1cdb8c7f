package at.markushi.expensemanager.view.settings;

import android.app.Activity;
import android.os.Bundle;

import at.markushi.expensemanager.R;

import com.google.android.gms.q0;
import com.google.android.gms.y0;

public class CategoriesActivity extends y0 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_empty);
        // Only on first creation, since after recreation the fragment manager restores
        // CategoriesFragment with its arguments.
        if (savedInstanceState == null) {
            androidx.fragment.app.AUx fragmentManager = this.Con();
            q0 transaction =
                    new q0(fragmentManager);
            String accountId = this.nuL.getId();
            androidx.fragment.app.Aux fragment = new CategoriesFragment();
            Bundle arguments = new Bundle();
            // The fragment reads the account from its arguments under the key "accountId".
            arguments.putString("accountId", accountId);
            fragment.cOM2(arguments);
            transaction.auX(R.id.content, fragment, null, 1);
            transaction.AUx(false);
        }

        // Set on every creation, including recreation, so the default result is RESULT_CANCELED
        // until something else sets it.
        this.setResult(Activity.RESULT_CANCELED);
    }
}
