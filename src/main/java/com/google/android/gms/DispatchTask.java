package com.google.android.gms;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class covers several callbacks, selected by kind. Each method casts first and second to the
 * types its kind expects, so a kind paired with the wrong objects fails with ClassCastException.
 */
public final class DispatchTask implements DatabaseFunction, GuardedSection, io.sentry.CoM5, io.sentry.LpT2, io.sentry.lpt3,
        io.sentry.instrumentation.file.aux, io.sentry.LPt2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void AUX(io.sentry.COn propagation) {
        io.sentry.COM2 scope = (io.sentry.COM2) this.first;
        io.sentry.down options = (io.sentry.down) this.second;
        io.sentry.aUx baggage = (io.sentry.aUx) propagation.AUx;
        // Entries are written only while baggage.auX is set, and the flag is cleared at the end,
        // so one baggage is filled at most once.
        if (baggage.auX) {
            io.sentry.COn traceContext = scope.PRN();
            io.sentry.protocol.NUl replayId = scope.con();
            baggage.Aux("sentry-trace_id", ((io.sentry.protocol.NUl) traceContext.Aux).toString());
            baggage.Aux("sentry-public_key", options.retrieveParsedDsn().Aux);
            baggage.Aux("sentry-release", options.getRelease());
            baggage.Aux("sentry-environment", options.getEnvironment());
            // The replay id is added only when it differs from the NUl.AUx constant.
            if (!io.sentry.protocol.NUl.AUx.equals(replayId)) {
                baggage.Aux("sentry-replay_id", replayId.toString());
            }
            baggage.Aux("sentry-transaction", null);
            if (baggage.auX) {
                baggage.aUx = null;
            }
            baggage.Aux("sentry-sampled", null);
            baggage.auX = false;
        }
    }

    @Override
    public final Object AuX() {
        // The getClass call on first throws NullPointerException early if first is null.
        io.sentry.coM6 reader = (io.sentry.coM6) this.second;
        ((io.sentry.COm6) this.first).getClass();
        // Each failed read falls back to the next number reader
        try {
            // Only the exception from the third reader reaches the caller; the first two are
            // discarded.
            return ((io.sentry.vendor.gson.stream.aux) reader.AUx).COM1();
        } catch (Exception e) {
            try {
                return ((io.sentry.vendor.gson.stream.aux) reader.AUx).cOM1();
            } catch (Exception e2) {
                return ((io.sentry.vendor.gson.stream.aux) reader.AUx).com2();
            }
        }
    }

    @Override
    public final void Aux(io.sentry.cOm4 transaction) {
        // Each case calls Nul on its scope only when the transaction is the very same instance as
        // the stored one (==, not equals); any other transaction is ignored.
        switch (this.kind) {
            case 4:
                io.sentry.c tracer = (io.sentry.c) this.first;
                io.sentry.COM2 scope = (io.sentry.COM2) this.second;
                tracer.getClass();
                if (transaction == tracer) {
                    scope.Nul();
                    return;
                }
                return;
            case 5:
                io.sentry.cOm4 expected = (io.sentry.cOm4) this.first;
                io.sentry.COM2 targetScope = (io.sentry.COM2) this.second;
                if (transaction == expected) {
                    targetScope.Nul();
                    return;
                }
                return;
            default:
                io.sentry.android.core.internal.gestures.AuX gestureListener = (io.sentry.android.core.internal.gestures.AuX) this.first;
                io.sentry.COM2 gestureScope = (io.sentry.COM2) this.second;
                // gestureListener.auX is read at call time, so a later change to that field
                // changes what matches.
                if (transaction == gestureListener.auX) {
                    gestureScope.Nul();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object execute() {
        // Kind 1 deletes the given events by id; any other kind records dropped counts. Both
        // return null.
        switch (this.kind) {
            case 1:
                EventUploader uploader = (EventUploader) this.first;
                Iterable events = (Iterable) this.second;
                SqlEventStore store = (SqlEventStore) uploader.store;
                store.getClass();
                // With no events, nothing is deleted and no statement is compiled.
                if (events.iterator().hasNext()) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SqlEventStore.joinIds(events)).execute();
                    return null;
                }
                return null;
            default:
                EventUploader uploader2 = (EventUploader) this.first;
                HashMap droppedCounts = (HashMap) this.second;
                // Each entry is recorded as INVALID_PAYLOD for its key; a null count would fail
                // when unboxed.
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    ((SqlEventStore) uploader2.metricsRecorder).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SqlEventStore store = (SqlEventStore) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = store.config;
        ArrayList events = store.loadEvents(database, context, config.batchSize);
        // Fill the remaining batch with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                // Example: batchSize 10 with 7 events loaded leaves 3 for the next priority; once
                // 0 is reached the loop stops.
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                DeliveryContextBuilder builder = DeliveryContext.builder();
                builder.setDestination(context.destination);
                if (priority != null) {
                    builder.priority = priority;
                    builder.extras = context.extras;
                    events.addAll(store.loadEvents(database, builder.build(), remaining));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap metadataById = new HashMap();
        // Example: ids 4, 9 and 12 give "event_id IN (4,9,12)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            // Rows are grouped per event id, so an event with several metadata rows gets them all.
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new KeyValuePair(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            query.close();
        }
        // Events are replaced in place through the iterator, so batch order stays as loaded.
        // Events without metadata are kept unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long id = storedEvent.id;
            if (metadataById.containsKey(Long.valueOf(id))) {
                EventRecordBuilder eventBuilder = storedEvent.event.toBuilder();
                for (KeyValuePair pair : (Set<KeyValuePair>) metadataById.get(Long.valueOf(id))) {
                    eventBuilder.addMetadata(pair.key, pair.value);
                }
                listIterator.set(new StoredEvent(id, storedEvent.context, eventBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public final void auX(io.sentry.COM2 scope) {
        switch (this.kind) {
            case 6:
                ActivityLifecycleIntegration activityLifecycleIntegration = (ActivityLifecycleIntegration) this.first;
                io.sentry.cOm4 transaction = (io.sentry.cOm4) this.second;
                scope.nUL(new io.sentry.android.core.auX(activityLifecycleIntegration, scope, transaction));
                return;
            default:
                io.sentry.android.core.internal.gestures.AuX gestureListener = (io.sentry.android.core.internal.gestures.AuX) this.first;
                io.sentry.cOm4 gestureTransaction = (io.sentry.cOm4) this.second;
                scope.nUL(new ScopeTask(gestureListener, scope, gestureTransaction, 6));
                return;
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 11:
                io.sentry.instrumentation.file.AUx input = (io.sentry.instrumentation.file.AUx) this.first;
                byte[] buffer = (byte[]) this.second;
                return Integer.valueOf(input.aUx.read(buffer));
            case 12:
                io.sentry.instrumentation.file.AUx singleInput = (io.sentry.instrumentation.file.AUx) this.first;
                AtomicInteger atomicInteger = (AtomicInteger) this.second;
                int read = singleInput.aUx.read();
                atomicInteger.set(read);
                return Integer.valueOf(read != -1 ? 1 : 0);
            default:
                io.sentry.instrumentation.file.AuX output = (io.sentry.instrumentation.file.AuX) this.first;
                byte[] data = (byte[]) this.second;
                output.aUx.write(data);
                return Integer.valueOf(data.length);
        }
    }
}
