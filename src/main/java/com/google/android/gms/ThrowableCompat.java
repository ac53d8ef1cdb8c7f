/*
 * Finds Throwable's addSuppressed method by reflection once, when the class is loaded, and keeps
 * it in a static field.
 */
package com.google.android.gms;

import java.lang.reflect.Method;

/**
 * Looks up {@code Throwable.addSuppressed(Throwable)} reflectively; the field is null where it is missing.
 */
public abstract class ThrowableCompat {
    public static final Method addSuppressedMethod;

    static {
        // getMethods lists only public methods, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        NoticesParser.checkNotNull(methods);
        Method method = null;
        for (Method candidate : methods) {
            if (NoticesParser.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                NoticesParser.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only the overload with exactly one parameter of type Throwable is accepted, and
                // the first such method ends the search.
                if (NoticesParser.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
        }
        addSuppressedMethod = method;
        for (Method candidate : methods) {
            if (NoticesParser.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
