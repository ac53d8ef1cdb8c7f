/*
 * Holds one literal value: a Number, a Boolean or a String. equals and hashCode stay consistent
 * across numeric types. setValue turns a Character into a one-character String and accepts other
 * values only if they are numbers, strings or boxed primitives.
 */
package com.google.android.gms;

import java.io.Serializable;
import java.math.BigInteger;

public final class LiteralValue extends ElementNode {
  public static final Class[] SUPPORTED_TYPES =
      new Class[] {
        int.class,
        long.class,
        short.class,
        float.class,
        double.class,
        byte.class,
        boolean.class,
        char.class,
        Integer.class,
        Long.class,
        Short.class,
        Float.class,
        Double.class,
        Byte.class,
        Boolean.class,
        Character.class
      };

  public Object value;

  public final void setValue(Serializable value) {
    // Because of this, a Character 'a' later equals a String "a".
    if (value instanceof Character) {
      this.value = String.valueOf(((Character) value).charValue());
    } else {
      SchedulerProvider.checkArgument((value instanceof Number) || isPrimitiveOrString(value));
      this.value = value;
    }
  }

  private static boolean isPrimitiveOrString(Object target) {
    if (target instanceof String) {
      return true;
    }
    Class<?> classOfPrimitive = target.getClass();
    for (Class<?> standardPrimitive : SUPPORTED_TYPES) {
      // Primitive class entries never match an object's class here, so boxed values match only
      // through their wrapper entries.
      if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
        return true;
      }
    }
    return false;
  }

  public final String getAsString() {
    if (value instanceof Number) {
      return getNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    return (String) value;
  }

  public final Number getNumber() {
    // A String value is wrapped in a LazyNumber and is not parsed here.
    return (value instanceof String)
        ? new LazyNumber((String) value)
        : (Number) value;
  }

  @Override

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    LiteralValue other = (LiteralValue) obj;
    if (value == null) {
      return other.value == null;
    }

    // Example: Integer 5 and Long 5 both pass the check and compare as 5L == 5L, so they are
    // equal.
    if (isIntegralNumber(this) && isIntegralNumber(other)) {
      return getNumber().longValue() == other.getNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = getNumber().doubleValue();
      double b = other.getNumber().doubleValue();
      // NaN is never == itself, so two NaNs are matched explicitly; Integer 2 and Double 2.0 reach
      // here and are equal as 2.0 == 2.0.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  @Override

  public int hashCode() {
    if (value == null) {
      return 31;
    }

    // Integral values and whole-valued numbers hash by their long value, other numbers by their
    // double bit pattern. The result is then folded from 64 to 32 bits.
    long doubleValue;
    if (isIntegralNumber(this)) {
      doubleValue = getNumber().longValue();
    } else {
      if (value instanceof Number) {
        double d = getNumber().doubleValue();
        // Whole doubles hash like longs so they agree with equals: Double 2.0 becomes 2L, the same
        // as Integer 2, while 2.5 uses its bit pattern.
        doubleValue = (d == (long) d) ? (long) d : Double.doubleToLongBits(d);
      } else {
        return value.hashCode();
      }
    }
    return (int) (doubleValue ^ (doubleValue >>> 32));
  }

  public static boolean isIntegralNumber(LiteralValue obj) {
    if (!(obj.value instanceof Number)) {
      return false;
    }
    Number number = (Number) obj.value;
    // Only these five types count as integral; Float, Double and others use the double comparison.
    return number instanceof BigInteger
        || number instanceof Long
        || number instanceof Integer
        || number instanceof Short
        || number instanceof Byte;
  }
}
