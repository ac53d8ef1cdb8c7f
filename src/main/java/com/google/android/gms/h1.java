package com.google.android.gms;

/**
 * Listener of a BottomSheet: told when the sheet has been dragged or flung closed.
 */
public interface h1 {
    void onCollapsed();
}
