package com.google.android.gms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;

import java.util.List;

/**
 * Period spinner: shows each span by its label. With dropDownOnly the closed spinner shows the
 * label in the same small row as the drop-down list, otherwise as a large title.
 */
public final class Tn extends ArrayAdapter<LabeledTimeSpan> {
    public final LayoutInflater inflater;
    public final boolean dropDownOnly;

    public Tn(Context context, List<LabeledTimeSpan> spans, boolean dropDownOnly) {
        super(context, 0, spans);
        this.inflater = LayoutInflater.from(context);
        this.dropDownOnly = dropDownOnly;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return bind(position, view, parent, dropDownOnly ? R.layout.list_item_timespan_spinner : R.layout.list_item_cycle_spinner);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return bind(position, view, parent, R.layout.list_item_timespan_spinner);
    }

    private View bind(int position, View view, ViewGroup parent, int layout) {
        if (view == null) {
            view = inflater.inflate(layout, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).label);
        return view;
    }
}
