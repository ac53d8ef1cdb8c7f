/*
 * Interface that pairs a reflected Type with a read method producing an object from an Ng
 * argument.
 */
package com.google.android.gms;

import java.lang.reflect.Type;

public interface TypeAdapter2 {

  Type getType();


  Object read(Ng reader);
}
