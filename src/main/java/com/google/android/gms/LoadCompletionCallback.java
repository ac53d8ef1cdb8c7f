package com.google.android.gms;

import rx.functions.Action1;

/**
 * Runs when a history group's rows finish loading: the host rebuilds its positions, then either
 * inserts the rows below the group's header or redraws all.
 */
public final class LoadCompletionCallback implements Action1 {
    public final HistoryAdapter host;
    public final HistoryGroup state;
    public final boolean advance;

    public LoadCompletionCallback(HistoryAdapter host, HistoryGroup state, boolean advance) {
        this.host = host;
        this.state = state;
        this.advance = advance;
    }

    @Override
    public final void call(Object result) {
        // The loaded row count.
        int rowCount = state.rowCount;
        host.rebuildPositions();
        // Either insert the rows or redraw the whole list.
        if (advance) {
            host.notifyItemRangeInserted((Integer) host.positionByGroup.get(state) + 1, rowCount);
        } else {
            host.notifyDataSetChanged();
        }
    }

}
