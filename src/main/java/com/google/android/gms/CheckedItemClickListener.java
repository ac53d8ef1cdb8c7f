/*
 * Makes the checked text views named by the owner's currency ids behave as one choice: a click
 * clears the input, unchecks all of them in the container, checks the clicked view and stores its
 * text as the input's tag.
 */
package com.google.android.gms;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

public final class CheckedItemClickListener implements View.OnClickListener {
    public final CurrencyDialog owner;
    public final EditText input;
    public final View container;

    public CheckedItemClickListener(CurrencyDialog owner, EditText input, View container) {
        this.owner = owner;
        this.input = input;
        this.container = container;
    }

    public final void onClick(View view) {
        input.setText("");
        for (int id : owner.currencyIds) {
            ((CheckedTextView) container.findViewById(id)).setChecked(false);
        }
        CheckedTextView selected = (CheckedTextView) view;
        selected.setChecked(true);
        input.setTag(selected.getText().toString());
    }
}
