package com.google.android.gms;

import java.lang.reflect.Field;

/**
 * Immutable holder: every field is final and set only in the constructor. Constructor parameters
 * come in a different order from the field declarations, so match arguments by name.
 */
public final class BoundField {
   public final TypeToken typeFactory;
   public final boolean required;
   public final String name;
   public final boolean serialized;
   public final Field field;
   public final boolean primitive;
   public final TypeAdapter typeAdapter;
   public final boolean deserialized;
   public final TypeRegistry jsonAdapter;

   public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean primitive, TypeAdapter typeAdapter, TypeRegistry jsonAdapter, TypeToken typeFactory, boolean required) {
      this.field = field;
      this.primitive = primitive;
      this.typeAdapter = typeAdapter;
      this.jsonAdapter = jsonAdapter;
      this.typeFactory = typeFactory;
      this.required = required;
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
   }
}
