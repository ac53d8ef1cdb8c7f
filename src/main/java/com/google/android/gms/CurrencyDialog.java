/*
 * Builds an alert dialog for choosing the currency format. It reads the saved currency, the
 * decimals flag and the symbol position from settings. It then checks the first of eight preset
 * buttons whose text equals the saved currency, or otherwise puts the currency in the custom
 * field. Finally it wires a text watcher on that field, one click listener shared by the presets,
 * and an OK listener that receives the view, activity and both checkboxes.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.R;

public class CurrencyDialog extends DialogFragment {

    /**
     * Ids of the preset buttons; both loops in onCreateDialog walk this array.
     */
    public final int[] currencyIds = {
            R.id.btn_currency_1, R.id.btn_currency_2,
            R.id.btn_currency_3, R.id.btn_currency_4,
            R.id.btn_currency_5, R.id.btn_currency_6,
            R.id.btn_currency_7, R.id.btn_currency_8
    };

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        dm settings = dm.Aux(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.dialog_currency, null);
        final EditText customCurrencyEditText = (EditText) view.findViewById(R.id.edt_custom_currency);

        final CheckBox currencyWithDecimals = (CheckBox) view.findViewById(R.id.currency_with_decimals);
        final CheckBox currencySymbolBeforeAmount = (CheckBox) view.findViewById(R.id.currency_symbol_before);

        String currency = (String) settings.aux(PreferenceKeys.CURRENCY);
        boolean withDecimals = (Boolean) settings.aux(PreferenceKeys.CURRENCY_USES_DECIMALS);
        boolean symbolBeforeAmount = (Boolean) settings.aux(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT);

        currencyWithDecimals.setChecked(withDecimals);
        currencySymbolBeforeAmount.setChecked(symbolBeforeAmount);
        customCurrencyEditText.setTag(currency);
        boolean foundCurrency = false;

        for (int currencyId : currencyIds) {
            if (((CheckedTextView) view.findViewById(currencyId)).getText().equals(currency)) {
                ((CheckedTextView) view.findViewById(currencyId)).setChecked(true);
                foundCurrency = true;
                break;
            }
        }

        // A currency that matches no preset still appears, in the custom field.
        if (!foundCurrency) {
            customCurrencyEditText.setText(currency);
        }

        // The watcher is added after the setText above, so filling in the saved value does not
        // trigger it.
        customCurrencyEditText.addTextChangedListener(new CurrencyTextWatcher(this, customCurrencyEditText, view));
        final CheckedItemClickListener currencyClickListener = new CheckedItemClickListener(this, customCurrencyEditText, view);

        for (int currencyId : currencyIds) {
            view.findViewById(currencyId).setOnClickListener(currencyClickListener);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.currency);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok,
                new CurrencyConfirmListener(this, view, activity, currencyWithDecimals, currencySymbolBeforeAmount));
        // Cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setInverseBackgroundForced(true);
        return builder.create();
    }
}
