/*
 * Lets the user edit the income transaction that belongs to the host NewIncomeActivity. Every read
 * and write goes through getBill, which returns null unless the host is a live NewIncomeActivity,
 * so each handler does nothing otherwise. The user enters the amount in an amount dialog, decimal
 * or whole-number depending on settings, whose result goes through valueChanged. The date comes
 * from a calendar picker that reports through onDaySelected. Both write into the transaction and
 * refresh the views. updateUi copies the transaction into the views on each resume, and saveUi
 * copies the views back into it.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.NewIncomeActivity;
import at.markushi.expensemanager.data.Transaction;
import at.markushi.expensemanager.util.DateHelper;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;

/**
 * Fragment to create a new income
 */
public class NewIncomeFragment extends SherlockFragment implements AmountDialogFragment.ValueChangedListener, CalendarPickerDialogFragment.DayPickedListener {

    /**
     * Shows the formatted amount, while its tag holds the raw Double written by valueChanged;
     * saveUi reads the number from the tag, not the text.
     */
    TextView amountTextView;
    EditText noteText;
    Button selectDateButton;
    DateHelper dateHelper;

    /**
     * Creates a new NewIncomeFragment
     * @return a new NewIncomeFragment
     */
    public static NewIncomeFragment newInstance() {
        NewIncomeFragment f = new NewIncomeFragment();
        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onCreateView and the first updateUi call in
        // onResume.
        dateHelper = new DateHelper();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_income, null);
        amountTextView = (TextView)root.findViewById(R.id.txt_amount);
        noteText = (EditText)root.findViewById(R.id.edt_note);

        // hook up the date button
        selectDateButton = (Button) root.findViewById(R.id.btn_select_date);
        selectDateButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                onChangeDate(v);
            }
        });

        // Starts empty; a number appears only after valueChanged runs, for example from updateUi
        // when the stored amount is above zero.
        amountTextView.setText("");
        amountTextView.setTypeface(TypefaceManager.getLightTypeface(getActivity()));
        amountTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (SettingsUtil.instance(getActivity()).isDecimalInputEnabled())
                    AmountDialogFragmentWithDecimals.newInstance().show(getFragmentManager(), null);
                else
                    AmountDialogFragment.newInstance().show(getFragmentManager(), null);
            }
        });

        return root;
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshing on every resume shows values that changed while the fragment was in the
        // background.
        updateUi();
    }

    private Transaction getBill() {
        Transaction result = null;
        Activity hostActivity = getActivity();
        // The isFinishing check keeps a closing activity's transaction from being edited or shown.
        if (hostActivity != null && !hostActivity.isFinishing() && hostActivity instanceof NewIncomeActivity) {
            result = ((NewIncomeActivity)hostActivity).getBill();
        }
        return result;
    }

    public void onChangeDate(View sender) {
        EasyTracker.getTracker().sendEvent("Clicks", "Button", "ChangeBillDate", 0L);
        Transaction current = getBill();
        if (current != null) {
            // show picker here
            DialogFragment calendar = CalendarPickerDialogFragment.newInstance(current.recorded == null ? Calendar.getInstance() : current.recorded);
            calendar.setTargetFragment(this, 0);
            calendar.show(getFragmentManager(), "calendar");
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the views into the transaction without validating, so saving state never sets an
        // error on the amount field.
        saveUi(false);
    }

    /**
     * Saves with validation. The transaction is returned even when an error is shown, so the
     * caller must check the amount itself.
     */
    public Transaction saveUi() {
        return saveUi(true);
    }

    private Transaction saveUi(boolean validate) {
        Transaction result = getBill();

        if (result != null) {
            // Every income is stored with category -1.
            result.categoryId = -1;

            try {
                // If the tag is missing or is not a Double, the exception is swallowed and the
                // amount falls back to 0.
                result.amount = (Double)amountTextView.getTag();
            } catch (Exception ignore) {
                result.amount = 0d;
            }
            result.note = noteText.getText().toString();

            // Amount 0 shows missing_input. A nonzero amount below 0.01, for example 0.005 or a
            // negative value, shows invalid_input.
            if (validate && result.amount == 0)
            {
                amountTextView.setError(getString(R.string.missing_input));
                amountTextView.requestFocus();
            }
            else if (validate && result.amount < 0.01f)
            {
                amountTextView.setError(getString(R.string.invalid_input));
                amountTextView.requestFocus();
            }
        }
        return result;
    }

    public void updateUi() {
        Transaction current = getBill();
        if (current != null)
        {
            // update date button
            if (current.recorded != null)
                selectDateButton.setText(dateHelper.getNiceDate(getActivity(), current.recorded));

            // update Amount
            if (current.amount > 0d)
                valueChanged(current.amount);
            if (current.note != null)
                noteText.setText(current.note);
        }
    }

    @Override
    public void valueChanged(double newValue) {
        // Writes the amount into the transaction, shows it formatted with the app's settings,
        // stores the raw value as the tag for saveUi, and clears any earlier validation error.
        Transaction current = getBill();
        if (current != null) {
            current.amount = newValue;
            amountTextView.setText(SettingsUtil.instance(getActivity()).format(current.amount, true));
            amountTextView.setTag(newValue);
            amountTextView.setError(null);
        }
    }

    @Override
    public void onDaySelected(Calendar day) {
        Transaction current = getBill();
        if (current != null && day != null) {
            // Cloning keeps later changes to the picker's Calendar from moving the transaction's
            // date.
            current.recorded = (Calendar)day.clone();
            updateUi();
        }
    }

}
