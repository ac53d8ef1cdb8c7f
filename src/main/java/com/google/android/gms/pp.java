package com.google.android.gms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.upgrade.UpgradeFragment;

/**
 * An UpgradeFragment whose content view is the fragment_upgrade_distribution layout.
 */
public class pp extends UpgradeFragment {
    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached and the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_upgrade_distribution, container, false);
    }
}
