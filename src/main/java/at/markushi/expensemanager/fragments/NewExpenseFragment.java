/*
 * Edits the transaction held by NewExpenseActivity rather than keeping its own copy. It builds one
 * list with the amount in a header, categories in the middle, and the note and date in a footer.
 * updateUi copies the activity's transaction into the views on resume. saveUi copies the views
 * back, and validates when asked. The amount dialog and the calendar picker report back through
 * valueChanged and onDaySelected, which write the transaction and refresh the views. Every method
 * does nothing when getBill finds no usable activity.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.adapters.CategoryAdapter;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.data.Transaction;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.DateHelper;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;
import java.util.List;

public class NewExpenseFragment extends SherlockFragment implements AmountDialogFragment.ValueChangedListener, CalendarPickerDialogFragment.DayPickedListener {

    Button selectDateButton;

   	EditText noteText;

   	TextView amountTextView;

   	/**
   	 * Formats the transaction date for the date button.
   	 */
   	DateHelper dateHelper;

   	private CategoryAdapter categoryAdapter;

    private View currentSelectedDayView;

    Dialog tempDialog;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

   		dateHelper = new DateHelper();
	}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View header = inflater.inflate(R.layout.fragment_new_expense_header, null);
        View footer = inflater.inflate(R.layout.fragment_new_expense_footer, null);
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_new_expense, null);
        // Header and footer are added as non-selectable. Item clicks are forwarded by view, not
        // position, so the header offset does not matter.
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);

        amountTextView = (TextView) header.findViewById(R.id.txt_amount);

    	noteText = (EditText) footer.findViewById(R.id.edt_note);

        selectDateButton = (Button) footer.findViewById(R.id.btn_select_date);
        selectDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onChangeDate(arg0);
            }
        });


        List<Category> categories = Store.getInstance().getCategories(true);

        categoryAdapter = new CategoryAdapter(getActivity(), R.id.fragment_new_bill_category_list, 0, categories);
        listView.setAdapter(categoryAdapter);

        amountTextView.setText("");
        amountTextView.setTypeface(TypefaceManager.getLightTypeface(getActivity()));

        // Opens the amount dialog preset with the transaction's amount, or 0 if there is none; the
        // decimal or whole-number variant follows the settings.
        amountTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Transaction t = getBill();

                double currentAmount = 0;
                if (t != null) {
                    currentAmount = t.amount;
                }

                if (SettingsUtil.instance(getActivity()).isDecimalInputEnabled()) {
                    AmountDialogFragmentWithDecimals.newInstance(android.R.string.ok, 0, currentAmount).show(getFragmentManager(), null);
                } else {
                    AmountDialogFragment.newInstance(android.R.string.ok, 0, currentAmount).show(getFragmentManager(), null);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listview, View view, int position, long id) {
                // Passes the clicked row view to the adapter, which handles the category selection
                // itself.
                categoryAdapter.onClick(view);
            }
        });

        return listView;
    }

	@Override
	public void onResume() {
		super.onResume();

   		updateUi();
	}

   	/**
   	 * Returns null when detached, when the activity is finishing, or when the host is not a
   	 * NewExpenseActivity.
   	 */
   	private Transaction getBill() {
   		Activity activity = getActivity();
   		if(activity != null && !activity.isFinishing() && activity instanceof NewExpenseActivity) {
   			return ((NewExpenseActivity) activity).getBill();
   		}
   		else {
   			return null;
   		}
   	}

   	public void onChangeDate(View v) {
        EasyTracker.getTracker().sendEvent("Clicks", "Button", "ChangeBillDate", 0L);
		Transaction bill = getBill();
   		if(bill != null) {
            // The picker starts on the transaction's date and targets this fragment, so the chosen
            // day arrives in onDaySelected.
            DialogFragment cpd = CalendarPickerDialogFragment.newInstance(bill.recorded);
            cpd.setTargetFragment(this, 0);
            cpd.show(getFragmentManager(), "calendar");
   		}
   	}
   	
   	@Override
   	public void onSaveInstanceState(final Bundle savedInstanceState) {
   		super.onSaveInstanceState(savedInstanceState);
   		
   		// Writes the current inputs into the activity's transaction without showing errors.
   		saveUi(false);
   	}
   	
   	public Transaction saveUi(final boolean showErrors) {
   		Transaction bill = getBill();
   		if(bill != null) {
   	   		// The adapter's selection supplies the category; when none is selected the transaction
   	   		// gets category id 1.
   	   		bill.categoryId = categoryAdapter.getSelectedItem().id;

            // no category selected: store the expense with category id 1
            if(bill.categoryId == 0) {
                bill.categoryId = 1;
            }


   	   		try {
   	   			// The amount is read from the view's tag, set only by valueChanged. Before any
   	   			// amount is entered the tag is null, unboxing it throws, and the amount becomes 0.
   	   			bill.amount = (Double)amountTextView.getTag();
   	   		} catch(Exception ex) {
   	   			// no valid amount set, treat it as zero
   	   			bill.amount = 0.0d;
   	   		}
   	   		bill.note = noteText.getText().toString();
   	   		
   	   		// The errors only mark the view; the transaction is still returned, so callers must
   	   		// check the amount themselves. Example: 0 gives missing_input, while 0.005 or a
   	   		// negative amount gives invalid_input.
   	   		if(showErrors) {
	   	   		if(bill.amount == 0) {
	   	   			amountTextView.setError(getString(R.string.missing_input));
	   	   			amountTextView.requestFocus();
	   	   		}
	   	   		else if(bill.amount < 0.01f) {
	   	   			amountTextView.setError(getString(R.string.invalid_input));
	   	   			amountTextView.requestFocus();
	   	   		}
   	   		}
   		} else {
   			bill = null;
   		}
   		
   		return bill;
   	}

	public void updateDate(final int year, final int month, final int day) {
		Transaction bill = getBill();
		if(bill != null) {
			// Starts from the current time, so only the date changes and the time of day stays as
			// now; month is zero-based per Calendar.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, day);
			bill.recorded = c;

			updateUi();
		}
	}

	public void updateUi() {
		Transaction bill = getBill();
		if(bill != null) {
			if(bill.recorded != null) {
	   			selectDateButton.setText(dateHelper.getNiceDate(getActivity(), bill.recorded));
			}
			// Only a positive amount is pushed through valueChanged, which also sets the tag and
			// clears any error. A category id of 0 means none chosen, so the adapter selection is
			// left alone.
			if(bill.amount > 0) {
				valueChanged(bill.amount);
			}
			if(bill.note != null) {
				noteText.setText(bill.note);
			}
			if(bill.categoryId != 0) {
                categoryAdapter.setSelectedItem(bill.categoryId);
			}
		}
	}
	
	public static NewExpenseFragment newInstance() {
	   NewExpenseFragment f = new NewExpenseFragment();
	   return f;
	}

	@Override
	public void valueChanged(double newValue) {
  		Transaction bill = getBill();
		if(bill != null) {
			bill.amount = newValue;
	   		// Displays the formatted amount and keeps the raw value in the tag so saveUi can read
	   		// it back exactly.
	   		amountTextView.setText(SettingsUtil.instance(getActivity()).format((Double)bill.amount, true));
	   		amountTextView.setTag(newValue);
	   		amountTextView.setError(null);
		}
	}

    View.OnClickListener daySelectedListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Calendar day = (Calendar) view.getTag();
            view.setSelected(true);
            if(currentSelectedDayView != null) {
                currentSelectedDayView.setBackgroundColor(0);
            }
            currentSelectedDayView = view;
            currentSelectedDayView.setBackgroundColor(0xFF4FC5F1);

            Transaction transaction = getBill();
            if(transaction != null) {
                transaction.recorded = day;
            }

            updateUi();
        }
    };

    @Override
    public void onDaySelected(Calendar calendar) {
        Transaction bill = getBill();
        if(bill != null) {
            // Stores a clone so later changes to the picker's calendar do not alter the
            // transaction.
            bill.recorded = (Calendar) calendar.clone();
            updateUi();
        }
    }
}
