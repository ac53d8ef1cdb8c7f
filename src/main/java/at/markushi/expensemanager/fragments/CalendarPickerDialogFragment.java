/*
 * Shows a dialog that lists months through MonthAdapter so the user can pick a day, then hands the
 * pick to a DayPickedListener. The starting day comes from the "selection" argument in
 * milliseconds, or from the saved value when the dialog is recreated. onSaveInstanceState stores
 * whatever the adapter has selected at that moment. OK reads the adapter's selection and sends it
 * to the target fragment if that is a listener, otherwise to the activity; cancel reports nothing.
 */
package at.markushi.expensemanager.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.adapters.MonthAdapter;

import java.util.Calendar;

public class CalendarPickerDialogFragment extends DialogFragment {

    private Calendar selectedDay;

    private MonthAdapter adapter;

    public static interface DayPickedListener {
        /**
         * Called when a day has been selected.
         *
         * @param cal the selected day
         */
        public void onDaySelected(Calendar cal);
    }

    /**
     * Only the time in milliseconds is stored, so the time zone of the passed Calendar is not
     * kept.
     */
    public static CalendarPickerDialogFragment newInstance(Calendar selection) {
        CalendarPickerDialogFragment fragment = new CalendarPickerDialogFragment();

        Bundle args = new Bundle();
        args.putLong("selection", selection.getTimeInMillis());

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        long selection = 0;

        Bundle args = getArguments();
        if (args != null) {
            selection = getArguments().getLong("selection");
        }

        // Saved state takes precedence over the argument, so a day chosen before recreation is
        // kept.
        if (savedInstanceState != null && savedInstanceState.containsKey("selection")) {
            selection = savedInstanceState.getLong("selection");
        }

        selectedDay = Calendar.getInstance();
        // A selection of 0 or below, including a missing argument, leaves the current date and
        // time.
        if (selection > 0)
            selectedDay.setTimeInMillis(selection);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_month, null);

        final ListView listView = (ListView) view.findViewById(R.id.listview);
        adapter = new MonthAdapter(getActivity(), selectedDay, 24, 6);
        listView.setAdapter(adapter);
        // Scrolls to position 24, the same number given to the adapter, with no offset from the
        // top.
        listView.setSelectionFromTop(24, 0);

        builder.setView(view);

        builder.setInverseBackgroundForced(true);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The adapter's selection replaces the starting day only when OK is pressed.
                selectedDay = adapter.getSelectedDay();
                dialog.dismiss();
                if (getTargetFragment() != null && getTargetFragment() instanceof DayPickedListener) {
                    ((DayPickedListener) getTargetFragment()).onDaySelected(selectedDay);
                } else if (getActivity() != null && getActivity() instanceof DayPickedListener) {
                    ((DayPickedListener) getActivity()).onDaySelected(selectedDay);
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);

        Dialog d = builder.create();

        return d;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // adapter is null until onCreateDialog runs; nothing is saved then, or when no day is
        // selected.
        if (adapter != null && adapter.getSelectedDay() != null) {
            outState.putLong("selection", adapter.getSelectedDay().getTimeInMillis());
        }
    }
}
