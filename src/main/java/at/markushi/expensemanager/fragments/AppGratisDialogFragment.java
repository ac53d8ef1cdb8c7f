/*
 * Declares a dialog fragment that adds nothing to its base class except one private URL constant.
 */
package at.markushi.expensemanager.fragments;

import androidx.fragment.app.DialogFragment;

public class AppGratisDialogFragment extends DialogFragment {

    private static final String APP_GRATIS_URL =
            "http://appgratis.com/download/android/?source=ExpenseManager_2013";
}
