package com.google.android.gms;

/**
 * Plain field holder. Unset fields stay 0, false or null.
 */
public final class Fa {
    public float alpha;
    public boolean enabled;
    public int gravity;
    public String label;
    public int priority;
    public float scale;
}
