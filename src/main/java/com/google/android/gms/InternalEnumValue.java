/*
 * OrdinalValue with a name and an ordinal that is also a ValueType.
 */
package com.google.android.gms;

public final class InternalEnumValue extends OrdinalValue implements ValueType {


  public InternalEnumValue(String name, int ordinal) {
    super(name, ordinal);
  }
}
