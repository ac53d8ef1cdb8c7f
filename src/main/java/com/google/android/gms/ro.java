package com.google.android.gms;

/**
 * Parent of a TransactionListFragment: told whether the list is empty after each load.
 */
public interface ro {
    void AuX(boolean empty);
}
