package com.google.android.gms;

import java.io.Serializable;

import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.util.cycle.TimeSpan;

/**
 * The query of a TransactionListFragment. Each field that is not null adds one condition.
 */
public final class so implements Serializable {
    /** visible */
    public Boolean AuX;
    /** extra SQL condition */
    public String AUX;
    /** type */
    public Integer aUX;
    /** category or sub category */
    public Category AUx;
    /** day range */
    public TimeSpan aUx;
    /** search text, matched as a prefix against the note and tags */
    public String auX;
}
