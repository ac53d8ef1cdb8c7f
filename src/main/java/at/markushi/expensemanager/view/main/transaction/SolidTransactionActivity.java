/*
 * Runs the transaction screen with the opaque dark theme instead of the translucent one.
 */
package at.markushi.expensemanager.view.main.transaction;

import at.markushi.expensemanager.R;

public class SolidTransactionActivity extends TransactionActivity {

    @Override
    public final int getThemeResId() {
        return R.style.AppTheme_Dark;
    }
}
