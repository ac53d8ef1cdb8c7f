/*
 * Fills one welcome page. It inflates the item layout without attaching it to the container, reads
 * the WelcomeItem stored under the "data" argument, sets the title and description texts, and adds
 * the item's own layout to the stage view.
 */
package com.google.android.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.welcome.WelcomeItemFragment;

/**
 * Second welcome page: title and description of its WelcomeItem above the page's own picture
 * (item.layout), which WelcomeFragment animates from outside.
 */
public class Xq extends BaseFragment {

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_welcome_item, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a parcelable under "data". Without arguments or without that
        // entry, this line or the next throws a NullPointerException.
        WelcomeItemFragment.WelcomeItem data = (WelcomeItemFragment.WelcomeItem) getArguments().getParcelable("data");
        ((TextView) view.findViewById(R.id.title)).setText(data.title);
        ((TextView) view.findViewById(R.id.description)).setText(data.description);
        // attachToRoot is true, so the item's layout becomes a child of the stage view at once.
        LayoutInflater.from(getActivity()).inflate(data.layout, (ViewGroup) view.findViewById(R.id.stage), true);
    }
}
