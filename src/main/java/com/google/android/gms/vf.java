/*
 * Static string joins of two or three strings. AuX appends two strings to a builder and returns
 * all its contents.
 */
package com.google.android.gms;

public final class vf {

    public static String Nul(String a, String b) {
        return a + b;
    }

    public static String nUl(String a, String b, String c) {
        return a + b + c;
    }

    public static String AuX(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
