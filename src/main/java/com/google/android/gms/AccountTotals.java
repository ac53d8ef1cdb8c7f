package com.google.android.gms;

public final class AccountTotals {
    public long credit;
    public long debit;
    public long scheduledDebit;
}
