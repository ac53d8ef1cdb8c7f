/*
 * Shows a keypad dialog for entering a money amount and reports the result through
 * ValueChangedListener. Digit presses build up a long, which counts hundredths when the currency
 * uses decimals. After every change, updateAmountView turns it into valueAsDouble and the
 * formatted display. onCreateDialog runs load first, so usesDecimal and value are set before the
 * views are built. OK sends valueAsDouble, the optional neutral button sends 0, and cancelling
 * sends initialValue; each goes to the hosting activity if it implements the listener, otherwise
 * to the target fragment.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import com.google.analytics.tracking.android.EasyTracker;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountDialogFragment extends DialogFragment implements
	View.OnClickListener {

    /**
     * Digits are refused only once value exceeds this, so one more digit can still be appended
     * when value equals it.
     */
    private static final int MAX_VALUE = 99999999;

    /**
     * The entered digits as a whole number; for decimal currencies, 1234 means 12.34.
     */
    private long value;
    /**
     * The amount the dialog opened with, reported back unchanged on cancel.
     */
    private double initialValue;
    private double valueAsDouble;
    private TextView amountTextView;
    private TextView decimalView;
    private ImageButton deleteButton;

    private boolean usesDecimal = true;

    public interface ValueChangedListener {
	public void valueChanged(double value);
    }

    public static AmountDialogFragment newInstance() {
	AmountDialogFragment dialog = new AmountDialogFragment();
	return dialog;
    }

    public static AmountDialogFragment newInstance(int okString,
	    int neutralString, double value) {
	AmountDialogFragment dialog = new AmountDialogFragment();
	Bundle bundle = new Bundle();
	bundle.putInt("ok", okString);
	bundle.putInt("neutral", neutralString);
	// A zero amount is left out, so the keypad starts empty rather than showing 0.
	if (value != 0d)
	    bundle.putDouble("fullValue", value);
	dialog.setArguments(bundle);
	return dialog;
    }

    /**
     * Arguments seed value only on first creation; after recreation the saved bundle restores
     * value and initialValue instead.
     */
    public void load(Bundle savedInstanceState) {
	usesDecimal = SettingsUtil.instance(getActivity())
		.currencyUsesDecimal();

	if (savedInstanceState == null) {
	    if (getArguments() != null) {
		if (getArguments().containsKey("fullValue")) {
		    initialValue = getArguments().getDouble("fullValue");
		    // Only positive starting amounts preload the keypad.
		    if (initialValue > 0) {
			if (usesDecimal) {
			    // Rounded to hundredths, e.g. 12.345 becomes 1235 (12.35).
			    value = Math.round(100d * initialValue);
			} else {
			    // Without decimals the fraction is dropped, e.g. 12.9 becomes 12.
			    value = (long) initialValue;
			}
		    }
		}
	    }
	}

	if (savedInstanceState != null) {
	    if (savedInstanceState.containsKey("value")) {
		value = savedInstanceState.getLong("value");
	    }
	}

	if (savedInstanceState != null) {
	    if (savedInstanceState.containsKey("initialValue")) {
		initialValue = savedInstanceState.getDouble("initialValue");
	    }
	}
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
	load(savedInstanceState);

	// getDialog also calls updateAmountView, so the display is filled once the views exist.
	Dialog dialog = getDialog(getActivity());
	updateAmountView();
	return dialog;
    }

    private void setListeners(View root, int... ids) {
	for (int id : ids) {
	    root.findViewById(id).setOnClickListener(this);
	}
    }

    private void setTypeFaces(View root, Typeface tf, int... ids) {
	for (int id : ids) {
	    ((TextView) root.findViewById(id)).setTypeface(tf);
	}
    }

    public Dialog getDialog(final Activity activity) {
	Bundle args = getArguments();
	final int okText;
	final int neutralText;
	if (args != null) {
	    okText = args.getInt("ok", android.R.string.ok);
	    neutralText = args.getInt("neutral", 0);
	} else {
	    okText = android.R.string.ok;
	    neutralText = 0;
	}

	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	View view = LayoutInflater.from(activity).inflate(
		R.layout.fragment_dialog_amount, null);

	amountTextView = (TextView) view.findViewById(R.id.txt_amount);
	amountTextView.setTypeface(TypefaceManager.getThinTypeface(activity));
	deleteButton = (ImageButton) view.findViewById(R.id.btn_delete);
	decimalView = (TextView) view.findViewById(R.id.decimal);

	// If the locale's separator cannot be read, the layout's own decimal text stays and the
	// failure is only reported to analytics.
	DecimalFormatSymbols symbols;
	try {
	    symbols = new DecimalFormatSymbols(Locale.getDefault());
	    char separator = symbols.getDecimalSeparator();
	    decimalView.setText(separator + "00");
	} catch (Exception e) {
	    EasyTracker.getTracker().sendException(
		    "Failed to get decimal format", e, false);
	}

	setListeners(view, R.id.digit_0, R.id.digit_1, R.id.digit_2,
		R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6,
		R.id.digit_7, R.id.digit_8, R.id.digit_9);

	setTypeFaces(view, TypefaceManager.getThinTypeface(activity),
		R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3,
		R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7,
		R.id.digit_8, R.id.digit_9, R.id.decimal);

	decimalView.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The decimal key turns whole units into hundredths, e.g. entering 5 (shown 0.05), then
		// the key, gives 500, which is 5.00.
		value = value * 100;
		updateAmountView();
	    }
	});

	deleteButton.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// Integer division drops the last entered digit, e.g. 1234 becomes 123.
		value = value / 10;
		updateAmountView();
	    }
	});

	builder.setInverseBackgroundForced(true);
	builder.setTitle(null);
	builder.setView(view);
	builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {

	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		// The activity takes precedence; if neither the activity nor the target fragment
		// implements the listener, nothing is reported.
		if (activity instanceof ValueChangedListener) {
		    ((ValueChangedListener) activity)
			    .valueChanged(valueAsDouble);
		} else if (getTargetFragment() != null
			&& getTargetFragment() instanceof ValueChangedListener) {
		    ((ValueChangedListener) getTargetFragment())
			    .valueChanged(valueAsDouble);
		}
	    }
	});

	if (neutralText != 0) {
	    builder.setNeutralButton(neutralText,
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			    if (activity instanceof ValueChangedListener) {
				((ValueChangedListener) activity)
					.valueChanged(0d);
			    } else if (getTargetFragment() != null
				    && getTargetFragment() instanceof ValueChangedListener) {
				((ValueChangedListener) getTargetFragment())
					.valueChanged(0d);
			    }
			}
		    });
	}

	builder.setNegativeButton(android.R.string.cancel,
		new DialogInterface.OnClickListener() {

		    @Override
		    public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		    }
		});

	updateAmountView();

	Dialog dialog = builder.create();
	return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
	super.onCancel(dialog);
	Activity activity = getActivity();
	if (activity != null) {
	    if (activity instanceof ValueChangedListener) {
		((ValueChangedListener) activity).valueChanged(initialValue);
	    } else if (getTargetFragment() != null
		    && getTargetFragment() instanceof ValueChangedListener) {
		((ValueChangedListener) getTargetFragment())
			.valueChanged(initialValue);
	    }
	}
    }

    @Override
    public void onClick(View view) {
	// Guards against the long growing without bound; further digits are ignored.
	if (value > MAX_VALUE) {
	    return;
	}

	// Each digit view's tag holds its digit as a string.
	int digit = Integer.parseInt((String) view.getTag());
	value = (value * 10) + digit;
	updateAmountView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
	super.onSaveInstanceState(bundle);
	// Saved so that load restores the typed amount and the original amount after recreation.
	bundle.putLong("value", value);
	bundle.putDouble("initialValue", initialValue);
    }

    private void updateAmountView() {
	if (usesDecimal) {
	    // The decimal key is offered only while one or two digits are entered, i.e. while the
	    // amount is below 1.00.
	    decimalView.setVisibility(value > 0 && value < 100 ? View.VISIBLE
		    : View.INVISIBLE);

	    BigDecimal amount = new BigDecimal(value);
	    // Dividing by 100 turns hundredths into the amount, e.g. 1234 gives 12.34.
	    valueAsDouble = amount.divide(new BigDecimal(100)).doubleValue();

	} else {
	    valueAsDouble = value;
	}

	amountTextView
		.setText(SettingsUtil.instance(getActivity()).format(
			valueAsDouble, true));
	// Nothing to delete at zero.
	deleteButton.setEnabled(value == 0 ? false : true);
    }

}
