/*
 * Hosts a TransactionFragment in an empty layout, giving it the account id as an argument. Back
 * presses go through the fragment's state first: an open numpad closes, an unsaved new transaction
 * with an amount shows a dialog, and a changed saved transaction shows another. When the activity
 * came from a notification, its parent activity is started before it finishes.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.markushi.expensemanager.R;

import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.M5;
import com.google.android.gms.hl;

public class TransactionActivity extends BaseThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the window transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_empty);
        // Only on first creation; after a recreation the fragment manager restores the fragment,
        // and adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String accountId = account.getId();
            Fragment fragment = new TransactionFragment();
            Bundle args = new Bundle();
            args.putString("accountId", accountId);
            fragment.setArguments(args);
            transaction.replace(R.id.content, fragment, null);
            transaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // Once the fragment is finished, none of its checks run and back proceeds normally.
        if (fragment instanceof TransactionFragment && !((TransactionFragment) fragment).finished) {
            TransactionFragment transactionFragment = (TransactionFragment) fragment;
            if (transactionFragment.numpadDragLayout.open) {
                transactionFragment.numpadDragLayout.hide();
                return;
            }
            // An empty id means the transaction was never saved; an amount of even 1 cent keeps
            // the screen open with a dialog, while 0 closes it.
            if (TextUtils.isEmpty(transactionFragment.transaction.getId())) {
                if (transactionFragment.amount.cents > 0L) {
                    new M5()
                            .show(transactionFragment.getActivity().getSupportFragmentManager(), "discard");
                    return;
                }
            } else {
                // A saved transaction is only held back when it was edited.
                if (transactionFragment.changed) {
                    new hl()
                            .show(transactionFragment.getActivity().getSupportFragmentManager(), "save");
                    return;
                }
            }
        }
        // Started from a notification, the parent screen is opened first so back leads there;
        // CLEAR_TOP removes activities above it if it is already in the task.
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            Intent parentIntent = getParentActivityIntent();
            if (parentIntent != null) {
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(parentIntent);
                overridePendingTransition(0, 0);
            }
        }
        // Finishes the activity when no check above consumed the back press.
        super.onBackPressed();
    }

    @Override
    public int getThemeResId() {
        return R.style.AppTheme_Dark_Translucent;
    }
}
