/*
 * Shows a day-picking dialog whose start date comes from the newInstance arguments or, after
 * recreation, from saved state. onCreateDialog builds the Calendar and the MonthAdapter and keeps
 * both in fields, and onSaveInstanceState later reads the adapter's selectedDate back out. The OK
 * and cancel listeners receive this fragment, and getListener lets them find whichever component
 * should hear about the choice.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.transaction.TransactionFragment;

import java.util.Calendar;

/**
 * Dialog fragment that shows a MonthAdapter list built around the selected Calendar, with OK wired to DayPickerOkListener and
 * cancel to DayPickerCancelListener.
 */
public class DayPickerDialogFragment extends BaseDialogFragment {

    public Calendar calendar;
    public TransactionFragment listener;
    public MonthAdapter adapter;

    /**
     * Stores the selection as epoch milliseconds and the title in the arguments bundle, so both
     * survive the framework recreating the fragment through its no-argument constructor.
     */
    public static DayPickerDialogFragment newInstance(Calendar selection, String title){
        DayPickerDialogFragment fragment = new DayPickerDialogFragment();

        Bundle args = new Bundle();
        args.putLong("selection", selection.getTimeInMillis());
        args.putString("title",title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        long selection = 0;
        if(args != null){
            selection = args.getLong("selection");
        }
        // Saved state wins over the arguments, so after a rotation the dialog reopens on the day
        // the user last picked rather than on the initial selection.
        if(savedInstanceState != null && savedInstanceState.containsKey("selection")){
            selection = savedInstanceState.getLong("selection");
        }
        calendar = Calendar.getInstance();
        // A selection of 0 or less, which includes the case of missing arguments, leaves the
        // calendar at the current time.
        if(selection > 0){
            calendar.setTimeInMillis(selection);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = args.getString("title", null);
        if(title != null){
            builder.setTitle(title);
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_month, null);

        ListView listView = (ListView) contentView.findViewById(R.id.list);
        // The same adapter is handed to the OK listener and read by onSaveInstanceState, so it is
        // kept in a field.
        adapter = new MonthAdapter(getActivity(), calendar);
        listView.setAdapter(adapter);
        listView.setSelectionFromTop(72,0);
        builder.setView(contentView);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton(android.R.string.ok, new DayPickerOkListener(this, adapter));
        builder.setNegativeButton(android.R.string.cancel, new DayPickerCancelListener(this, 0));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // adapter is still null if onCreateDialog has not run, so nothing is saved and the next
        // creation falls back to the arguments.
        if (adapter != null) {
            outState.putLong("selection", adapter.selectedDate.getTimeInMillis());
        }
    }

    // Resolves the DayPickerListener callback from the assigned listener, then the hosting components
    public final DayPickerListener getListener(){
        if(this.listener != null){
            return this.listener;
        }
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null && parentFragment instanceof DayPickerListener){
            return (DayPickerListener) parentFragment;
        }
        if(getTargetFragment() != null && getTargetFragment() instanceof DayPickerListener){
            return (DayPickerListener) getTargetFragment();
        }
        if(getActivity() != null && getActivity() instanceof DayPickerListener){
            return (DayPickerListener) getActivity();
        }
        // Null when neither the listener nor any host implements DayPickerListener, so callers must check.
        return null;
    }
}
