package com.google.android.gms;

/**
 * The expenses of one cycle span: the share in percent of one-off (running) and of recurring
 * (regular) expenses, and the pie of their categories.
 */
public final class Lm {
    public int auX;
    public int AUx;
    public e2 aUx = new e2();
}
