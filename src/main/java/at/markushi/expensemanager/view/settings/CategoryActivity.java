/*
 * Shows the empty activity layout. On a fresh start only, it adds a CategoryFragment whose
 * arguments carry the current account's id and the intent's categoryId extra.
 */
package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;

/**
 * Edits one category: the "categoryId" extra names it; without one a new category is made.
 */
public class CategoryActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("accountId", account.getId());
            // When the intent has no such extra, null is stored, and CategoryFragment then makes a
            // new category instead of loading one.
            arguments.putString("categoryId", getIntent().getStringExtra("categoryId"));
            Fragment fragment = new CategoryFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
