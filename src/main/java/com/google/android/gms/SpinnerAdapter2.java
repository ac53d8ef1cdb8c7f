/*
 * Spinner adapter with two modes chosen by the constructor. Kind 0 shows a caller-supplied list of
 * Cycle items by their name resource, and kind 1 shows a fixed two-entry list of the expense and
 * income strings. Both modes reuse a row view that is passed in, inflate one otherwise, and then
 * write the text into its text1 view. getCount returns the size of items in both modes.
 */
package com.google.android.gms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;

import java.util.ArrayList;

public final class SpinnerAdapter2
extends ArrayAdapter {
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final int kind;

    /**
     * The list is also given to ArrayAdapter, so getItem reads the same Cycle objects that items
     * holds.
     */
    public SpinnerAdapter2(Context baseContext, ArrayList arrayList) {
        super(baseContext, 0, arrayList);
        this.kind = 0;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(baseContext);
    }

    /**
     * ArrayAdapter gets no list here; getCount and the views read items directly, which holds the
     * expense label at position 0 and the income label at position 1.
     */
    public SpinnerAdapter2(Context baseContext) {
        super(baseContext, 0);
        this.kind = 1;
        this.inflater = LayoutInflater.from(baseContext);
        this.items = new ArrayList(2);
        this.items.add(baseContext.getString(R.string.expense));
        this.items.add(baseContext.getString(R.string.income));
        this.setDropDownViewResource(R.layout.list_item_timespan_spinner);
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            default: {
                return this.items.size();
            }
            case 1: 
            case 0: 
        }
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int n, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            // getItem(n) must be a Cycle whose getName is a string resource id, resolved through
            // the row view's resources.
            case 0: {
                if (view == null) {
                    view = this.inflater.inflate(android.R.layout.simple_spinner_dropdown_item, viewGroup, false);
                }
                ((TextView)view.findViewById(android.R.id.text1)).setText(view.getResources().getString(((Cycle)this.getItem(n)).getName()));
                return view;
            }
            default: {
                if (view == null) {
                    view = this.inflater.inflate(android.R.layout.simple_spinner_dropdown_item, viewGroup, false);
                }
                ((TextView)view.findViewById(android.R.id.text1)).setText((CharSequence)this.items.get(n));
                return view;
            }
        }
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0: {
                if (view == null) {
                    // The closed spinner uses list_item_cycle_spinner here and
                    // list_item_timespan_spinner in kind 1, while both drop-down rows use the
                    // platform simple_spinner_dropdown_item layout.
                    view = this.inflater.inflate(R.layout.list_item_cycle_spinner, viewGroup, false);
                }
                ((TextView)view.findViewById(android.R.id.text1)).setText(view.getResources().getString(((Cycle)this.getItem(n)).getName()));
                return view;
            }
            default: {
                if (view == null) {
                    view = this.inflater.inflate(R.layout.list_item_timespan_spinner, viewGroup, false);
                }
                ((TextView)view.findViewById(android.R.id.text1)).setText((CharSequence)this.items.get(n));
                return view;
            }
        }
    }
}
