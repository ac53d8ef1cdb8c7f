/*
 * Turns a list item click into an action on one of two owners, chosen by the integer kind. Kind 0
 * treats the owner as a drop-down popup and replays the click on its spinner. Any other kind
 * passes the position to a SearchView's CoN method.
 */
package com.google.android.gms;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ClickForwarder implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object owner;

    public ClickForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                DropDownPopup popup = (DropDownPopup) owner;
                AdapterView spinner = popup.spinner;
                // The selection is set before the click is forwarded. performItemClick runs only
                // when the spinner has a click listener, and it takes its id from the popup's
                // adapter.
                spinner.setSelection(position);
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                break;
            }
            default: {
                ((SearchView) owner).CoN(position);
                break;
            }
        }
    }

}
