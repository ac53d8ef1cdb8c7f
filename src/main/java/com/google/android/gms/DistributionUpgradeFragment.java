/*
 * Upgrade screen whose content is the fragment_upgrade_distribution layout, inflated with
 * attachToRoot false, so the returned view is not yet added to container.
 */
package com.google.android.gms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.upgrade.UpgradeFragment;

public class DistributionUpgradeFragment extends UpgradeFragment {
   @Override
   public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_upgrade_distribution, container, false);
   }
}
