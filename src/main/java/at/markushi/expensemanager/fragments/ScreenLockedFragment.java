/*
 * Shows the lock-pattern screen. LockPatternHelper gets the inflated view and the expected pattern
 * from the arguments. On success the host activity is told through UnlockListener, provided it is
 * still alive and implements that interface. A failed attempt triggers nothing, so the lock screen
 * stays up.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.LockPatternHelper;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Fragment that shows the lock screen
 */
public class ScreenLockedFragment extends SherlockFragment {

    View root;

    /**
     * Creates a new ScreenLockedFragment
     * @return a new ScreenLockedFragment
     */
    public static ScreenLockedFragment newInstance(String pattern) {
        ScreenLockedFragment f = new ScreenLockedFragment();

        Bundle args = new Bundle();
        args.putString("pattern", pattern);
        f.setArguments(args);

        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments exist only when the fragment was created through newInstance; a fragment built
        // any other way throws here.
        String pattern = getArguments().getString("pattern");
        // Passing the container with attachToRoot false applies its layout params; the fragment
        // manager attaches the view itself.
        root = inflater.inflate(R.layout.view_lockscreen, container, false);

        // init lockpattern-view
        new LockPatternHelper(getActivity(), root, pattern,  new LockPatternHelper.LockPatternResultListener(){
            @Override public void onSuccess(String pattern) {
                Activity hostActivity = getActivity();
                // A host that does not implement UnlockListener, or is finishing, gets no notice
                // and stays locked.
                if (hostActivity!=null && !hostActivity.isFinishing() && hostActivity instanceof UnlockListener)
                    ((UnlockListener)hostActivity).onLockPatternUnlocked();
            }

            @Override
            public void onError() {

            }
        });

        return root;
    }

    /**
     * Implemented by the host activity to receive the successful unlock.
     */
    public interface UnlockListener {
        public void onLockPatternUnlocked();
    }
}
