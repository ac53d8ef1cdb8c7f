package com.google.android.gms;

import at.markushi.expensemanager.model.data.Category;

/**
 * Event: a category was picked (aux).
 */
public final class d2 {
    public Category aux;
}
