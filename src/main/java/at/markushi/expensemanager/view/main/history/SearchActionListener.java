/*
 * Runs a text search when the search field's action fires. The trimmed input goes into the child
 * TransactionListFragment's query, two other query fields are set to TRUE and 0, and the list
 * reloads.
 */
package at.markushi.expensemanager.view.main.history;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.settings.TransactionListFragment;

import com.google.android.gms.so;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment searchFragment;

    public SearchActionListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; the Enter key check covers keyboards that
        // send a key event instead.
        if (actionId == 3 || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Whitespace-only input passes this check but is empty after trimming, so no search
            // runs.
            if (this.searchFragment.txtInput.getText().length() > 0) {
                String input = this.searchFragment.txtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    Fragment fragment = this.searchFragment.getChildFragmentManager().findFragmentById(R.id.content);
                    if (fragment instanceof TransactionListFragment) {
                        so query = ((TransactionListFragment) fragment).query;
                        query.auX = input;
                        query.AuX = Boolean.TRUE;
                        query.aUX = 0;
                        ((TransactionListFragment) fragment).reloadTransactions();
                    }
                }
                // Returns false whenever the field has text, whether or not a search ran, and true
                // in every other case.
                return false;
            }
        }
        return true;
    }
}
