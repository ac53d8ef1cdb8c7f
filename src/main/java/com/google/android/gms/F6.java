/*
 * Given a Type, returns an A7 for it, or null when this factory's kind does not handle that type;
 * the kind is fixed when the factory is built.
 */
package com.google.android.gms;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;

public final class F6 implements B7 {
    // 0 handles the classes registered in g4, any other value handles enums
    public final int kind;

    public F6(int i) {
        this.kind = i;
    }

    @Override
    public final A7 aux(g4 componentHolder, Type type) {
        Class cls;
        switch (this.kind) {
            case 0:
                // Only exact Class types listed in componentHolder.AuX match; a parameterized type
                // never matches in this branch.
                if ((type instanceof Class) && ((HashSet) componentHolder.AuX).contains(cls = (Class) type)) {
                    return new E6(cls, componentHolder.AUx(cls));
                }
                return null;
            default:
                Type rawType = type;
                // Unwraps a type such as Enum<Color> to Color so it reaches the isEnum check
                // below; a plain enum class passes through unchanged.
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    if (parameterizedType.getRawType() == Enum.class) {
                        rawType = parameterizedType.getActualTypeArguments()[0];
                    }
                }
                if ((rawType instanceof Class) && (cls = (Class) rawType).isEnum()) {
                    return new I6(cls);
                }
                return null;
        }
    }
}
