package com.google.android.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.sentry.Sentry;

/**
 * Base of the app's screens: reads the account id from the "accountId" argument, holds the
 * database and the settings, inflates the content view through inflateContentView and logs the screen name
 * (getScreenNameRes) on resume.
 */
public abstract class BaseFragment extends Fragment {
    /** Account id from the "accountId" argument. */
    public String accountId;
    public AppDatabase database;
    public dm Com3;

    /** Screen name string resource for screen logging; 0 logs nothing. */
    public int getScreenNameRes() {
        return 0;
    }

    /** Screens may return true; the base does not use it. */
    public boolean COm3() {
        return false;
    }

    /** Creates the content view; none by default. */
    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            accountId = args.getString("accountId");
        }
        database = AppDatabase.getInstance(requireContext());
        Com3 = dm.Aux(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        int screen = getScreenNameRes();
        if (screen > 0) {
            Sentry.addBreadcrumb(getString(screen), "Screen");
        }
    }
}
