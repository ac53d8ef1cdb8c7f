/*
 * Shows a keypad dialog for typing a money amount and reports the result to the host activity or
 * target fragment that implements AmountDialogFragment.ValueChangedListener. The amount is held as
 * an integer part plus a fraction, decimalValue over decimalDivider (1, 10 or 100), and
 * decimalMode decides which part new digits extend. onCreate reads the currency's decimal setting
 * before onCreateDialog calls load, which seeds the parts from the arguments or from saved state.
 * getDialog then binds the views that updateAmountView writes to. OK reports the typed amount, the
 * neutral button reports 0, and cancelling reports the amount the dialog started with.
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

public class AmountDialogFragmentWithDecimals extends DialogFragment implements View.OnClickListener {

    /**
     * Digits are accepted only while the integer part is at most this value, and the check runs
     * before the new digit is appended.
     */
    private static final int MAX_VALUE = 99999999;

    /**
     * Amount the dialog opened with; onCancel reports it back unchanged, and it survives
     * recreation through the saved state.
     */
    private double initialValue;
    /**
     * Total last computed by updateAmountView; the OK button reports this value without
     * recomputing it.
     */
    private double valueAsDouble;
    private TextView amountTextView, decimalView;

    /**
     * Starts true but onCreate replaces it from the currency setting; when false, load parses no
     * fraction from the argument and the separator key gets no listener.
     */
    private boolean usesDecimal = true;
    // Integer part
    private long value = 0;
    /**
     * Fraction digits typed so far, held as a whole number; with decimalDivider 100, a
     * decimalValue of 5 means 0.05.
     */
    private long decimalValue = 0;
    /**
     * Ten to the power of the number of fraction digits entered: 1 right after the separator, 10
     * after one digit, 100 after two.
     */
    private long decimalDivider = 1;
    /**
     * True once the separator is pressed or the start value has a fraction; the digit and delete
     * keys then act on the fraction.
     */
    private boolean decimalMode = false;

    private ImageButton deleteButton;

    /**
     * Creates the dialog without arguments, so it shows the default OK label, has no neutral
     * button and starts from zero.
     */
    public static AmountDialogFragmentWithDecimals newInstance() {
        AmountDialogFragmentWithDecimals dialog = new AmountDialogFragmentWithDecimals();
        return dialog;
    }

    /**
     * okString and neutralString are string resource ids, and a neutral id of 0 hides that button.
     * A value of 0 is not stored, so the dialog then starts from zero.
     */
    public static AmountDialogFragmentWithDecimals newInstance(int okString, int neutralString, double value) {
        AmountDialogFragmentWithDecimals dialog = new AmountDialogFragmentWithDecimals();
        Bundle args = new Bundle();
        args.putInt("ok", okString);
        args.putInt("neutral", neutralString);
        if (value != 0)
            args.putDouble("fullValue", value);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Arguments are used only on first creation. When saved state exists, its four entry fields
     * win, and initialValue is restored separately.
     */
    public void load(Bundle savedInstanceState) {
        // when we do not have a savedInstanceState, but an "initial" value,
        // we extract the whole value
        if (savedInstanceState == null && getArguments() != null && getArguments().containsKey("fullValue")) {
            initialValue = getArguments().getDouble("fullValue");
            // A start value of zero or below leaves the entry fields at zero.
            if (initialValue > 0) {
                if (usesDecimal) {
                    // Casting truncates toward zero and keeps the integer part, e.g. 12 for 12.5.
                    value = (long)initialValue;
                    // BigDecimal.valueOf uses the double's shortest decimal string, so the
                    // fraction is taken from it exactly: 12.5 leaves a remainder of 0.5, which
                    // times 100 is 50, and 12.05 gives 5. longValue drops any third or later
                    // fraction digit.
                    decimalValue = BigDecimal.valueOf(initialValue).divideAndRemainder(BigDecimal.ONE)[1].multiply(new BigDecimal(100)).longValue();
                    if(decimalValue !=0) {
                        // A trailing zero is stripped so the stored digits match what would have
                        // been typed: 50 becomes 5 over 10, shown as 12.5, while 34 stays 34 over
                        // 100.
                        if (decimalValue % 10 == 0) {
                            decimalValue /= 10;
                            decimalDivider = 10;
                        } else {
                            decimalDivider = 100;
                        }
                        decimalMode = true;
                    } else {
                        decimalMode = false;
                    }
                } else {
                    value = (long)initialValue;
                }
            }
        }
        // when we have a saved instance, use this for the current value
        if (savedInstanceState != null && savedInstanceState.containsKey("value")) {
            value = savedInstanceState.getLong("value");
            decimalValue = savedInstanceState.getLong("decimalValue");
            decimalDivider = savedInstanceState.getLong("decimalDivider");
            decimalMode = savedInstanceState.getBoolean("decimalMode");
            }

        // always load the initial value again
        if (savedInstanceState != null && savedInstanceState.containsKey("initialValue"))
            initialValue = savedInstanceState.getDouble("initialValue");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, because load and getDialog both branch on usesDecimal.
        usesDecimal = SettingsUtil.instance(getActivity()).currencyUsesDecimal();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        load(savedInstanceState);

        Dialog dialog = getDialog(getActivity());

        // updateAmountView needs the views that getDialog binds, so it can run only after that
        // call.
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

    /**
     * Builds the AlertDialog and binds amountTextView, decimalView and deleteButton for
     * updateAmountView. Without arguments it falls back to the platform OK label and no neutral
     * button.
     */
    public Dialog getDialog(final Activity activity) {
        int okText = 0, neutralText = 0;
        Bundle args = getArguments();
        if (args != null) {
            okText = args.getInt("ok", android.R.string.ok);
            neutralText = args.getInt("neutral", 0);
        } else {
            okText = android.R.string.ok;
            neutralText = 0;
        }


            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_dialog_amount, null);

        amountTextView = (TextView) view.findViewById(R.id.txt_amount);
        amountTextView.setTypeface(TypefaceManager.getThinTypeface(activity));
        deleteButton = (ImageButton) view.findViewById(R.id.btn_delete);
        decimalView = (TextView) view.findViewById(R.id.decimal);

        // Show decimal separator based on the selected Locale
        if (usesDecimal) {
            try {
                // The separator follows the device's default locale. If reading it throws, a dot
                // is shown and the exception is sent to analytics as non-fatal.
                char separator = new DecimalFormatSymbols(Locale.getDefault()).getDecimalSeparator();
                decimalView.setText(String.valueOf(separator));
            } catch (Exception e) {
                decimalView.setText(".");
                EasyTracker.getTracker().sendException("Failed to get decimal format", e, false);
            }
        } else {
           // Without decimals the separator key is blanked, disabled and given no listener below,
           // so tapping it cannot switch on decimalMode.
           decimalView.setText("");
           decimalView.setEnabled(false);
        }

        // Digit keys route to this fragment's onClick, which reads each digit from the view's tag.
        setListeners(view,
                R.id.digit_0,
                R.id.digit_1,
                R.id.digit_2,
                R.id.digit_3,
                R.id.digit_4,
                R.id.digit_5,
                R.id.digit_6,
                R.id.digit_7,
                R.id.digit_8,
                R.id.digit_9
        );

        setTypeFaces(view, TypefaceManager.getThinTypeface(activity),
                R.id.digit_0,
                R.id.digit_1,
                R.id.digit_2,
                R.id.digit_3,
                R.id.digit_4,
                R.id.digit_5,
                R.id.digit_6,
                R.id.digit_7,
                R.id.digit_8,
                R.id.digit_9,
                R.id.decimal
        );

        if(usesDecimal) {
            decimalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only switches the mode: decimalDivider stays 1 until a fraction digit is
                    // typed, so the display does not change yet.
                    decimalMode = true;
                }
            });
        }

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The divider steps from 100 to 10 to 1. One more delete drives it to 0, which
                // leaves decimal mode, resets the divider to 1 and drops an integer digit in the
                // same press. Example: 12.3 becomes 12 (divider 1, still in decimal mode), then 1.
                if(decimalMode) {
                    decimalValue = decimalValue / 10;
                    decimalDivider = decimalDivider / 10;
                    if (decimalDivider == 0) {
                        decimalMode = false;
                        decimalDivider = 1;
                        value = (value / 10);
                    }
                } else {
                    value = (value / 10);
                }
                updateAmountView();
            }
        });

        builder.setInverseBackgroundForced(true);
        builder.setTitle(null);
        builder.setView(view);
        // Reports valueAsDouble to the activity first and then to the target fragment; if neither
        // implements the listener, nothing is reported.
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (activity instanceof AmountDialogFragment.ValueChangedListener) {
                    ((AmountDialogFragment.ValueChangedListener) activity).valueChanged(valueAsDouble);
                } else if (getTargetFragment() != null && getTargetFragment() instanceof AmountDialogFragment.ValueChangedListener) {
                    ((AmountDialogFragment.ValueChangedListener) getTargetFragment()).valueChanged(valueAsDouble);
                }
            }
        });

        if (neutralText != 0)
            builder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (activity instanceof AmountDialogFragment.ValueChangedListener) {
                        ((AmountDialogFragment.ValueChangedListener) activity).valueChanged(0);
                    } else if (getTargetFragment() != null && getTargetFragment() instanceof AmountDialogFragment.ValueChangedListener) {
                        ((AmountDialogFragment.ValueChangedListener) getTargetFragment()).valueChanged(0);
                    }
                }
            });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel() triggers this fragment's onCancel, which reports initialValue.
                dialog.cancel();
            }
        });

        updateAmountView();
        Dialog d = builder.create();
        return d;
    }

    /**
     * Runs whenever the dialog is cancelled and hands the starting amount back to the listener; it
     * is skipped when the fragment has no activity.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        final Activity activity = getActivity();
        if (activity != null) {
            if (activity instanceof AmountDialogFragment.ValueChangedListener) {
                ((AmountDialogFragment.ValueChangedListener) activity).valueChanged(initialValue);
            } else if (getTargetFragment() != null && getTargetFragment() instanceof AmountDialogFragment.ValueChangedListener) {
                ((AmountDialogFragment.ValueChangedListener) getTargetFragment()).valueChanged(initialValue);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each digit view's tag must be a string holding one digit. Example: with value 12 in
        // decimal mode, pressing 3 gives 3 over 10 (12.3), pressing 4 gives 34 over 100 (12.34),
        // and a further digit is ignored because the divider has reached 100.
        if (value <= MAX_VALUE) {
            int number = Integer.parseInt((String) v.getTag());
            if(decimalMode) {
                if (decimalDivider < 100) {
                    decimalValue = decimalValue * 10 + number;
                    decimalDivider *= 10;
                }
            } else {
                value = value * 10 + number;
            }
            updateAmountView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match those read in load.
        bundle.putLong("value", value);
        bundle.putLong("decimalValue", decimalValue);
        bundle.putLong("decimalDivider", decimalDivider);
        bundle.putDouble("initialValue", initialValue);
        bundle.putBoolean("decimalMode", decimalMode);
    }

    private void updateAmountView() {
        BigDecimal integerPart = new BigDecimal(value);
        BigDecimal decimalPart = new BigDecimal(decimalValue);
        // The divisor is always 1, 10 or 100, so the BigDecimal division is exact and never throws
        // for a non-terminating result.
        decimalPart = decimalPart.divide(new BigDecimal(decimalDivider));

        valueAsDouble = (integerPart.add(decimalPart).doubleValue());
        amountTextView.setText(SettingsUtil.instance(getActivity()).format(valueAsDouble, true));

        // decimalDivider != 1 also enables delete for typed fraction zeros: on an empty amount,
        // pressing the separator and then 0 leaves decimalValue 0 but the divider at 10.
        deleteButton.setEnabled(decimalValue != 0 || value !=0 || decimalDivider != 1);
    }
}
