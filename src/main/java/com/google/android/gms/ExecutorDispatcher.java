package com.google.android.gms;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements CompletionListener {
    public final Object lock = new Object();
    public final Executor executor;

    public ExecutorDispatcher(Executor executor, ActionDispatcher dispatcher) {
        this.executor = executor;
    }

    @Override
    public final void execute(TaskResult result) {
        // Fails with a NullPointerException when result is null.
        result.getClass();
    }
}
