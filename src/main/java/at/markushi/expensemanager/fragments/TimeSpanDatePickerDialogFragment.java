/*
 * Runs a two-step dialog for picking a time span. The first step edits the start date and shows a
 * Next button; the second edits the end date and shows OK. Both dates start from the values passed
 * to newInstance, the picker writes changes into whichever Calendar currentDate points at, and the
 * title follows them. On the final OK the two dates are put in order, widened to whole days and
 * handed to the listener found in onAttach; cancelling calls onNoTimeSpanSelected instead. Only
 * the current step survives recreation.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.DatePicker;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.DateHelper;

import java.util.Calendar;

public class TimeSpanDatePickerDialogFragment extends DialogFragment {

    /**
     * When onTimeSpanSelected is called, selection0 is never later than selection1.
     */
    public interface OnTimeSpanSelectedListener {
        public void onNoTimeSpanSelected();

        public void onTimeSpanSelected(Calendar selection0, Calendar selection1);
    }

    private static final String SELECTION_START = "SELECTION_START";

    /**
     * Argument keys for the start date; the keys ending in 1 hold the end date.
     */
    private static final String YEAR0 = "YEAR";
    private static final String MONTH0 = "MONTH";
    private static final String DAY0 = "DAY";

    private static final String YEAR1 = "YEAR1";
    private static final String MONTH1 = "MONTH1";
    private static final String DAY1 = "DAY1";

    /**
     * True during the first step, while the start date is being chosen.
     */
    private boolean selectionStart = true;
    private Calendar selection0, selection1;
    private Calendar currentDate;
    private DatePickerDialog datePicker;
    private DateHelper dateHelper;

    private OnTimeSpanSelectedListener listener;

    /**
     * Both calendars start at the current time, so their time of day stays as it is until the
     * final click sets it.
     */
    public TimeSpanDatePickerDialogFragment() {
        super();

        selection0 = Calendar.getInstance();
        selection1 = Calendar.getInstance();
        dateHelper = new DateHelper();
    }

    /**
     * Stores the year, month and day of both calendars. The month uses Calendar's zero-based
     * numbering, which DatePickerDialog also expects.
     */
    public static TimeSpanDatePickerDialogFragment newInstance(Calendar from, Calendar to) {
        TimeSpanDatePickerDialogFragment dialog = new TimeSpanDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(YEAR0, from.get(Calendar.YEAR));
        args.putInt(MONTH0, from.get(Calendar.MONTH));
        args.putInt(DAY0, from.get(Calendar.DAY_OF_MONTH));

        args.putInt(YEAR1, to.get(Calendar.YEAR));
        args.putInt(MONTH1, to.get(Calendar.MONTH));
        args.putInt(DAY1, to.get(Calendar.DAY_OF_MONTH));

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year0 = 0;
        int month0 = 0;
        int day0 = 0;
        int year1 = 0;
        int month1 = 0;
        int day1 = 0;

        Bundle args = getArguments();
        if (null != args) {
            year0 = args.getInt(YEAR0);
            month0 = args.getInt(MONTH0);
            day0 = args.getInt(DAY0);
            year1 = args.getInt(YEAR1);
            month1 = args.getInt(MONTH1);
            day1 = args.getInt(DAY1);

            selection0.set(Calendar.YEAR, year0);
            selection0.set(Calendar.MONTH, month0);
            selection0.set(Calendar.DAY_OF_MONTH, day0);

            selection1.set(Calendar.YEAR, year1);
            selection1.set(Calendar.MONTH, month1);
            selection1.set(Calendar.DAY_OF_MONTH, day1);

        }

        // Only the step flag is restored, and the dates are read from the arguments again.
        if (null != savedInstanceState) {
            selectionStart = savedInstanceState.getBoolean(SELECTION_START);
        }

        // currentDate aliases the selection being edited. Picker changes therefore write straight
        // into selection0 in the first step, and into selection1 in the second step.
        currentDate = selectionStart ? selection0 : selection1;
        if (selectionStart) {
            // No OnDateSetListener is passed, because show() replaces the positive button's click
            // handling.
            datePicker = new TimeSpanDatePickerDialog(getActivity(), 0, null, year0, month0, day0);
            // A typed null selects the OnClickListener overload of setButton. A bare null would be
            // ambiguous with the Message overload.
            final DialogInterface.OnClickListener nix = null;
            datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.next), nix);
        } else {
            datePicker = new TimeSpanDatePickerDialog(getActivity(), 0, null, year1, month1, day1);
        }
        datePicker.setInverseBackgroundForced(true);

        updateTitle();
        return datePicker;
    }

    /**
     * In the second step the title lists the earlier date first, whichever of the two was set
     * later.
     */
    private void updateTitle() {
        if (selectionStart) {
            datePicker.setTitle(getString(R.string.date_from_prompt, dateHelper.getNiceDate(getActivity(), currentDate)));
        } else {
            boolean swap = selection1.before(selection0);
            datePicker.setTitle(dateHelper.getNiceDate(getActivity(), swap ? selection1 : selection0) + " - " + dateHelper.getNiceDate(getActivity(), swap ? selection0 : selection1));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SELECTION_START, selectionStart);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // listener is null when neither the activity nor the target fragment implements the
        // interface.
        if (null != listener) {
            listener.onNoTimeSpanSelected();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Fragment target = getTargetFragment();
        // The host activity takes priority over the target fragment when both implement the
        // interface.
        if (activity instanceof OnTimeSpanSelectedListener) {
            listener = (OnTimeSpanSelectedListener) activity;
        } else if (null != target && target instanceof OnTimeSpanSelectedListener) {
            listener = (OnTimeSpanSelectedListener) target;
        } else {
            listener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps callbacks from reaching a host that is no longer attached.
        listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    class TimeSpanDatePickerDialog extends DatePickerDialog {

        public TimeSpanDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            currentDate.set(Calendar.YEAR, year);
            currentDate.set(Calendar.MONTH, month);
            currentDate.set(Calendar.DAY_OF_MONTH, day);
            updateTitle();
        }

        @Override
        public void show() {
            // The button exists only once the dialog is shown, so its click handling is replaced
            // here. A listener set on the button view overrides the dialog's default, which would
            // close the dialog after the first step.
            super.show();

            datePicker.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // In the second step, picking the 20th and then the 5th sets swap, so from is
                    // the 5th at 00:00:00.000 and to is the 20th at 23:59:59.999.
                    if (!selectionStart) {
                        if (null != listener) {
                            boolean swap = selection0.after(selection1);
                            Calendar to = swap ? selection0 : selection1;
                            to.set(Calendar.HOUR_OF_DAY, 23);
                            to.set(Calendar.MINUTE, 59);
                            to.set(Calendar.SECOND, 59);
                            to.set(Calendar.MILLISECOND, 999);

                            Calendar from = swap ? selection1 : selection0;
                            from.set(Calendar.HOUR_OF_DAY, 0);
                            from.set(Calendar.MINUTE, 0);
                            from.set(Calendar.SECOND, 0);
                            from.set(Calendar.MILLISECOND, 0);

                            listener.onTimeSpanSelected(swap ? selection1 : selection0, swap ? selection0 : selection1);
                        }
                        // The dialog is dismissed even without a listener. The lines below still
                        // run, but they only touch the closing dialog.
                        datePicker.dismiss();
                    }
                    selectionStart = false;
                    // currentDate switches before updateDate, so any date-change callback from
                    // that update writes into selection1 and not selection0.
                    currentDate = selection1;

                    int year0 = currentDate.get(Calendar.YEAR);
                    int month0 = currentDate.get(Calendar.MONTH);
                    int day0 = currentDate.get(Calendar.DAY_OF_MONTH);

                    datePicker.updateDate(year0, month0, day0);

                    datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setText(getString(android.R.string.ok));

                    updateTitle();
                }
            });

        }

    }
}
