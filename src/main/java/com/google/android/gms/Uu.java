package com.google.android.gms;

public abstract class Uu {
    public static final int[] aux;

    static {
        // Table sized to ac.Nul; each entry is set on its own so a missing field does not stop the rest.
        aux = new int[ac.Nul.clone().length];
        // Mapped values run 1 to 7, so 0 marks an unmapped slot; indexes up to 6 need ac.Nul to
        // hold seven entries, otherwise the index error escapes.
        try {
            Uu.aux[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            Uu.aux[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            Uu.aux[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            Uu.aux[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            Uu.aux[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            Uu.aux[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            Uu.aux[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
