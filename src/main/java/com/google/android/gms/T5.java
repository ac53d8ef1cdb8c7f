package com.google.android.gms;

/**
 * Listener of a DragLayout. DragStateCallback reaches the TransactionFragment behind it directly,
 * so it declares no methods.
 */
public interface T5 {
}
