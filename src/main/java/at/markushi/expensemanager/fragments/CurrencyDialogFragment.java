/*
 * Builds a dialog for choosing the currency symbol and its formatting flags, then passes the
 * choice to the host activity as a CurrencyChangedListener. The chosen symbol is kept in the
 * custom field's tag. Tapping one of seven preset buttons clears the field and writes the button
 * text there, while typing writes the field text there and unchecks every preset. The checkboxes
 * and the starting selection come from SettingsUtil, and OK forwards the tag with the three
 * checkbox states. The static getDialog builds the dialog without a fragment instance, and a
 * non-null listener replaces the default preset handling.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.SettingsUtil;

public class CurrencyDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface CurrencyChangedListener {
        void onCurrencyChanged(String currency, boolean usesDecimal, boolean symbolBeforeAmount, boolean decimalInputEnabled);
    }

    public static CurrencyDialogFragment newInstance() {
        CurrencyDialogFragment dialog = new CurrencyDialogFragment();
        return dialog;
    }

    /**
     * Passes this fragment as the preset listener, so preset clicks reach the empty onClick below
     * rather than the default handler.
     */
    @Override
    public Dialog getDialog() {
        return getDialog(getActivity(), this);
    }

    public static Dialog getDialog(final Activity activity, View.OnClickListener listener) {
        final View root = LayoutInflater.from(activity).inflate(R.layout.fragment_dialog_currency, null);
        final EditText edtCustomCurrency = (EditText) root.findViewById(R.id.edt_custom_currency);
        final CheckBox useDecimals = (CheckBox) root.findViewById(R.id.currency_with_decimals);
        final CheckBox symbolBefore = (CheckBox) root.findViewById(R.id.currency_symbol_before);
        final CheckBox decimalInput = (CheckBox) root.findViewById(R.id.currency_use_decimal_input);


        final String currentCurrency = SettingsUtil.instance(activity).getCurrency();
        final boolean currencyUsesDecimals = SettingsUtil.instance(activity).currencyUsesDecimal();
        final boolean currencySymbolBeforeAmount = SettingsUtil.instance(activity).currencySymbolBeforeAmount();
        final boolean decimalInputEnabled = SettingsUtil.instance(activity).isDecimalInputEnabled();

        useDecimals.setChecked(currencyUsesDecimals);
        symbolBefore.setChecked(currencySymbolBeforeAmount);
        decimalInput.setChecked(decimalInputEnabled);
        // Seeding the tag means OK returns the current currency when the user changes nothing.
        edtCustomCurrency.setTag(currentCurrency);

        // A currency that matches a preset's text checks that preset; otherwise it is shown in the
        // custom field.
        if (!checkView(root, currentCurrency,
                R.id.btn_currency_1,
                R.id.btn_currency_2,
                R.id.btn_currency_3,
                R.id.btn_currency_4,
                R.id.btn_currency_5,
                R.id.btn_currency_6,
                R.id.btn_currency_7
        )) {
            // This setText runs before the watcher is attached, so it neither unchecks the presets
            // nor rewrites the tag.
            edtCustomCurrency.setText(currentCurrency);
        }

        edtCustomCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit becomes the pending currency; emptying the field leaves an empty string
                // in the tag.
                edtCustomCurrency.setTag(edtCustomCurrency.getText().toString());
                unCheckViews(root,
                        R.id.btn_currency_1,
                        R.id.btn_currency_2,
                        R.id.btn_currency_3,
                        R.id.btn_currency_4,
                        R.id.btn_currency_5,
                        R.id.btn_currency_6,
                        R.id.btn_currency_7
                );
            }
        });


        setDefaultOnClickListeners(root, listener == null ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field fires the watcher, which empties the tag and unchecks
                        // all presets, so the tag has to be written afterwards from the tapped
                        // button.
                        edtCustomCurrency.setText("");
                        unCheckViews(root,
                                R.id.btn_currency_1,
                                R.id.btn_currency_2,
                                R.id.btn_currency_3,
                                R.id.btn_currency_4,
                                R.id.btn_currency_5,
                                R.id.btn_currency_6,
                                R.id.btn_currency_7
                        );
                        ((CheckedTextView) v).setChecked(true);
                        String currency = ((CheckedTextView) v).getText().toString();
                        edtCustomCurrency.setTag(currency);
                    }
                } : listener,
                R.id.btn_currency_1,
                R.id.btn_currency_2,
                R.id.btn_currency_3,
                R.id.btn_currency_4,
                R.id.btn_currency_5,
                R.id.btn_currency_6,
                R.id.btn_currency_7
        );

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.currency);
        builder.setView(root);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText currencyView = ((EditText) root.findViewById(R.id.edt_custom_currency));
                // The tag holds either the last preset tapped or the last text typed, whichever
                // came later.
                String currency = currencyView.getTag().toString();
                onCurrencySelected(activity, currency, useDecimals.isChecked(), symbolBefore.isChecked(),decimalInput.isChecked());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setInverseBackgroundForced(true);

        return builder.create();
    }

    /**
     * Checks the first preset whose text equals newCurrency and stops there; false means no preset
     * matched. Every id must name a CheckedTextView.
     */
    private static boolean checkView(View rootView, String newCurrency, int... ids) {
        for (int id : ids) {
            if (((CheckedTextView) rootView.findViewById(id)).getText().equals(newCurrency)) {
                ((CheckedTextView) rootView.findViewById(id)).setChecked(true);
                return true;
            }
        }
        return false;
    }

    private static void unCheckViews(View rootView, int... ids) {
        for (int id : ids) {
            ((CheckedTextView) rootView.findViewById(id)).setChecked(false);
        }
    }

    /**
     * One listener instance serves all the presets, and the default listener tells them apart by
     * the view it receives.
     */
    private static void setDefaultOnClickListeners(View rootView, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Does nothing if the activity is gone or finishing, or if the currency is null. Otherwise the
     * activity must implement CurrencyChangedListener, or the cast throws ClassCastException.
     */
    private static void onCurrencySelected(Activity activity, String newCurrency, boolean useDecimals, boolean symbolBefore, boolean decimalInput) {
        if (activity == null || activity.isFinishing() || newCurrency == null) return;
        ((CurrencyChangedListener) activity).onCurrencyChanged(newCurrency, useDecimals, symbolBefore, decimalInput);
    }
}
