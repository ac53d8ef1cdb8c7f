package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import at.markushi.expensemanager.R;

import com.google.android.gms.q0;
import com.google.android.gms.y0;

public class BackupActivity extends y0 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_empty);
        // Only on first creation. After recreation the fragment manager restores BackupFragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            androidx.fragment.app.AUx fragmentManager = this.Con();
            q0 transaction =
                    new q0(fragmentManager);
            transaction.Con(R.id.content, new BackupFragment(), null);
            transaction.AUx(false);
        }
    }
}
