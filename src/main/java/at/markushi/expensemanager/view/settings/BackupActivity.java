/*
 * Hosts a BackupFragment in the empty activity layout, adding it only on a fresh start because
 * after recreation the fragment manager restores the existing fragment itself.
 */
package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import at.markushi.expensemanager.R;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.BaseThemedActivity;

public class BackupActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_empty);
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction =
                    fragmentManager.beginTransaction();
            transaction.replace(R.id.content, new BackupFragment(), null);
            transaction.commit();
        }
    }
}
