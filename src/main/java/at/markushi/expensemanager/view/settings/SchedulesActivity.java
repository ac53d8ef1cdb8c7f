package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import at.markushi.expensemanager.R;

import com.google.android.gms.q0;
import com.google.android.gms.y0;

public class SchedulesActivity extends y0 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            androidx.fragment.app.AUx manager = Con();
            manager.getClass();
            q0 transaction = new q0(manager);
            String accountId = nuL.getId();
            androidx.fragment.app.Aux fragment = new SchedulesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("accountId", accountId);
            fragment.cOM2(bundle);
            transaction.Con(R.id.content, fragment, null);
            transaction.AUx(false);
        }
    }
}
