/*
 * Mutable holder for a single Category reference, null until assigned.
 */
package com.google.android.gms;

import at.markushi.expensemanager.model.data.Category;

public final class CategoryHolder2 {

    public Category category;

}
