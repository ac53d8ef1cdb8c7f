/*
 * Holds three final values set once: input args, a result and an int filter.
 */
package com.google.android.gms;

public final class ResultBinding {

  public final ef mInputArgs;

  public final Se mResult;

  public final int mFilter;

  public ResultBinding(ef data, Se result, int filter) {
    super();
    this.mInputArgs = data;
    this.mResult = result;
    this.mFilter = filter;
  }

}
