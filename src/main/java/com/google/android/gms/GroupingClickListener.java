/*
 * On a click, builds a fresh list of the monthly, weekly, yearly and all-time cycles, puts it with
 * the held current cycle into a SetCycleDialog's arguments and shows the dialog through the host
 * activity's support fragment manager.
 */
package com.google.android.gms;

import android.os.Bundle;
import android.preference.Preference;

import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.util.cycle.AllTimeCycle;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;
import at.markushi.expensemanager.util.cycle.YearlyCycle;
import at.markushi.expensemanager.view.dialogs.SetCycleDialog;

import java.util.ArrayList;

/**
 * Opens the cycle dialog on the current grouping cycle; the chosen cycle comes back as an event
 * to SettingsFragment.
 */
@SuppressWarnings("deprecation")
public final class GroupingClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final ParcelableCycle current;

    public GroupingClickListener(SettingsFragment fragment, ParcelableCycle current) {
        this.fragment = fragment;
        this.current = current;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Each click builds a new list, so every dialog gets its own cycle objects.
        ArrayList<Cycle> cycles = new ArrayList<>();
        cycles.add(new MonthlyCycle());
        cycles.add(new WeeklyCycle());
        cycles.add(new YearlyCycle());
        cycles.add(new AllTimeCycle());

        SetCycleDialog dialog = new SetCycleDialog();
        Bundle args = new Bundle();
        args.putSerializable("cycle", current.cycle);
        args.putParcelableArrayList("cycles", cycles);
        dialog.setArguments(args);
        // This cast requires the fragment's activity to be a FragmentActivity; any other host
        // throws ClassCastException here.
        dialog.show(((FragmentActivity) fragment.getActivity()).getSupportFragmentManager(), "dialog-cycle");
        // Returning true reports the click as handled.
        return true;
    }
}
