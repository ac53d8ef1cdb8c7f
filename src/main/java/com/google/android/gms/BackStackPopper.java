/*
 * Turns a pending pop into back stack operations. When index is negative and a primary navigation
 * fragment exists, that fragment's child manager gets the first try at popping. If the child
 * manager pops nothing, the call goes to the manager's popBackStackState with the stored index and
 * flag 1.
 */
package com.google.android.gms;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackPopper implements BackStackOpGenerator {
    public final FragmentManager transaction;
    public final int index;

    public BackStackPopper(FragmentManager transaction, int index) {
        this.transaction = transaction;
        this.index = index;
    }

    @Override
    public final boolean generateOps(ArrayList arrayList, ArrayList arrayList2) {
        // A nested primary navigation fragment gets the first chance to pop
        if ((transaction.mPrimaryNav != null)
                && (index < 0)) {
            FragmentManager fm = transaction.mPrimaryNav.getChildFragmentManager();
            if (fm.popBackStackImmediate()) {
                // The child manager already popped, so no ops are added to either list.
                return false;
            }
        }
        return transaction.popBackStackState(arrayList, arrayList2, this.index, 1);
    }
}
