/*
 * Single-method callback that is handed an Event through onEvent.
 */
package com.google.android.gms;

public interface EventCallback {

    void onEvent(Event event);

}
