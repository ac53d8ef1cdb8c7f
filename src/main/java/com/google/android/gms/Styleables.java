/*
 * Two static int arrays of constant values; final fixes each array reference, not its elements.
 */
package com.google.android.gms;

public abstract class Styleables {
   public static final int[] themeAttrs = new int[]{2130968863, 2130968984};
   public static final int[] viewAttrs = new int[]{16842931, 2130968868, 2130968869, 2130968870, 2130968873, 2130968874, 2130968875};
}
