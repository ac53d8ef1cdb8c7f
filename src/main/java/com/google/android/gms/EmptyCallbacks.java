/*
 * Implements onStart, onStop and onReset of Callbacks as empty methods, so subclasses override
 * only what they need.
 */
package com.google.android.gms;

public abstract class EmptyCallbacks implements Callbacks {
    @Override // com.google.android.gms.Callbacks
    public void onStart() {
    }

    @Override // com.google.android.gms.Callbacks
    public void onStop() {
    }

    @Override // com.google.android.gms.Callbacks
    public void onReset() {
    }
}
