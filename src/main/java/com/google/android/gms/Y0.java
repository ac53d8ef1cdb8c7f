package com.google.android.gms;

import android.accounts.Account;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.main.distribution.CategoryDistributionsFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;

/**
 * One class serves many unrelated callbacks: aUx picks the branch in each method and AUx_2 holds
 * the object that branch casts and acts on, so the tag and the stored object must match.
 */
public final class Y0 implements cOm4, mh, Qg, S8, Function2, Dn, io.sentry.lpt3, io.sentry.util.runtime.aux, io.sentry.util.aUx, io.sentry.LPt2 {
    public final int aUx;
    public final Object AUx_2;

    public Y0(int i, Object obj) {
        this.aUx = i;
        this.AUx_2 = obj;
    }

    /**
     * Only obj2 is kept; obj is not stored.
     */
    public Y0(int i, Object obj, Object obj2) {
        this.aUx = i;
        this.AUx_2 = obj2;
    }

    @Override
    public void AUX(io.sentry.COn unused) {
        ((io.sentry.COM2) this.AUx_2).PrN(new io.sentry.COn());
    }

    @Override
    public lr AUx(View view, lr insets) {
        HomeActivity homeActivity = (HomeActivity) this.AUx_2;
        int i = HomeActivity.defaultPage;
        // 56 dp converted to pixels. At density 3.0 that is 168 px, added below the bottom inset.
        int dimension = (int) (homeActivity.getResources().getDisplayMetrics().density * 56.0f);
        view.setPadding(0, insets.AUx(), 0, insets.aux() + dimension);
        return insets.aux.aUx();
    }

    /**
     * Case 2 shows the empty chart for any failure without looking at the throwable. The default
     * branch reports the stored exception, and obj must be a non-null yl or the cast and getClass
     * throw.
     */
    @Override
    public void Aux(Object obj) {
        switch (this.aUx) {
            case 2:
                CategoryDistributionsFragment categoryDistributionsFragment = (CategoryDistributionsFragment) this.AUx_2;
                Throwable th = (Throwable) obj;
                categoryDistributionsFragment.showEmptyChart();
                return;
            default:
                Exception exc = (Exception) this.AUx_2;
                ((yl) obj).getClass();
                io.sentry.LPt4.aux(exc);
                return;
        }
    }

    @Override
    public void COn(Object obj) {
        GoogleOAuthActivity googleOAuthActivity = (GoogleOAuthActivity) this.AUx_2;
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        int i = GoogleOAuthActivity.NO_RESULT_CODE;
        // The signed-in email is saved before the credential is built.
        dm.Aux(googleOAuthActivity).aUx(Ep.cON, googleSignInAccount.getEmail());
        // The credential asks only for the drive.file scope. An account-less sign-in leaves the
        // account name null.
        Zd credential = Zd.nul(googleOAuthActivity, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        Account account = googleSignInAccount.getAccount();
        credential.AUx = account == null ? null : account.name;
        // -1 is RESULT_OK; the activity finishes before the Drive client is built.
        googleOAuthActivity.setResult(-1);
        googleOAuthActivity.finish();
        new Drive.Builder(new Xf(), new ga(), credential).setApplicationName(googleOAuthActivity.getString(R.string.app_name)).build();
        Executors.newSingleThreadExecutor();
    }

    /**
     * Sends the request body as gzip-compressed JSON in a POST and turns every outcome into an mt.
     * Connection failures become 500 and encoding or write failures become 400, so only a read of
     * the response can throw.
     */
    public mt Con(h compatHelper) throws IOException {
        GZIPOutputStream gZIPOutputStream;
        h2 backend = (h2) this.AUx_2;
        URL url = (URL) compatHelper.AUx;
        if (Log.isLoggable(Kl.nUl("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // A fixed 30 s connect timeout; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.aUX);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned with its Location so the
        // caller decides whether to resend.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) compatHelper.AuX;
        // The key header is sent only when a key is present.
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
                    Rc rc = new Rc(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), encoderConfig.aux, encoderConfig.Aux, encoderConfig.aUx, encoderConfig.AUx);
                    rc.auX(requestBody);
                    rc.aUX();
                    // The writer buffers, so it is flushed into the gzip stream before that stream
                    // is closed.
                    rc.Aux.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                // Closing the gzip stream writes its trailer, so it must happen before the
                // connection stream is closed.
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
        int responseCode = httpURLConnection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        if (Log.isLoggable(Kl.nUl("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", valueOf);
        }
        Kl.coN("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Kl.coN("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Other 3xx codes, such as 308, fall through to the non-200 branch.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new mt(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new mt(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        mt response;
        try {
            // The body is decompressed only when the server marks it gzip; otherwise it is read as
            // is.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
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
     * Case 24 hands out the serializer. Otherwise this builds the breadcrumb queue, file-backed
     * when a cache dir exists, and capped at the configured maximum breadcrumbs.
     */
    @Override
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
                    // Without a cache dir, the Aux queue is used in place of a file-backed one.
                    options.getLogger().auX(io.sentry.lpT7.INFO, "Cache dir is not set, cannot store in scope cache");
                    queue = new io.sentry.cache.tape.Aux();
                } else {
                    File breadcrumbsFile = new File(cacheDir, "breadcrumbs.json");
                    io.sentry.cache.tape.con fileQueue;
                    try {
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        RandomAccessFile randomAccessFile = io.sentry.cache.tape.con.COn(breadcrumbsFile);
                        try {
                            fileQueue = new io.sentry.cache.tape.con(breadcrumbsFile, randomAccessFile, maxBreadcrumbs);
                        } catch (Throwable th) {
                            // If the queue constructor throws, the file handle is closed here so
                            // it does not stay open.
                            randomAccessFile.close();
                            throw th;
                        }
                    } catch (IOException e) {
                        // The existing file can't be opened: start over with a fresh one
                        try {
                            // The bad file is removed and opening is tried exactly once more. A
                            // second failure is logged, and the Aux queue is returned.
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
     * Each branch runs one database job, selected by the tag.
     */
    @Override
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
                // The read of the dropped-event counts runs inside a transaction, so all rows come
                // from one snapshot.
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
                // The cutoff is the current clock minus the store's configured span. With a clock
                // of 10,000 and a span of 4,000 the cutoff is 6,000.
                long cutoff = eventStore.AUx.aUx() - eventStore.AuX.AUx;
                Integer deletedCount = (Integer) eventStore.con(new Vk(eventStore, cutoff, 0));
                // This throws if the delete job returned null, so callers always get a count.
                deletedCount.getClass();
                return deletedCount;
            }
            case 11: {
                al eventStore = (al) ((wp) obj).con;
                SQLiteDatabase database = eventStore.AuX();
                // Clearing the counters and stamping the upload time share one transaction, so
                // either both happen or neither does.
                database.beginTransaction();
                try {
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
                    // Only contexts that still have at least one event are picked; distinct keeps
                    // each context to one row even when it has many events.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            h contextBuilder = l0.aux();
                            contextBuilder.com1(cursor.getString(1));
                            contextBuilder.AuX = ni.Aux(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text. A null column stays null instead
                            // of becoming an empty array.
                            contextBuilder.auX = extras == null ? null : Base64.decode(extras, 0);
                            list.add(contextBuilder.auX());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even when building a
                        // context throws.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // open during those calls.
                for (l0 transportContext : (ArrayList<l0>) list) {
                    initializer.aUx.aux(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Each tag applies a different change to the current scope.
     */
    @Override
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
                // The value is set only while still 0, so the first session start seen wins and
                // later calls never overwrite it.
                if (atomicLong.get() == 0L) {
                    io.sentry.e session = scope.pRn();
                    if (session != null) {
                        Date started = session.aUx;
                        Date date = null;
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
                    // The flag turns true only for a session that has a start date; a session
                    // without one leaves it unchanged.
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
                String canonicalName = fragment.getClass().getCanonicalName();
                // getCanonicalName is null for anonymous and local classes, so the simple name is
                // used for those.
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
                // A null screen name stays null rather than being shortened.
                String shortScreenName = screenName != null ? en.cOm9(screenName) : null;
                io.sentry.android.replay.capture.Aux delegate = strategy.COn;
                Lf kProperty = io.sentry.android.replay.capture.AUx.nul[2];
                delegate.getClass();
                gc.Nul(kProperty, "property");
                Object previous = delegate.aux.getAndSet(shortScreenName);
                // getAndSet both records the new name and returns the old one. An unchanged name
                // stops here and schedules no task.
                if (gc.CoN(previous, shortScreenName)) {
                    return;
                }
                io.sentry.android.replay.capture.aux changeTask = new io.sentry.android.replay.capture.aux(previous, shortScreenName, delegate.aUx, 3);
                io.sentry.android.replay.capture.AUx owningStrategy = delegate.Aux;
                io.sentry.down options = owningStrategy.aux_2;
                // When the thread checker reports true, the change is handed to the strategy's
                // executor. Otherwise it runs inline, and any failure is logged instead of thrown.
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
     * Loads the account-wide limit (no category, amount above 0) for this fragment's account. It
     * replaces any existing limits map with one entry under the empty-string key.
     */
    @Override
    public Object Aux_3(Object obj) {
        HomeData homeData = (HomeData) obj;
        HomeFragment homeFragment = (HomeFragment) this.AUx_2;
        B4 db = homeFragment.database.aUx();
        db.getClass();
        Zd query = new Zd(Limit.class, db);
        query.aUX = "categoryId IS NULL AND amount > 0 AND accountId = ?";
        query.AUx = new String[]{homeFragment.accountId};
        HashMap<String, Limit> hashMap = new HashMap<>();
        homeData.limits = hashMap;
        hashMap.put("", (Limit) query.get());
        return homeData;
    }

    /**
     * All three tags call cOM2.aux; they differ only in which field they pass.
     */
    @Override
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
