/*
 * Six public constant arrays of int ids, kept as separate groups of one to four values; this class
 * only declares them and has no code that reads or changes them.
 */
package com.google.android.gms;

public abstract class AttributeIds {
    public static final int[] attrsGroupOne = {2130968881, 2130968882, 2130969083};
    public static final int[] attrsGroupTwo = {16842901, 16842904, 16843692, 2130968804};
    public static final int[] attrsGroupThree = {16842804, 2130968804};
    public static final int[] attrsGroupFour = {16843173};
    public static final int[] attrsGroupFive = {2130968947, 2130968948};
    public static final int[] attrsGroupSix = {2130968728, 2130968816, 2130968821, 2130969093};
}
