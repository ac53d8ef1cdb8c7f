/*
 * Abstract event handler: subclasses supply processEvent and createState, handleEvent does
 * nothing, and the no-argument constructor passes a fresh HandlerState that is not kept.
 */
package com.google.android.gms;

public abstract class EventHandler {
    public abstract void processEvent(EventPayload payload);

    public EventHandler(HandlerState state) {
    }

    public abstract HandlerState createState();

    public EventHandler() {
        this(new HandlerState());
    }

    public void handleEvent(EventPayload payload) {
    }
}
