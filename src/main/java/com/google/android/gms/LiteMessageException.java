/*
 * Exception carrying only a message, given to nu; also implements Jl.
 */
package com.google.android.gms;

public final class LiteMessageException extends nu implements Jl {
  public LiteMessageException(String message) {
    super(message);
  }
}
