/*
 * Immutable holder that groups an executor, a closable responder, a request and option flags so
 * they can be passed around as one value.
 */
package com.google.android.gms;

import java.util.concurrent.Executor;

public final class ExecutionBundle {
    public final Flag options;
    public final Request connection;
    public final Executor executor;
    public final ClosableResource responder;

    public ExecutionBundle(Executor executor, ClosableResource responder, Request request, Flag options) {
        this.executor = executor;
        this.responder = responder;
        this.connection = request;
        this.options = options;
    }
}
