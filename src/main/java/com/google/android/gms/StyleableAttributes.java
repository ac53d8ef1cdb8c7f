/*
 * Holds five fixed arrays of attribute identifiers, each listed in ascending order. ATTRS_GROUP_1
 * and ATTRS_GROUP_5 share their first entry.
 */
package com.google.android.gms;

public abstract class StyleableAttributes {
    /**
     * Public static arrays are shared and writable, so a write through any of these fields changes
     * it for every reader.
     */
    public static final int[] ATTRS_GROUP_1 = new int[]{16843173, 16843551, 2130968616};

    public static final int[] ATTRS_GROUP_2 = new int[] {
        2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811
    };

    public static final int[] ATTRS_GROUP_3 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968804, 2130968812, 2130968813, 2130968814, 2130969089
    };

    public static final int[] ATTRS_GROUP_4 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_GROUP_5 = new int[] {
            16843173, 16844052
    };

}
