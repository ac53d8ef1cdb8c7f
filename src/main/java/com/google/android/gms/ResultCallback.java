/*
 * Callback handed a ResultSource together with an untyped list of items.
 */
package com.google.android.gms;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ResultSource source, ArrayList items);
}
