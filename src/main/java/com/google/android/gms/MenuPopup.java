/*
 * Contract for a popup that shows, dismisses, reports whether it is showing and exposes its list
 * view.
 */
package com.google.android.gms;

public interface MenuPopup {
    void dismiss();

    PopupListView getListView();

    boolean isShowing();

    void show();
}
