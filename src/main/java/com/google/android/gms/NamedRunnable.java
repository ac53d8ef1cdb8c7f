package com.google.android.gms;

import java.util.Locale;

public abstract class NamedRunnable implements Runnable {
  public final String name;

  public NamedRunnable(String format, Object... args) {
    // Reading this field makes sure Util is loaded.
    byte[] bytes = Util.SHARED_BYTES;
    // Locale.US keeps the formatted name independent of the device locale.
    this.name = String.format(Locale.US, format, args);
  }

  /** Implement this to execute the operation. */
  public abstract void execute();

  @Override
  public final void run() {
    String oldName = Thread.currentThread().getName();
    // The thread carries this name only while execute runs. finally restores the old name even if
    // execute throws.
    Thread.currentThread().setName(name);
    try {
      execute();
    } finally {
      Thread.currentThread().setName(oldName);
    }
  }
}
