package com.google.android.gms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

/**
 * Typing a custom currency unchecks every preset and keeps the typed text in the input's tag.
 */
public final class CurrencyTextWatcher implements TextWatcher {
    public final CurrencyDialog owner;
    public final EditText input;
    public final View container;

    public CurrencyTextWatcher(CurrencyDialog owner, EditText input, View container) {
        this.owner = owner;
        this.input = input;
        this.container = container;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        input.setTag(input.getText().toString());
        for (int id : owner.currencyIds) {
            ((CheckedTextView) container.findViewById(id)).setChecked(false);
        }
    }
}
