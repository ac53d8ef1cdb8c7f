/*
 * A single callback object where kind selects the job and first and second hold that job's two
 * inputs, cast by whichever entry point is invoked. It implements several database and Sentry
 * callback interfaces. Across them it propagates trace baggage from a scope, reads a number with
 * fallbacks, calls Nul on a scope when a transaction matches, deletes or loads stored events in
 * SQLite, registers scope tasks, and reads or writes through wrapped streams. The nested
 * Y0LibraryCases repeats the pattern with its own aUx selector and AUx_2 payload. Callers must
 * pair each kind with the matching argument types, because every branch casts without checking.
 */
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

public final class DispatchTask implements DatabaseFunction, GuardedSection, io.sentry.CoM5, io.sentry.LpT2, io.sentry.lpt3,
        io.sentry.instrumentation.file.aux, io.sentry.LPt2 {
    /**
     * Fixed at construction. Only execute, Aux, auX and call switch on it: 1 and default in
     * execute, 4, 5 and default in Aux, 6 and default in auX, 11, 12 and default in call. AUX, AuX
     * and apply ignore it.
     */
    public final int kind;
    /**
     * Untyped payloads whose real types depend on the method called and, for the switching
     * methods, on kind.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Writes into the propagation's baggage from the scope in first and the options in second, but
     * only while baggage.auX is set. It writes the trace id, the Aux field of the parsed DSN, the
     * release, the environment and, when present, the replay id, then clears auX. A second call on
     * the same baggage therefore writes nothing.
     */
    @Override
    public final void AUX(io.sentry.COn propagation) {
        io.sentry.COM2 scope = (io.sentry.COM2) this.first;
        io.sentry.down options = (io.sentry.down) this.second;
        io.sentry.aUx baggage = (io.sentry.aUx) propagation.AUx;
        if (baggage.auX) {
            io.sentry.COn traceContext = scope.PRN();
            io.sentry.protocol.NUl replayId = scope.con();
            baggage.Aux("sentry-trace_id", ((io.sentry.protocol.NUl) traceContext.Aux).toString());
            baggage.Aux("sentry-public_key", options.retrieveParsedDsn().Aux);
            baggage.Aux("sentry-release", options.getRelease());
            baggage.Aux("sentry-environment", options.getEnvironment());
            // The replay id is added only when it differs from the constant NUl.AUx, so that value
            // adds no sentry-replay_id entry.
            if (!io.sentry.protocol.NUl.AUx.equals(replayId)) {
                baggage.Aux("sentry-replay_id", replayId.toString());
            }
            // The transaction and sampled keys are passed null rather than skipped. aUx is cleared
            // in between while auX is still set.
            baggage.Aux("sentry-transaction", null);
            if (baggage.auX) {
                baggage.aUx = null;
            }
            baggage.Aux("sentry-sampled", null);
            baggage.auX = false;
        }
    }

    /**
     * Reads a number through the gson-style reader held in second's AUx field. The getClass call
     * on first only makes a null first throw NullPointerException. An exception from the last
     * reader, com2, propagates to the caller.
     */
    @Override
    public final Object AuX() {
        io.sentry.coM6 reader = (io.sentry.coM6) this.second;
        ((io.sentry.COm6) this.first).getClass();
        // Each failed read falls back to the next number reader
        try {
            return ((io.sentry.vendor.gson.stream.aux) reader.AUx).COM1();
        } catch (Exception e) {
            try {
                return ((io.sentry.vendor.gson.stream.aux) reader.AUx).cOM1();
            } catch (Exception e2) {
                return ((io.sentry.vendor.gson.stream.aux) reader.AUx).com2();
            }
        }
    }

    /**
     * Calls Nul on the scope in second only when the given transaction is the one this task
     * watches. That is first itself for kinds 4 and 5, or the gesture listener's auX field for any
     * other kind. Any other transaction is ignored.
     */
    @Override
    public final void Aux(io.sentry.cOm4 transaction) {
        switch (this.kind) {
            case 4:
                io.sentry.c tracer = (io.sentry.c) this.first;
                io.sentry.COM2 scope = (io.sentry.COM2) this.second;
                // Throws NullPointerException if the tracer is null, before any comparison.
                tracer.getClass();
                // Identity comparison, not equals: only the very same object triggers Nul.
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
                if (transaction == gestureListener.auX) {
                    gestureScope.Nul();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1 deletes the given stored events from the events table of the uploader's store. Any
     * other kind records a dropped count per key with reason INVALID_PAYLOD. Both return null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1:
                EventUploader uploader = (EventUploader) this.first;
                Iterable events = (Iterable) this.second;
                SqlEventStore store = (SqlEventStore) uploader.store;
                store.getClass();
                // With no events, no statement is compiled and nothing is deleted.
                if (events.iterator().hasNext()) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SqlEventStore.joinIds(events)).execute();
                    return null;
                }
                return null;
            default:
                EventUploader uploader2 = (EventUploader) this.first;
                HashMap droppedCounts = (HashMap) this.second;
                // Each entry maps a String key to an Integer count. For example, the entry ("src",
                // 4) records 4 drops for "src".
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    ((SqlEventStore) uploader2.metricsRecorder).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Builds one batch of events for the context passed in second, using the database given as the
     * argument. It first asks for config.batchSize events of the context's own priority, then tops
     * up from the other priorities in enum order. It then attaches each event's metadata rows and
     * returns the list.
     */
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
                // Example: with batchSize 100 and 60 events loaded, the next priority is asked for
                // 40. Once the batch is full, the loop stops early.
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The new context keeps the original destination and extras and swaps in the other
                // priority.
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
        // Builds the IN list of collected ids with a comma after every id but the last, so ids 5,
        // 8 and 9 give event_id IN (5,8,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // One query fetches the metadata rows for the whole batch instead of one query per event.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped into a set per event id, and the set is created the first time
                // an id is seen.
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new KeyValuePair(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
        // Each event with metadata is replaced in place through the iterator by a rebuilt copy
        // carrying that metadata. Events without rows stay as loaded, and list order is kept.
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

    /**
     * Passes a new task to scope.nUL, built from first, the scope and the transaction in second.
     * Kind 6 builds an activity lifecycle task; any other kind builds a ScopeTask of kind 6 from
     * the gesture listener.
     */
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

    /**
     * Delegates to the stream wrapped in first's aUx field, and any IOException propagates.
     */
    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 11:
                io.sentry.instrumentation.file.AUx input = (io.sentry.instrumentation.file.AUx) this.first;
                byte[] buffer = (byte[]) this.second;
                // Returns read's count unchanged, so -1 at end of stream reaches the caller.
                return Integer.valueOf(input.aUx.read(buffer));
            case 12:
                io.sentry.instrumentation.file.AUx singleInput = (io.sentry.instrumentation.file.AUx) this.first;
                AtomicInteger atomicInteger = (AtomicInteger) this.second;
                int read = singleInput.aUx.read();
                atomicInteger.set(read);
                // Example: reading byte 65 stores 65 and returns 1; end of stream stores -1 and
                // returns 0.
                return Integer.valueOf(read != -1 ? 1 : 0);
            default:
                io.sentry.instrumentation.file.AuX output = (io.sentry.instrumentation.file.AuX) this.first;
                byte[] data = (byte[]) this.second;
                output.aUx.write(data);
                // Reports data.length because write(byte[]) either writes the whole array or
                // throws.
                return Integer.valueOf(data.length);
        }
    }

    // Moved from Y0: its library cases (Sentry scope cache and replay, datatransport CctTransportBackend
    // and SQLiteEventStore jobs), verbatim.
    public static final class Y0LibraryCases {
        /**
         * Selector for the switching methods: 9, 10, 11 and default in aUx; 13, 14, 18 to 22 and
         * default in auX; 24 and default in aUX; 15, 16 and default in run; con ignores it.
         */
        public int aUx;
        /**
         * Payload cast per selector, like first and second in the outer class.
         */
        public Object AUx_2;

    /**
     * Ignores its argument and passes a new COn to PrN on the scope held in AUx_2.
     */
    public void AUX(io.sentry.COn unused) {
        ((io.sentry.COM2) this.AUx_2).PrN(new io.sentry.COn());
    }
    /**
     * Sends one gzip-compressed JSON POST to the URL in compatHelper.AUx and turns the outcome
     * into an mt. It returns 500 when the connection fails, 400 when writing the body fails, and
     * the code plus the Location URL for 301, 302 or 307. Any other non-200 code is returned
     * alone. For 200 it returns the code plus a value parsed from the body.
     */
    public mt Con(h compatHelper) throws IOException {
        GZIPOutputStream gZIPOutputStream;
        h2 backend = (h2) this.AUx_2;
        URL url = (URL) compatHelper.AUx;
        if (Log.isLoggable(Kl.nUl("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds; the read timeout comes from backend.aUX.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.aUX);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) compatHelper.AuX;
        // The API key header is sent only when compatHelper.AuX is not null.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    kx dataEncoder = backend.aux;
                    Y requestBody = (Y) compatHelper.auX;
                    Cc encoderConfig = (Cc) dataEncoder.aUx;
                    // The writer is flushed so buffered text reaches the gzip stream before
                    // closing it writes the compressed trailer.
                    Rc rc = new Rc(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), encoderConfig.aux, encoderConfig.Aux, encoderConfig.aUx, encoderConfig.AUx);
                    rc.auX(requestBody);
                    rc.aUX();
                    rc.Aux.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                gZIPOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Kl.CoN("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new mt(500, null, 0L);
        } catch (B6 | IOException e) {
            Kl.CoN("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new mt(400, null, 0L);
        }
        // getResponseCode is outside the try above, so an IOException here propagates to the
        // caller instead of mapping to a code.
        int responseCode = httpURLConnection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        if (Log.isLoggable(Kl.nUl("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", valueOf);
        }
        Kl.coN("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Kl.coN("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 302 reply returns 302 with the Location header as a URL and 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new mt(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new mt(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        mt response;
        try {
            // The body is unwrapped with GZIPInputStream only when the reply's Content-Encoding is
            // gzip; otherwise it is read raw.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // Keeps only the aux field of what g0.aux reads from the body as the third value.
                response = new mt(responseCode, null, g0.aux(new BufferedReader(new InputStreamReader(gZIPInputStream))).aux);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }
    /**
     * Selector 24 returns the serializer from the payload's options. Any other selector builds the
     * scope cache's breadcrumbs queue. That is a tape Aux queue when no .scope-cache directory is
     * available, otherwise a file queue on breadcrumbs.json sized with getMaxBreadcrumbs and
     * wrapped in auX together with a CoM6 of the cache.
     */
    public Object aUX() {
        switch (this.aUx) {
            case 24:
                return ((io.sentry.cache.aUx) this.AUx_2).aUx_2.getSerializer();
            default: {
                io.sentry.cache.AuX scopeCache = (io.sentry.cache.AuX) this.AUx_2;
                io.sentry.down options = scopeCache.aux_2;
                File cacheDir = io.sentry.cache.aux.Aux(options, ".scope-cache");
                io.sentry.cache.tape.AuX queue;
                if (cacheDir == null) {
                    options.getLogger().auX(io.sentry.lpT7.INFO, "Cache dir is not set, cannot store in scope cache");
                    queue = new io.sentry.cache.tape.Aux();
                } else {
                    File breadcrumbsFile = new File(cacheDir, "breadcrumbs.json");
                    io.sentry.cache.tape.con fileQueue;
                    try {
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        // If the queue constructor throws, the RandomAccessFile opened for it is
                        // closed before rethrowing.
                        RandomAccessFile randomAccessFile = io.sentry.cache.tape.con.COn(breadcrumbsFile);
                        try {
                            fileQueue = new io.sentry.cache.tape.con(breadcrumbsFile, randomAccessFile, maxBreadcrumbs);
                        } catch (Throwable th) {
                            randomAccessFile.close();
                            throw th;
                        }
                    } catch (IOException e) {
                        // The existing file can't be opened: start over with a fresh one
                        try {
                            breadcrumbsFile.delete();
                            int maxBreadcrumbs = options.getMaxBreadcrumbs();
                            RandomAccessFile randomAccessFile = io.sentry.cache.tape.con.COn(breadcrumbsFile);
                            try {
                                fileQueue = new io.sentry.cache.tape.con(breadcrumbsFile, randomAccessFile, maxBreadcrumbs);
                            } catch (Throwable th) {
                                randomAccessFile.close();
                                throw th;
                            }
                        } catch (IOException e2) {
                            options.getLogger().nul(io.sentry.lpT7.ERROR, "Failed to create breadcrumbs queue", e2);
                            return new io.sentry.cache.tape.Aux();
                        }
                    }
                    queue = new io.sentry.cache.tape.auX(fileQueue, new io.sentry.CoM6(scopeCache));
                }
                return queue;
            }
        }
    }
    /**
     * Event-store jobs chosen by selector. 9 reads every dropped-event row into an X2, 10 passes a
     * time cutoff to a Vk run by con and returns its count, and 11 empties the dropped table and
     * stamps the metrics upload time. The default collects every transport context that still has
     * events and passes each to initializer.aUx.
     */
    public Object aUx() {
        int i = this.aUx;
        Object obj = this.AUx_2;
        switch (i) {
            case 9: {
                al eventStore = (al) (U2) obj;
                eventStore.getClass();
                int unused = X2.auX;
                Zd metricsBuilder = new Zd(1);
                metricsBuilder.auX = null;
                metricsBuilder.AUx = new ArrayList<>();
                metricsBuilder.AuX = null;
                metricsBuilder.aUX = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.AuX();
                // endTransaction in finally runs even on failure, and without
                // setTransactionSuccessful the transaction is rolled back.
                database.beginTransaction();
                X2 metrics;
                try {
                    metrics = (X2) al.prn(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new s5(eventStore, map, metricsBuilder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 10: {
                al eventStore = (al) (U6) obj;
                // Example: if AUx.aUx() gives 1,000,000 and AuX.AUx is 600,000, the cutoff is
                // 400,000.
                long cutoff = eventStore.AUx.aUx() - eventStore.AuX.AUx;
                Integer deletedCount = (Integer) eventStore.con(new Vk(eventStore, cutoff, 0));
                // A null result throws NullPointerException here instead of being returned.
                deletedCount.getClass();
                return deletedCount;
            }
            case 11: {
                al eventStore = (al) ((wp) obj).con;
                SQLiteDatabase database = eventStore.AuX();
                database.beginTransaction();
                try {
                    // Both statements share one transaction, so rows are deleted only if the
                    // timestamp update also succeeds.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + eventStore.AUx.aUx()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                mr initializer = (mr) obj;
                SQLiteDatabase database = ((al) initializer.Aux).AuX();
                database.beginTransaction();
                ArrayList list;
                try {
                    // DISTINCT plus the join with events yields one row per context that has at
                    // least one event.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            h contextBuilder = l0.aux();
                            contextBuilder.com1(cursor.getString(1));
                            contextBuilder.AuX = ni.Aux(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text. A null column gives null extras;
                            // otherwise the text is decoded with default flags.
                            contextBuilder.auX = extras == null ? null : Base64.decode(extras, 0);
                            list.add(contextBuilder.auX());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Contexts are passed on only after the cursor is closed and the transaction has
                // ended, each with arguments 1 and false.
                for (l0 transportContext : (ArrayList<l0>) list) {
                    initializer.aUx.aux(transportContext, 1, false);
                }
                return null;
            }
        }
    }
    /**
     * Works on the given scope by selector. 13 stores scope.con() in an AtomicReference, 14 and 20
     * pass a Wk task to nUL, 18 records a session start time, and 19 flags that a session has one.
     * 21 passes the fragment's class name to COm1, 22 passes the replay strategy's con() to CoN,
     * and the default does the same and also updates the stored screen name.
     */
    public void auX(io.sentry.COM2 scope) {
        int i = this.aUx;
        Object obj = this.AUx_2;
        switch (i) {
            case 13:
                ((AtomicReference) obj).set(scope.con());
                return;
            case 14:
                io.sentry.cOm4 owner = (io.sentry.cOm4) obj;
                scope.nUL(new Wk(5, owner, scope));
                return;
            case 18:
                AtomicLong atomicLong = ((io.sentry.android.core.com3) obj).aUx;
                // The start time is only written while the value is still 0, so once set it is not
                // overwritten.
                if (atomicLong.get() == 0L) {
                    io.sentry.e session = scope.pRn();
                    if (session != null) {
                        Date started = session.aUx;
                        Date date = null;
                        // The start Date is cloned before use, and a null start leaves the value
                        // unchanged.
                        if ((started == null ? null : (Date) started.clone()) != null) {
                            atomicLong.set((started != null ? (Date) started.clone() : date).getTime());
                        }
                    }
                }
                return;
            case 19:
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj;
                io.sentry.e session2 = scope.pRn();
                if (session2 != null) {
                    Date started2 = session2.aUx;
                    if ((started2 == null ? null : (Date) started2.clone()) != null) {
                        atomicBoolean.set(true);
                    }
                }
                return;
            case 20:
                io.sentry.android.core.internal.gestures.AuX gestureListener = (io.sentry.android.core.internal.gestures.AuX) obj;
                scope.nUL(new Wk(10, gestureListener, scope));
                return;
            case 21:
                androidx.fragment.app.Aux fragment = (androidx.fragment.app.Aux) obj;
                gc.Nul(scope, "it");
                // Anonymous and local classes have no canonical name, so the simple name is used
                // instead.
                String canonicalName = fragment.getClass().getCanonicalName();
                if (canonicalName == null) {
                    canonicalName = fragment.getClass().getSimpleName();
                }
                scope.COm1(canonicalName);
                return;
            case 22:
                io.sentry.android.replay.capture.AUx replayStrategy = (io.sentry.android.replay.capture.AUX) obj;
                gc.Nul(scope, "it");
                scope.CoN(replayStrategy.con());
                return;
            default:
                io.sentry.android.replay.capture.AUx strategy = (io.sentry.android.replay.capture.nul) obj;
                gc.Nul(scope, "it");
                scope.CoN(strategy.con());
                String screenName = scope.NuL();
                // The screen name is passed through en.cOm9 before storing; null stays null.
                String shortScreenName = screenName != null ? en.cOm9(screenName) : null;
                io.sentry.android.replay.capture.Aux delegate = strategy.COn;
                Lf kProperty = io.sentry.android.replay.capture.AUx.nul[2];
                delegate.getClass();
                gc.Nul(kProperty, "property");
                // getAndSet stores the new name and returns the old one. If gc.CoN finds them
                // equal, no change task is made.
                Object previous = delegate.aux.getAndSet(shortScreenName);
                if (gc.CoN(previous, shortScreenName)) {
                    return;
                }
                io.sentry.android.replay.capture.aux changeTask = new io.sentry.android.replay.capture.aux(previous, shortScreenName, delegate.aUx, 3);
                io.sentry.android.replay.capture.AUx owningStrategy = delegate.Aux;
                io.sentry.down options = owningStrategy.aux_2;
                // When the thread checker's aUx returns true, the change task is submitted to the
                // strategy's executor. Otherwise it runs inline, and any Throwable is logged as an
                // error instead of propagating.
                if (options.getThreadChecker().aUx()) {
                    ((ScheduledExecutorService) owningStrategy.auX.getValue()).submit(new io.sentry.android.replay.util.auX(new io.sentry.COm7(6, changeTask), "CaptureStrategy.runInBackground"));
                    return;
                }
                try {
                    changeTask.aux();
                    return;
                } catch (Throwable th) {
                    options.getLogger().nul(io.sentry.lpT7.ERROR, "Failed to execute task CaptureStrategy.runInBackground", th);
                    return;
                }
        }
    }
    /**
     * Passes obj to AuX on the payload whatever the selector.
     */
    public void con(Object obj) {
        int i = this.aUx;
        Object obj2 = this.AUx_2;
        switch (i) {
            case 0:
                ((X0) obj2).AuX(obj);
                return;
            default:
                ((X0) obj2).AuX(obj);
                return;
        }
    }
    /**
     * Returns cOM2.aux applied to a field of the payload: nUL's aUx for 15, CoM1's aUx for 16, and
     * Com2's aux_2 otherwise.
     */
    public Object run() {
        switch (this.aUx) {
            case 15:
                return io.sentry.android.core.cOM2.aux(((io.sentry.android.core.nUL) this.AUx_2).aUx);
            case 16:
                return io.sentry.android.core.cOM2.aux(((io.sentry.android.core.CoM1) this.AUx_2).aUx);
            default:
                return io.sentry.android.core.cOM2.aux(((io.sentry.android.core.Com2) this.AUx_2).aux_2);
        }
    }
    }
}
