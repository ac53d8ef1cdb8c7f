/*
 * Builds a Typeface from one font family object by reflectively calling Typeface's declared static
 * createFromFamiliesWithDefault. getCreateFromFamiliesMethod looks up that method for the given
 * family class, with an array of it, a String and two ints, and makes it accessible.
 * createTypeface wraps the family in a one-element array of familyClass, passes sans-serif and -1
 * twice, and rethrows reflection failures as RuntimeException.
 */
package com.google.android.gms;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatImpl extends FamilyTypefaceFactory {
    @Override // com.google.android.gms.FamilyTypefaceFactory
    public final Typeface createTypeface(Object obj) {
        try {
            Object families = Array.newInstance(this.familyClass, 1);
            Array.set(families, 0, obj);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // com.google.android.gms.FamilyTypefaceFactory
    public final Method getCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
