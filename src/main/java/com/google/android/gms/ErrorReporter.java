package com.google.android.gms;

import android.content.Context;

public final class ErrorReporter {
    public final Context appContext;
    public final Observable pipeline;

    public ErrorReporter(Context context) {
        this.appContext = context.getApplicationContext();
        new ReporterState(0);
        // Built once, with work on workScheduler and results on resultScheduler. Each reportError
        // call maps and subscribes to this same pipeline.
        this.pipeline = Observable.fromCallable(new ReportSource())
                .subscribeOn(ServiceLocator.getInstance().workScheduler)
                .observeOn(ServiceLocator.getInstance().resultScheduler);
    }

    public final void reportError(Exception obj) {
        ReportMapper mapper = new ReportMapper(1);
        this.pipeline.map(mapper).subscribe(new TaskDispatcher(7, obj));
    }
}
