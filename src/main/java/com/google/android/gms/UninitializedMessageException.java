package com.google.android.gms;

/**
 * Thrown when a message is missing required fields. The lite runtime cannot tell
 * which fields are missing.
 */
public final class UninitializedMessageException extends RuntimeException {

  /**
   * Takes no arguments because the text is fixed and cannot name the missing fields.
   */
  public UninitializedMessageException() {
    super("Message was missing required fields.  (Lite runtime could not "
        + "determine which fields were missing).");
  }
}
