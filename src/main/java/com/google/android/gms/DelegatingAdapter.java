/*
 * Shows a SpinnerAdapter as a ListAdapter so that one object can back a list. Counts, items, ids,
 * views and observers come from spinnerAdapter, while per-item enabled state comes from
 * listAdapter. Either field may be null. With no spinnerAdapter the adapter reports empty: count
 * 0, null items and views, and id -1. With no listAdapter every item counts as enabled. Both
 * fields are public and read again on each call, so reassigning one affects the next call.
 */
package com.google.android.gms;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class DelegatingAdapter implements ListAdapter, SpinnerAdapter {

    /**
     * Read only by areAllItemsEnabled and isEnabled.
     */
    public ListAdapter listAdapter;
    public SpinnerAdapter spinnerAdapter;

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter adapter = listAdapter;
        if (adapter != null) {
            return adapter.areAllItemsEnabled();
        } else {
            return true;
        }
    }

    @Override
    public final int getCount() {
        // Copying the field into a local means the null check and the call use the same object.
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter == null) {
            return null;
        }
        return adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public final Object getItem(int position) {
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter == null) {
            return null;
        }
        return adapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter == null) {
            return -1;
        }
        return adapter.getItemId(position);
    }

    /**
     * There is one view type and every row is type 0, which matches getView always building its
     * row the drop-down way.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // List rows are drawn with the spinner adapter's drop-down views, so this returns null
        // when no spinnerAdapter is set.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        SpinnerAdapter adapter = spinnerAdapter;
        // With no spinnerAdapter, ids are reported as unstable, which fits getItemId returning -1.
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int position) {
        ListAdapter adapter = listAdapter;
        if (adapter != null) {
            return adapter.isEnabled(position);
        } else {
            return true;
        }
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // With no spinnerAdapter the observer is dropped, so setting spinnerAdapter afterwards
        // does not register it.
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        SpinnerAdapter adapter = spinnerAdapter;
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

}
