/*
 * Gives a fragment a display name and a back-press hook.
 */
package at.markushi.expensemanager.fragments;

import android.content.Context;

public interface NamedFragment {

    public String getName(Context context);
    public boolean onBackPressed();
}
