/*
 * Holds the account id, time span, where string and overall flag together.
 */
package com.google.android.gms;

import at.markushi.expensemanager.util.cycle.TimeSpan;

public final class HomeRequest {
    public String accountId;
    public TimeSpan timeSpan;
    public String where;
    public boolean overall;
}
