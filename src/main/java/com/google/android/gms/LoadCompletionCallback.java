package com.google.android.gms;

import android.os.Looper;

import rx.functions.Action1;

/**
 * Runs when a history group's rows finish loading: the host rebuilds its positions, then either
 * inserts the rows below the group's header (page is the header's position) or redraws all.
 */
public final class LoadCompletionCallback implements Action1 {
    public final HistoryAdapter host;
    public final HistoryGroup state;
    public final boolean advance;
    public final int page;

    public LoadCompletionCallback(HistoryAdapter host, HistoryGroup state, boolean advance, int page) {
        this.host = host;
        this.state = state;
        this.advance = advance;
        this.page = page;
    }

    @Override
    public final void call(Object result) {
        Boolean value = (Boolean) result;
        Looper.getMainLooper();
        Looper.myLooper();
        // The loaded row count.
        int id = state.rowCount;
        host.rebuildPositions();
        // Either insert the rows or redraw the whole list.
        if (advance) {
            host.notifyItemRangeInserted((Integer) host.positionByGroup.get(state) + 1, id);
        } else {
            host.notifyDataSetChanged();
        }
    }

}
