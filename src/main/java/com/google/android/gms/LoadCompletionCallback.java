package com.google.android.gms;

import android.os.Looper;

/**
 * Runs when one page finishes loading: it notifies the host, then either chains the next page or
 * ends loading.
 */
public final class LoadCompletionCallback implements Prefs {
    public final HistoryAdapter host;
    public final HistoryItem state;
    public final boolean advance;
    public final int page;

    public LoadCompletionCallback(HistoryAdapter host, HistoryItem state, boolean advance, int page) {
        this.host = host;
        this.state = state;
        this.advance = advance;
        this.page = page;
    }

    @Override
    public final void onResult(Object result) {
        Boolean value = (Boolean) result;
        Looper.getMainLooper();
        Looper.myLooper();
        // Read before onBlockLoaded runs, so the next request uses the id as it was when the
        // result arrived.
        int id = state.id;
        host.onBlockLoaded();
        // Either request the following page or report that loading is finished.
        if (advance) {
            // For example, finishing page 2 requests page 3.
            host.loadPage(page + 1, id);
        } else {
            host.notifyLoadFinished();
        }
    }

}
