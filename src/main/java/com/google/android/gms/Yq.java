package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.welcome.WelcomeQuickSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the welcome quick settings: 0 switches the theme, any other value opens the currency
 * dialog.
 */
public final class Yq extends DebouncingOnClickListener {
    public final WelcomeQuickSettingsFragment target;
    public final int action;

    public Yq(WelcomeQuickSettingsFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void doClick(View view) {
        if (action == 0) {
            target.onThemeclicked();
        } else {
            target.onCurrencyClicked();
        }
    }
}
