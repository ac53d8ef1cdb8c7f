/*
 * Thin subclass of ForwardingSortedListCallback that hands the given DiffCallbackComparator to its
 * superclass constructor and adds nothing else.
 */
package com.google.android.gms;

public final class DelegatingCallback extends ForwardingSortedListCallback {
    public DelegatingCallback(DiffCallbackComparator diffUtilCallback) {
        super(diffUtilCallback);
    }
}
