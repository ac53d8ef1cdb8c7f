/*
 * Supplies response converters for Optional types. Any other raw type returns null. Optional<T>
 * gets the converter Retrofit resolves for T's upper bound, wrapped in an ActionDispatcher built
 * with 17.
 */
package com.google.android.gms;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalAdapterFactory extends ConverterFactory {
    public static final OptionalAdapterFactory INSTANCE = new OptionalAdapterFactory();

    @Override // com.google.android.gms.ConverterFactory
    public final Converter responseConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (Util.getRawType(type) != Optional.class) {
            return null;
        }
        // A raw Optional with no type argument fails the cast to ParameterizedType.
        Converter delegate = retrofit.converterFor(Util.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new ActionDispatcher(17, delegate);
    }
}
