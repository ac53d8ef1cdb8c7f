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
 * Dialog fragment that shows a MonthAdapter list built around the selected Calendar, with OK wired to C4 and
 * cancel to D4.
 */
public class F4 extends z0 {

    public Calendar calendar;
    public TransactionFragment listener;
    public MonthAdapter adapter;

    public static F4 newInstance(Calendar selection, String title){
        F4 fragment = new F4();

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
        // A saved "selection" overrides the argument, so a recreated dialog uses the saved value
        // instead of the initial one.
        if(savedInstanceState != null && savedInstanceState.containsKey("selection")){
            selection = savedInstanceState.getLong("selection");
        }
        calendar = Calendar.getInstance();
        // A selection of 0 or less is ignored, leaving the calendar at the current time.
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
        adapter = new MonthAdapter(getActivity(), calendar);
        listView.setAdapter(adapter);
        listView.setSelectionFromTop(72,0);
        builder.setView(contentView);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton(android.R.string.ok, new C4(this, adapter));
        builder.setNegativeButton(android.R.string.cancel, new D4(this, 0));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            outState.putLong("selection", adapter.selectedDate.getTimeInMillis());
        }
    }

    // Resolves the E4 callback from the assigned listener, then the hosting components
    public final E4 getListener(){
        if(this.listener != null){
            return this.listener;
        }
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null && parentFragment instanceof E4){
            return (E4) parentFragment;
        }
        if(getTargetFragment() != null && getTargetFragment() instanceof E4){
            return (E4) getTargetFragment();
        }
        if(getActivity() != null && getActivity() instanceof E4){
            return (E4) getActivity();
        }
        // Null when neither the listener nor any host implements E4, so callers must check.
        return null;
    }
}
