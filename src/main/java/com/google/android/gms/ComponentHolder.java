/*
 * Packs several unrelated behaviors into one class: the constructor fixes `type`, and that mode
 * decides how the shared fields store, owner and flag are read, so only the methods matching the
 * mode may be called. Type 1 adds a bearer token to HTTP requests and retries once after a 401,
 * type 5 sends telemetry through a one-way binder call, the generic constructor serves
 * single-value emission on demand, type 3 attaches and restores saved state, type 6 queues
 * listeners under a lock, and other int modes build cached entity converters. The nested holders
 * add independent helpers such as a sign-in singleton, JWS parsing and backend lookup.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.BaseBundle;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;
import androidx.cardview.widget.CardView;
import at.markushi.expensemanager.model.data.CategorySummary;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.api.client.json.webtoken.JsonWebSignature$Header;
import com.google.api.client.json.webtoken.JsonWebToken$Payload;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.GZIPOutputStream;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import androidx.activity.result.ActivityResult;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import androidx.savedstate.Recreator;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ComponentHolder implements RequestInterceptor, ResponseHandler, TimeCallback {
    /**
     * Mode tag, fixed at construction; only onTime branches on it, so callers must pair each
     * instance with the methods of the mode it was built for.
     */
    public final int type;
    /**
     * One-shot latch whose meaning depends on the mode: the 401 retry was used, the single value
     * was emitted, a drain is running, or the saved-state registry was attached; it starts false.
     */
    public boolean flag;
    /**
     * Mode-dependent payload: credential, telemetry call, value sink or value, saved-state helper,
     * listener queue, or the set of registered entity classes.
     */
    public Object store;
    /**
     * Mode-dependent partner: last fetched token, feature array, subscriber or value, lifecycle
     * owner, queue lock, or the converter factory.
     */
    public Object owner;

    /**
     * Generic constructor for the onTime modes: with type 2 owner is the value and store the
     * ValueSink, with any other type owner is the Subscriber and store the value.
     */
    public ComponentHolder(int i, Object owner, Object store) {
        this.type = i;
        this.owner = owner;
        this.store = store;
    }

    /**
     * Token mode: owner stays null until apply fetches a token, and flag starts false so exactly
     * one 401 retry is allowed.
     */
    public ComponentHolder(AccountCredential accountCredential) {
        this.type = 1;
        this.store = accountCredential;
    }

    /**
     * Flag is set only when a feature array is present and z is true; for example a null array
     * with z true still yields false.
     */
    public ComponentHolder(TelemetryCall telemetryCall, Feature[] featureArr, boolean z) {
        this.type = 5;
        this.store = telemetryCall;
        this.owner = featureArr;
        this.flag = featureArr != null && z;
    }

    /**
     * Saved-state mode: a fresh helper holds the restored bundle plus the attached and restored
     * markers used by performRestore and saveState.
     */
    public ComponentHolder(RegistryOwner registryOwner) {
        this.type = 3;
        this.owner = registryOwner;
        this.store = new CompoundButtonHelper();
    }

    /**
     * Value 6 only creates the lock object and leaves store null until the first enqueue; every
     * other value builds an entity-converter registry whose factory points back at this holder.
     */
    public ComponentHolder(int i) {
        this.type = i;
        switch (i) {
            case 6:
                this.owner = new Object();
                return;
            default:
                this.flag = false;
                // Registered entity classes; getOrCreateConverter rejects any class not added here
                // through register.
                this.store = new HashSet(128);
                ProviderFactory providerFactory = new ProviderFactory();
                ArrayList arrayList = new ArrayList(256);
                providerFactory.contextProvider = arrayList;
                ArrayList descriptorFactories = new ArrayList(64);
                providerFactory.descriptorFactories = descriptorFactories;
                providerFactory.localState = new ThreadLocal();
                // Per-thread map of converters under construction, which getOrCreateConverter uses
                // to cut recursion when a class is looked up again while it is still being built.
                providerFactory.pendingMappers = new ThreadLocal();
                // Cache of finished converters keyed by entity class; entries are added once and
                // never removed here.
                providerFactory.executorProvider = new HashMap(128);
                providerFactory.adapterCache = new HashMap(128);
                // Back reference that getOrCreateConverter passes into every EntityDescriptor it
                // creates.
                providerFactory.holder = this;
                descriptorFactories.add(new DescriptorFactory());
                arrayList.add(new DefaultAdapterFactory());
                arrayList.add(new ReflectiveAdapterFactory(1));
                arrayList.add(new ReflectiveAdapterFactory(0));
                this.owner = providerFactory;
                return;
        }
    }

    @Override
    public void apply(HttpCall request) throws AuthIOException {
        try {
            // Fetches a token for every request and keeps it in owner, so that shouldRetry
            // invalidates exactly the token that was sent.
            this.owner = ((AccountCredential) this.store).getToken();
            request.headers.setAuthorization("Bearer " + ((String) this.owner));
        } catch (PlayServicesUnavailableException e) {
            throw new PlayServicesUnavailableIOException(e);
        } catch (RecoverableAuthException e2) {
            throw new RecoverableAuthIOException(e2);
        } catch (AuthException e3) {
            throw new AuthIOException(e3);
        }
    }

    @Override
    public boolean shouldRetry(HttpCall request, HttpReply response, boolean retrying) {
        // Only the first 401 seen by this holder is retried: flag is never cleared, so a second
        // 401, or any other status, returns false.
        if (response.statusCode != 401 || this.flag) {
            return false;
        }
        this.flag = true;

        // Invalidate the cached token
        Context context = (Context) ((AccountCredential) this.store).context;
        String token = (String) this.owner;
        int flags = AuthTokenUtil.flags;
        // Removing the rejected token from AccountManager's cache lets the next apply obtain a
        // fresh one instead of the same token; the account type is fixed to "com.google".
        AccountManager.get(context).invalidateAuthToken("com.google", token);

        return true;
    }

    public void sendTelemetryData(ApiClient apiClient, CompletionSource completionSource) {
        try {
            AppBridge appBridge = (AppBridge) ((TelemetryCall) this.store).appBridge;
            RemoteProxy proxy = (TelemetryServiceProxy) ((ServiceClient) apiClient).getService();
            TelemetryData telemetryData = (TelemetryData) appBridge.telemetryData;
            // Request parcel layout: interface token, then a presence marker, then the telemetry
            // data when present.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int flags = ParcelUtil.NO_FLAGS;
            // A null payload is sent as a single 0; otherwise 1 is followed by the parcelled data,
            // so the receiver can tell the two apart.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so the
                // call does not wait for the remote side; the parcel is recycled even if transact
                // throws.
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The task completes with null only after transact returned normally; any failure
            // skips this and propagates instead.
            completionSource.task.setResult(null);
        } catch (Throwable t) {
            // Rethrown unchanged through sneakyThrow, so checked exceptions such as
            // RemoteException escape this method without being declared or wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onTime(long n) {
        switch (this.type) {
            case 2:
                // Type 2 emits owner once, on the first positive request; zero, negative and later
                // requests are ignored, and produced(1) is reported right after delivery.
                if (!this.flag && n > 0L) {
                    this.flag = true;
                    ValueSink sink = (ValueSink) this.store;
                    sink.deliver(this.owner);
                    sink.produced(1L);
                }
                return;
            default:
                if (!this.flag) {
                    // Other types reject a negative request with IllegalStateException, but only
                    // until the value has been emitted; afterwards every call is ignored.
                    if (n < 0L) {
                        throw new IllegalStateException("n >= required but it was " + n);
                    }
                    // A zero request does nothing and leaves the value pending for a later
                    // positive call.
                    if (n != 0L) {
                        this.flag = true;
                        Subscriber subscriber = (Subscriber) this.owner;
                        // Delivery is skipped when the parent was cancelled; flag is already set,
                        // so the value is then never emitted.
                        if (!subscriber.parent.cancelled) {
                            Object value = this.store;
                            try {
                                subscriber.onNext(value);
                            } catch (Throwable t) {
                                ErrorReporter.report(t, subscriber, value);
                                return;
                            }
                            // Cancellation is checked again because onNext itself may have
                            // cancelled the parent, in which case onComplete is skipped.
                            if (!subscriber.parent.cancelled) {
                                subscriber.onComplete();
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Adding the same class twice has no effect since store is a set; a class must be registered
     * before getOrCreateConverter accepts it.
     */
    public void register(Class cls) {
        ((HashSet) this.store).add(cls);
    }

    public EntityMapper getOrCreateConverter(Class cls) {
        // Unregistered classes fail fast with IllegalArgumentException, before the cache or any
        // thread-local state is touched.
        if (!((HashSet) this.store).contains(cls)) {
            throw new IllegalArgumentException("Entity is not registered: " + cls);
        }
        ProviderFactory providerFactory = (ProviderFactory) this.owner;
        ThreadLocal threadLocal = (ThreadLocal) providerFactory.pendingMappers;
        HashMap hashMap = (HashMap) providerFactory.executorProvider;
        // A cached descriptor is returned directly; only the first successful call per class
        // builds one.
        EntityMapper cached = (EntityMapper) hashMap.get(cls);
        if (cached != null) {
            return cached;
        }
        Map map = (Map) threadLocal.get();
        int i;
        // The call that finds no map is the outermost one on this thread; i = 1 marks it so the
        // finally block removes the thread-local when it finishes.
        if (map == null) {
            map = new HashMap(16);
            threadLocal.set(map);
            i = 1;
        } else {
            i = 0;
        }
        // A mapper already in progress on this thread breaks recursive lookups.
        DelegatingEntityMapper pending = (DelegatingEntityMapper) map.get(cls);
        if (pending != null) {
            return pending;
        }
        EntityDescriptor entityDescriptor;
        try {
            DelegatingEntityMapper delegatingEntityMapper = new DelegatingEntityMapper();
            // The placeholder is published before building, so a nested lookup of the same class
            // during construction receives it and is later routed to the finished descriptor
            // through delegate.
            map.put(cls, delegatingEntityMapper);
            Iterator it = ((ArrayList) providerFactory.descriptorFactories).iterator();
            // With no descriptor factory registered the build fails with IllegalArgumentException;
            // the finally block still clears the placeholder.
            if (!it.hasNext()) {
                throw new IllegalArgumentException("Cannot convert entity of type " + cls);
            }
            it.next();
            entityDescriptor = new EntityDescriptor((ComponentHolder) providerFactory.holder, cls);
            // The placeholder's delegate must still be empty here; otherwise an AssertionError is
            // thrown.
            if (delegatingEntityMapper.delegate != null) {
                throw new AssertionError();
            }
            delegatingEntityMapper.delegate = entityDescriptor;
            // Example: the first call for class X on an empty cache stores X's descriptor here,
            // and later calls for X return it from the cache check at the top.
            hashMap.put(cls, entityDescriptor);
        } finally {
            // Runs on success and failure, so a failed build never leaves a stale placeholder for
            // this thread.
            map.remove(cls);
            if (i != 0) {
                threadLocal.remove();
            }
        }
        return entityDescriptor;
    }

    public void enqueue(final TaskListener pendingLink) {
        // owner is the lock created by constructor mode 6; the deque is created lazily inside the
        // lock, so concurrent first enqueues share one queue.
        final Object lock = owner;
        synchronized (lock) {
            if (store == null) {
                store = new ArrayDeque<>();
            }
            ((ArrayDeque) store).add(pendingLink);
        }
    }

    public void drainQueue(final TaskResult event) {
        final Object lock = owner;
        synchronized (lock) {
            // Nothing enqueued yet, or another thread is already draining: return at once; in the
            // second case this event is not delivered, and the running drain hands its own event
            // to any listener added meanwhile.
            if (store == null || flag) {
                return;
            }
            flag = true;
        }
        // Each listener is removed under the lock but invoked outside it, so a listener may call
        // enqueue without blocking, and each removed listener receives exactly one event.
        while (true) {
            TaskListener link;
            synchronized (owner) {
                final ArrayDeque deque2 = (ArrayDeque) store;
                if ((link = (TaskListener) deque2.poll()) == null) {
                    // flag is cleared under the same lock that saw the empty queue, so an enqueue
                    // after this point waits for the next drainQueue; example: queue [A, B] and
                    // drainQueue(e) calls A then B with e and ends with flag false.
                    flag = false;
                    return;
                }
            }
            link.onComplete(event);
        }
    }

    public void saveState(final Bundle outBundle) {
        CompoundButtonHelper compoundButtonHelper = (CompoundButtonHelper) this.store;
        Bundle bundle2 = new Bundle();
        // The whole previously restored bundle is copied first, and a registered entry with the
        // same key then replaces its copy.
        Bundle restored = (Bundle) compoundButtonHelper.tintList;
        if (restored != null) {
            bundle2.putAll(restored);
        }
        LinkedEntryMap entryMap = (LinkedEntryMap) compoundButtonHelper.view;
        MapEntryIterator iterator = new MapEntryIterator(entryMap);
        entryMap.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            RestarterRegistrar registrar = (RestarterRegistrar) entry.getValue();
            Bundle bundle3 = new Bundle();
            // Each registered entry is saved as its own bundle holding the class names from
            // restorerSet under "classes_to_restore".
            bundle3.putStringArrayList("classes_to_restore", new ArrayList(registrar.restorerSet));
            bundle2.putBundle(key, bundle3);
        }
        // An empty result writes nothing, so outBundle gets no key for this registry.
        if (!bundle2.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    public void performRestore(Bundle bundle) {
        CompoundButtonHelper helper = (CompoundButtonHelper) this.store;
        Object host = this.owner;
        // The first call performs the attach step, which needs the owner's lifecycle still
        // INITIALIZED; the Recreator observer and the helper's observer are added before hasTint,
        // the attached marker, is set.
        if (!this.flag) {
            androidx.lifecycle.aux lifecycle = ((LifecycleHost) host).getLifecycleRegistry();
            if (lifecycle.aUx != LifecycleState.INITIALIZED) {
                throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
            }
            lifecycle.aux(new Recreator((RegistryOwner) host));
            if (helper.hasTint) {
                // hasTint already set means the helper was attached before, which is refused.
                throw new IllegalStateException("SavedStateRegistry was already attached.");
            }
            lifecycle.aux(new LifecycleObserverAdapter(1, helper));
            helper.hasTint = true;
            this.flag = true;
        }
        androidx.lifecycle.aux lifecycle = ((LifecycleHost) host).getLifecycleRegistry();
        // Restore must happen before the owner reaches STARTED; a later call throws even if
        // nothing was restored yet.
        if (lifecycle.aUx.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + lifecycle.aUx;
            throw new IllegalStateException(message);
        }
        if (!helper.hasTint) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        // hasTintMode marks a finished restore, so a second performRestore on the same holder
        // throws.
        if (helper.hasTintMode) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the registry key, leaves the restored state null and still
        // counts as restored.
        helper.tintList = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        helper.hasTintMode = true;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable
        // propagates; callers write throw sneakyThrow(t) only to satisfy flow analysis.
        throw (T) thrown;
    }

    // Moved from kx (library members of that merged class: sign-in storage, billing, retrofit, recyclerview, webkit, rx).
    static final class KxLibraryPart {
    /**
     * Lazily creates the shared instance under the class lock and stores it in AUx, so later calls
     * return the same object whatever context they pass. Creation reads the string under
     * "defaultGoogleSignInAccount" and, when it is non-empty, the options JSON under the key
     * Om.auX derives from "googleSignInOptions" and that value; malformed JSON is swallowed and
     * does not stop creation.
     */
    public static synchronized kx PRn(Context context) {
        kx instance = AUx;
        if (instance != null) {
            return instance;
        }
        instance = new kx();
        Om storage = Om.aux(context);
        instance.aUx = storage;
        storage.Aux();
        String accountId = storage.aUx("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String optionsJson = storage.aUx(Om.auX("googleSignInOptions", accountId));
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.zab(optionsJson);
                } catch (JSONException unused) {
                }
            }
        }
        AUx = instance;
        return instance;
    }

    /**
     * Normalizes to the application context before delegating, so whichever caller triggers
     * creation, initialization receives the application context.
     */
    public static synchronized kx pRn(Context context) {
        return PRn(context.getApplicationContext());
    }

    @Override
    public int AUX() {
        Dj layoutUtils = (Dj) this.aUx;
        return layoutUtils.coN - layoutUtils.Prn();
    }

    @Override
    public String[] AUx() {
        return ((WebViewProviderFactoryBoundaryInterface) this.aUx).getSupportedFeatures();
    }

    @Override
    public void AuX(long n) {
        rh queueSubscriber = (rh) this.aUx;
        if (n > 0) {
            i1.coN(queueSubscriber.COn, n);
            queueSubscriber.cOn();
        }
    }

    @Override
    public Object Aux_3(Object obj) {
        Com4 task = (Com4) obj;
        R6 pool = (R6) ((T6) this.aUx).nUl.get();
        // Example of the rotation: with count 3 and counter 7, index 7 % 3 = 1 is used and the
        // counter becomes 8.
        int count = pool.aux;
        // Picks the workers round-robin; an empty pool falls back to the shared worker.
        return (count == 0 ? T6.nuL : pool.Aux[(int) (pool.aUx++ % count)]).aUX(task, -1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public int CON() {
        return ((Dj) this.aUx).prn();
    }

    /**
     * Takes the storage's ReentrantLock, on top of this method's monitor, and clears every stored
     * entry through edit().clear().apply(); the lock is released in finally even if clearing
     * throws.
     */
    public synchronized void CoN() {
        Om storage = (Om) this.aUx;
        ReentrantLock reentrantLock = storage.aux;
        reentrantLock.lock();
        try {
            storage.Aux.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Object Con(Object obj) {
        Ak source = (Ak) obj;
        // The reader is built once per source and kept in source.aUx, so repeated conversions of
        // the same source reuse it.
        if (source.aUx == null) {
            v1 bufferedSource = source.con();
            Ne contentType = source.AUX();
            // Default charset when the content type is missing, names no charset, or names one
            // that cannot be loaded.
            Charset charset = Gp.con;
            if (contentType != null) {
                try {
                    String charsetName = contentType.aUx;
                    if (charsetName != null) {
                        // Charset.forName throws subclasses of IllegalArgumentException for
                        // malformed or unsupported names, which the catch turns into keeping the
                        // default.
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException unused) {
                }
            }
            source.aUx = new zk(bufferedSource, charset);
        }
        Nc jsonReader = new Nc(source.aUx);
        jsonReader.AUx = false;
        try {
            // The value is returned only if the reader's COM2() then reports 10; any other result
            // throws Gc, and the source is closed in every case.
            Object result = ((Lo) this.aUx).aux(jsonReader);
            if (jsonReader.COM2() == 10) {
                return result;
            }
            throw new Gc("JSON document was not fully consumed.");
        } finally {
            source.close();
        }
    }

    /**
     * Right edge including decoration and margin: for example right 300, inset right 8 and
     * rightMargin 16 give 324.
     */
    @Override
    public int Nul(View view) {
        return view.getRight() + ((Ej) view.getLayoutParams()).Aux.right + ((ViewGroup.MarginLayoutParams) ((Ej) view.getLayoutParams())).rightMargin;
    }

    /**
     * The list must be non-empty, and every item except those whose Aux is "play_pass_subs" must
     * share one Aux value; for example ["subs", "play_pass_subs"] passes while ["subs", "inapp"]
     * throws.
     */
    public void Prn(List list) {
        if (!list.isEmpty()) {
            HashSet hashSet = new HashSet();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Yi product = (Yi) it.next();
                if (!"play_pass_subs".equals(product.Aux)) {
                    hashSet.add(product.Aux);
                }
            }
            if (hashSet.size() <= 1) {
                this.aUx = Fs.cOn(list);
                return;
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        throw new IllegalArgumentException("Product list cannot be empty.");
    }

    @Override
    public void aUx(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.aUx;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent data = activityResult.getData();
        // The response code is extracted from the result intent via ct.Aux; the receiver, when
        // set, gets it together with the intent extras, or null extras when no intent came back.
        int i = ct.Aux(data, "ProxyBillingActivityV2").Aux;
        ResultReceiver resultReceiver = proxyBillingActivityV2.coN;
        if (resultReceiver != null) {
            resultReceiver.send(i, data == null ? null : data.getExtras());
        }
        // Logged when the activity result is not RESULT_OK (-1) or the billing code is non-zero;
        // the activity finishes in every case.
        if (activityResult.getResultCode() != -1 || i != 0) {
            ct.auX("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + activityResult.getResultCode() + " and billing's responseCode: " + i);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public Object aux(Ng call) {
        o3 future = new o3(call, 1);
        call.COn(new Fw(5, future));
        return future;
    }

    @Override
    public View cON(int i) {
        return ((Dj) this.aUx).NUl(i);
    }

    @Override
    public Type cOn() {
        return (Type) this.aUx;
    }

    @Override
    public int con(View view) {
        // Left edge including decoration and margin: left 40 with inset left 8 and leftMargin 16
        // gives 16.
        return view.getLeft() - ((Ej) view.getLayoutParams()).Aux.left - ((ViewGroup.MarginLayoutParams) ((Ej) view.getLayoutParams())).leftMargin;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) i1.auX(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.aUx).getWebkitToCompatConverter());
    }

    public void nUL() {
        ((k8) this.aUx).cON.Com3();
    }

    @Override
    public void onFailure(L1 call, Throwable th) {
        coM2.nUL((o3) this.aUx, th);
    }

    @Override
    public void onResponse(L1 call, xk response) {
        o3 future = (o3) this.aUx;
        yk rawResponse = response.aux;
        // Only 2xx codes complete the future with the body; for example 404 fails it with an
        // exception whose message starts with "HTTP 404".
        if (rawResponse.auX >= 200 && rawResponse.auX < 300) {
            coM2.NuL(future, response.Aux);
            return;
        }
        coM2.NUl(future, new v3("HTTP " + rawResponse.auX + " " + rawResponse.AuX, 5));
    }

    public void prn(int n) {
        RecyclerView recyclerView = (RecyclerView) this.aUx;
        View childAt = recyclerView.getChildAt(n);
        // The adapter is notified with the child's holder, and its animation cleared, only when
        // the child exists; removeViewAt runs in either case.
        if (childAt != null) {
            Pj viewHolder = RecyclerView.COm1(childAt);
            wj adapter = recyclerView.CoN;
            if (adapter != null && viewHolder != null) {
                adapter.cON(viewHolder);
            }
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(n);
    }

    public kx(Context context, int i) {
        switch (i) {
            case 13:
                // Mode 13 keeps the AccountManager, and getClass() throws NullPointerException
                // right away if none was returned; every other mode creates an EdgeEffect.
                AccountManager accountManager = AccountManager.get(context);
                accountManager.getClass();
                this.aUx = accountManager;
                return;
            default:
                this.aUx = new EdgeEffect(context);
                return;
        }
    }

    }

    // Moved from hc (library members of that merged class: seek bar tint, loader dump, action mode, retrofit, datatransport, JSON web signature, index builder, card view, gradients).
    static final class HcLibraryPart {
    public hc(AbsSeekBar seekBar) {
        // aUx tags the mode; mode 1 keeps the seek bar in AUx for CoN to style.
        aUx = 1;
        AUx = seekBar;
    }

    public hc(Method method, ArrayList list) {
        aUx = 0;
        AUx = method;
        // Mode 0 keeps the method and a read-only view of the list, both printed by toString;
        // later changes to the caller's list show through the view.
        auX = Collections.unmodifiableList(list);
    }

    public hc(int i) {
        this.aUx = i;
        // Mode 23 uses two maps, AUx for plain indexes and auX for unique ones, filled by aUX and
        // read by Con; every other mode starts with two empty lists.
        switch (i) {
            case 23:
                AUx = new HashMap<Object, Object>();
                auX = new HashMap();
                break;
            default:
                AUx = new ArrayList<Object>();
                auX = new ArrayList<Object>();
                break;
        }
    }

    public hc(Ec ec, int i) {
        aUx = i;
        switch (i) {
            // Mode 25 fixes the payload class used by Nul; other modes start with an empty set,
            // and both call getClass() so a null ec fails immediately.
            case 25:
                auX = JsonWebToken$Payload.class;
                ec.getClass();
                AUx = ec;
                break;
            default:
                auX = new HashSet();
                ec.getClass();
                AUx = ec;
                break;
        }
    }

    public hc(Wm wm, fp encoding) {
        // Mode 22 pairs the content writer with its encoding, both read by aUx(OutputStream); a
        // null encoding fails at getClass().
        aUx = 22;
        AUx = wm;
        encoding.getClass();
        auX = encoding;
    }

    public hc(String str, ac acInstance, fp encoding) {
        aUx = 2;
        auX = str;
        this.AUx = acInstance;
    }

    public hc(xd owner, sq store) {
        aUx = 26;
        AUx = owner;
        // Mode 26: the loader state is fetched from a provider built on the store, and the owner
        // is printed by toString.
        h provider = new h(store, Yd.auX);
        auX = (Yd) provider.cOn(Yd.class);
    }

    public hc(ArrayList arrayList, ArrayList arrayList2) {
        aUx = 20;
        // Parallel color and position arrays sized by the first list; the second list must hold at
        // least as many entries, and a null entry fails when unboxed.
        int size = arrayList.size();
        AUx = new int[size];
        auX = new float[size];
        for (int i2 = 0; i2 < size; i2++) {
            ((int[]) AUx)[i2] = (Integer) arrayList.get(i2);
            ((float[]) auX)[i2] = (Float) arrayList2.get(i2);
        }
    }

    public hc(int i, int i2) {
        aUx = 20;
        AUx = new int[]{i, i2};
        // Two colors spread over the full range, with stops at 0 and 1.
        auX = new float[]{0.0f, 1.0f};
    }

    public hc(int i, int i2, int i3) {
        aUx = 20;
        AUx = new int[]{i, i2, i3};
        // Three colors with the middle one at the halfway stop 0.5.
        auX = new float[]{0.0f, 0.5f, 1.0f};
    }

    public hc(CardView cardView) {
        aUx = 14;
        auX = cardView;
    }

    public hc(Animator animator) {
        aUx = 19;
        AUx = null;
        auX = animator;
    }

    public void CON(coM6 mode) {
        // The wrapped callback is told first that the mode is destroyed; the host then cleans up
        // its pending callback, fade-out and insets.
        Zd callbackWrapper = (Zd) AUx;
        ((ActionMode.Callback) callbackWrapper.AuX).onDestroyActionMode(callbackWrapper.aUX(mode));
        LPT7 actionHost = (LPT7) auX;
        // The pending callback nUl is removed from the decor view only when Nul is set.
        if (actionHost.Nul != null) {
            actionHost.aUX.getDecorView().removeCallbacks(actionHost.nUl);
        }
        if (actionHost.nul != null) {
            // Any animation still held in NUl gets Aux() before a new fade to alpha 0 is stored in
            // its place; the fade's listener is an lpt7 bound to this object.
            Aq aq = actionHost.NUl;
            if (aq != null) {
                aq.Aux();
            }
            Aq fadeOut = lq.aux(actionHost.nul);
            fadeOut.aux(0.0f);
            actionHost.NUl = fadeOut;
            fadeOut.AUx(new lpt7(2, this));
        }
        // The host's CON reference is cleared and insets are requested again once the mode is
        // gone.
        actionHost.CON = null;
        View view = actionHost.NuL;
        WeakHashMap weakHashMap = lq.aux;
        view.requestApplyInsets();
    }

    public void COn(String prefix, PrintWriter writer) {
        Yd loaderState = (Yd) auX;
        // Prints nothing unless at least one loader exists; each entry then gets a key line, its
        // fields under the prefix plus four spaces, and loader and callback details indented two
        // more.
        if (loaderState.aUx.AuX() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < loaderState.aUx.AuX(); i++) {
                Wd info = (Wd) loaderState.aUx.aUX(i);
                writer.print(prefix);
                writer.print("  #");
                sm loaderMap = loaderState.aUx;
                // The key table is compacted first when its aUx flag is set, so AUx[i] lines up
                // with entry i.
                if (loaderMap.aUx) {
                    loaderMap.aUx();
                }
                writer.print(loaderMap.AUx[i]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.COn);
                Gu loader = info.COn;
                String str = innerPrefix + "  ";
                loader.getClass();
                writer.print(str);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.aux);
                // These optional lines appear only when one of their flags is set or the task
                // reference is non-null, keeping the dump short for idle loaders.
                if (loader.Aux_2 || loader.auX) {
                    writer.print(str);
                    writer.print("mStarted=");
                    writer.print(loader.Aux_2);
                    writer.print(" mContentChanged=");
                    writer.print(loader.auX);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.aUx || loader.AUx) {
                    writer.print(str);
                    writer.print("mAbandoned=");
                    writer.print(loader.aUx);
                    writer.print(" mReset=");
                    writer.println(loader.AUx);
                }
                if (loader.aUX != null) {
                    writer.print(str);
                    writer.print("mTask=");
                    writer.print(loader.aUX);
                    writer.print(" waiting=");
                    loader.aUX.getClass();
                    writer.println(false);
                }
                if (loader.AUX != null) {
                    writer.print(str);
                    writer.print("mCancellingTask=");
                    writer.print(loader.AUX);
                    writer.print(" waiting=");
                    loader.AUX.getClass();
                    writer.println(false);
                }
                if (info.CoN != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.CoN);
                    Xd callbacks = info.CoN;
                    String str2 = innerPrefix + "  ";
                    callbacks.getClass();
                    writer.print(str2);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.Aux);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Gu loader2 = info.COn;
                Object data = info.auX;
                // The shared sentinel value is printed as null rather than as the sentinel object.
                if (data == androidx.lifecycle.Aux.cOn) {
                    data = null;
                }
                loader2.getClass();
                StringBuilder sb = new StringBuilder(64);
                ac.aUX(data, sb);
                sb.append("}");
                writer.println(sb.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // Printed as true when the entry's aUx counter is positive.
                writer.println(info.aUx > 0);
            }
        }
    }

    @Override
    public Type cOn() {
        return (Type) this.AUx;
    }

    @Override
    public void aUx(OutputStream outputStream) throws IOException {
        fp encoding = (fp) auX;
        Wm content = (Wm) AUx;
        encoding.getClass();
        q9 bufferedStream = new q9(outputStream);
        // The content is written through a GZIP stream over q9; closing it writes the GZIP
        // trailer, without which the output would be incomplete.
        OutputStream gZIPOutputStream = new GZIPOutputStream(bufferedStream);
        content.aUx(gZIPOutputStream);
        gZIPOutputStream.close();
    }

    public CctBackendFactory coN(String str) {
        // Backend names map to factory class names declared in the discovery service's metadata.
        if ((Map) auX == null) {
            // The map is built on the first call and cached in auX, including the empty map used
            // when metadata is unavailable, so discovery is never retried.
            Context context = (Context) AUx;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    io.sentry.android.core.COm1.CON("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for serviceInfo.metaData to
                    // be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        io.sentry.android.core.COm1.CON("BackendRegistry",
                                "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                io.sentry.android.core.COm1.CON("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                io.sentry.android.core.COm1.CON("BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only string values under keys starting with "backend:" count; each
                    // comma-separated, trimmed, non-empty name maps to the key text after that
                    // 8-character prefix. Example: key "backend:a.Factory" with value "cct, x,"
                    // maps both cct and x to "a.Factory".
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                // A name listed under two keys keeps the class from whichever key
                                // the bundle yields last.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.auX = map;
        }
        String str2 = (String) ((Map) auX).get(str);
        // An unknown name returns null; a known one is instantiated through its no-argument
        // constructor, and each caught reflection failure is logged and also yields null.
        if (str2 != null) {
            try {
                return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Class " + str2 + " is not found.", e);
                return null;
            } catch (IllegalAccessException e2) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate " + str2 + ".", e2);
                return null;
            } catch (InstantiationException e3) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate " + str2 + ".", e3);
                return null;
            } catch (NoSuchMethodException e4) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate ".concat(str2), e4);
                return null;
            } catch (InvocationTargetException e5) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate ".concat(str2), e5);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Position 0 matches only position 0; other positions compare categories shifted down by one,
     * old ones from auX and new ones from AUx. Example: con(3, 2) compares old categories[2] with
     * new categories[1].
     */
    public boolean con(int i, int i2) {
        if (i == 0 && i2 == 0) {
            return true;
        }
        if (i == 0 || i2 == 0) {
            return false;
        }
        return ((q1) auX).AuX.categories.get(i - 1).equals((CategorySummary) ((HomeData) AUx).categories.get(i2 - 1));
    }

    /**
     * Builds a new instance on every call, pulling the dependency from the Fw provider each time.
     */
    @Override
    public Object get() {
        Context context = (Context) ((dg) this.AUx).aUx;
        Object dependency = ((Fw) this.auX).get();
        return new of(context, (b4) dependency);
    }

    public boolean nul(coM6 mode, Menu menu) {
        LPT7 actionHost = (LPT7) auX;
        // Insets are requested before the callback runs.
        View view = actionHost.NuL;
        WeakHashMap weakHashMap = lq.aux;
        view.requestApplyInsets();
        Zd callbackWrapper = (Zd) AUx;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.AuX;
        un wrappedMode = callbackWrapper.aUX(mode);
        im menuCache = (im) callbackWrapper.aUX;
        // Each framework menu is wrapped once and cached, so repeated prepare calls for the same
        // menu pass the same wrapper to the callback.
        Menu menu2 = (Menu) menuCache.getOrDefault(menu, null);
        if (menu2 == null) {
            menu2 = new kf((Context) callbackWrapper.auX, (Se) menu);
            menuCache.put(menu, menu2);
        }
        return callback.onPrepareActionMode(wrappedMode, menu2);
    }

    /**
     * The raw padding is stored in AuX, and the card is padded by it plus the auX rect; example: 4
     * on every side with auX (2, 3, 2, 3) applies 6, 7, 6, 7.
     */
    public void nUl(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) auX;
        cardView.AuX.set(i, i2, i3, i4);
        Rect rect = cardView.auX;
        CardView.aux(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    public void CoN(AttributeSet attrSet, int i) {
        AbsSeekBar SeekBar = (AbsSeekBar) AUx;
        // Attributes come from AuX in its order: index 0 is indeterminateDrawable, index 1
        // progressDrawable.
        h styled = h.prN(SeekBar.getContext(), attrSet, AuX, i);
        Drawable indterminateDrawable = styled.CON(0);
        if (indterminateDrawable != null) {
            // An animation is rebuilt frame by frame, each frame wrapped as tiled with level
            // 10000, the maximum drawable level, so a clip wrapper draws in full; the one-shot
            // setting and frame durations are copied.
            if (indterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable wrapDrawable = NUl(animationDrawable.getFrame(i2), true);
                    wrapDrawable.setLevel(10000);
                    animationDrawable2.addFrame(wrapDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                indterminateDrawable = animationDrawable2;
            }
            SeekBar.setIndeterminateDrawable(indterminateDrawable);
        }
        Drawable wrapDrawable2 = styled.CON(1);
        if (wrapDrawable2 != null) {
            // The progress drawable is wrapped untiled at the top level; its progress layers still
            // become clipped inside NUl.
            SeekBar.setProgressDrawable(NUl(wrapDrawable2, false));
        }
        styled.pRN();
    }

    // Replaces bitmap drawables with rounded shapes that repeat the bitmap; progress layers get clipped.
    public Drawable NUl(Drawable drawable, boolean tiled) {
        // A wrapper with an inner drawable gets the processed inner drawable put back and is
        // itself returned; a wrapper with none is returned untouched.
        if (drawable instanceof nr) {
            or wrapper = (or) (nr) drawable;
            Drawable wrappedDrawable = wrapper.AUX;
            if (wrappedDrawable != null) {
                wrapper.AUX(NUl(wrappedDrawable, tiled));
                return drawable;
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    Drawable drawable2 = layerDrawable.getDrawable(i);
                    // Layers are rebuilt into a new LayerDrawable with their ids copied; only
                    // layers with the progress or secondaryProgress id are clipped.
                    boolean isProgressLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    drawableArr[i] = NUl(drawable2, isProgressLayer);
                }
                LayerDrawable drawable3 = new LayerDrawable(drawableArr);
                for (int i3 = 0; i3 < numberOfLayers; i3++) {
                    drawable3.setId(i3, layerDrawable.getId(i3));
                }
                return drawable3;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // The first bitmap met is remembered in auX and never overwritten afterwards.
                if (((Bitmap) auX) == null) {
                    auX = bitmap;
                }
                // Each corner gets radius 5; the bitmap repeats horizontally and stretches its
                // edge pixels vertically, and the original color filter is kept.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // ClipDrawable with gravity 3 (Gravity.LEFT) and orientation 1 (HORIZONTAL)
                // reveals the shape from the left as its level grows.
                return tiled ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
        }
        return drawable;
    }

    // Splits a compact JWS ("header.payload.signature") and parses its header and payload.
    public Zd Nul(String str) throws IOException {
        Ec ec = (Ec) AUx;
        // 46 is the '.' character; the conditions given to i1.AuX are a first dot, a second dot
        // and no third. Example: "a.b.c" gives indexOf 1 and indexOf2 3, so the signed content is
        // "a.b" and the signature text is "c".
        int indexOf = str.indexOf(46);
        boolean z = false;
        i1.AuX(indexOf != -1);
        byte[] headerBytes = ac.NUl(str.substring(0, indexOf));
        int i = indexOf + 1;
        int indexOf2 = str.indexOf(46, i);
        i1.AuX(indexOf2 != -1);
        int i2 = indexOf2 + 1;
        i1.AuX(str.indexOf(46, i2) == -1);
        byte[] payloadBytes = ac.NUl(str.substring(i, indexOf2));
        byte[] signatureBytes = ac.NUl(str.substring(i2));
        // Signed content is the header and payload text before the second dot, encoded with
        // B2.aux.
        String signedContent = str.substring(0, indexOf2);
        String charsetName = Xm.aux;
        Charset signedContentCharset = B2.aux;
        byte[] signedContentBytes = signedContent == null ? null : signedContent.getBytes(signedContentCharset);
        ByteArrayInputStream headerStream = new ByteArrayInputStream(headerBytes);
        ec.getClass();
        ga gaVar = (ga) ec;
        Charset charset = C2.aux;
        ha headerParser = new ha(gaVar, new Nc(new InputStreamReader(headerStream, charset)));
        JsonWebSignature$Header header;
        try {
            header = (JsonWebSignature$Header) headerParser.auX(JsonWebSignature$Header.class, false);
        } finally {
            // Each parser is closed in finally, even when parsing throws.
            headerParser.Aux();
        }
        // The header's algorithm must be non-null; this condition is passed to i1.AuX like the dot
        // checks.
        if (header.getAlgorithm() != null) {
            z = true;
        }
        i1.AuX(z);
        ByteArrayInputStream payloadStream = new ByteArrayInputStream(payloadBytes);
        // The payload is parsed into the class stored in auX by the mode 25 constructor.
        Class payloadClass = (Class) auX;
        ha payloadParser = new ha(gaVar, new Nc(new InputStreamReader(payloadStream, charset)));
        JsonWebToken$Payload payload;
        try {
            payload = (JsonWebToken$Payload) payloadParser.auX(payloadClass, false);
        } finally {
            payloadParser.Aux();
        }
        return new Zd(header, payload, signatureBytes, signedContentBytes);
    }

    /**
     * Both outcomes are re-posted through b7's aUx.execute instead of being handled inside this
     * callback, cOM5 mode 6 carrying the failure and mode 5 the response.
     */
    @Override
    public void onFailure(L1 call, Throwable th) {
        ((b7) auX).aUx.execute(new cOM5(6, this, th));
    }

    @Override
    public void onResponse(L1 call, xk response) {
        ((b7) auX).aUx.execute(new cOM5(5, this, response));
    }

    @Override
    public Object aux(Ng delegate) {
        return new b7(((c7) auX).aux, delegate);
    }

    @Override
    public String toString() {
        // Mode 0 prints as "Declaring.method() [items]", mode 26 as "LoaderManager{" plus the
        // identity hash in hex, " in ", the owner and "}}"; other modes use Object.toString.
        switch (aUx) {
            case 0:
                Method method = (Method) AUx;
                return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(),
                        (List) auX);
            case 26:
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                ac.aUX((xd) AUx, sb);
                return sb.append("}}").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Columns are sorted by Tb's natural ordering, then split into parallel name and ascending
     * arrays; an empty set yields an index with empty arrays.
     */
    public static void AUX(String indexName, boolean unique, ArrayList indexes, Set columnNames) {
        ArrayList arrayList = new ArrayList(columnNames);
        Collections.sort(arrayList);
        int size = arrayList.size();
        String[] strArr = new String[size];
        boolean[] zArr = new boolean[size];
        for (int i = 0; i < size; i++) {
            Tb tb = (Tb) arrayList.get(i);
            strArr[i] = tb.aUx;
            zArr[i] = tb.AUx;
        }
        indexes.add(new Ub(unique, strArr, zArr, indexName));
    }

    /**
     * Plain indexes are emitted first, then unique ones, each group in HashMap iteration order; a
     * name used in both maps throws. Example: plain {a} and unique {b} give two definitions, while
     * plain {a} and unique {a} throw.
     */
    public ArrayList Con() {
        ArrayList indexDefinitions = new ArrayList();
        HashSet hashSet = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.AUx).entrySet()) {
            String str = (String) entry.getKey();
            hashSet.add(str);
            AUX(str, false, indexDefinitions, (Set) entry.getValue());
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((HashMap) this.auX).entrySet()) {
            String str2 = (String) entry2.getKey();
            if (hashSet.add(str2)) {
                AUX(str2, true, indexDefinitions, (Set) entry2.getValue());
            } else {
                throw new IllegalArgumentException(vf.Nul("There are both unique and non-unique indexes with the same name : ", str2));
            }
        }
        return indexDefinitions;
    }

    /**
     * Creates the name's column set on first use; set.add rejects a second Tb equal to one already
     * present under the same index name.
     */
    public static void AuX(String columnName, Map indexes, boolean ascending, int order, String indexName) {
        Set set = (Set) indexes.get(indexName);
        if (set == null) {
            set = new HashSet();
            indexes.put(indexName, set);
        }
        Tb tb = new Tb();
        tb.aUx = columnName;
        tb.AUx = ascending;
        tb.auX = order;
        if (!set.add(tb)) {
            throw new IllegalArgumentException("Column '" + columnName + "' has two indexes with the same name " + indexName);
        }
    }

    public void aUX(String indexName, String columnName, Sb indexAnnotation) {
        HashMap uniqueIndexes = (HashMap) this.auX;
        HashMap indexes = (HashMap) this.AUx;
        boolean wasNamed = false;
        // Named entries go into the plain or unique map according to the list they come from.
        if (indexAnnotation.indexNames().length != 0) {
            for (A3 indexDefinition : indexAnnotation.indexNames()) {
                AuX(columnName, indexes, indexDefinition.ascending(), indexDefinition.order(), indexDefinition.indexName());
            }
            wasNamed = true;
        }
        if (indexAnnotation.uniqueNames().length != 0) {
            for (A3 indexDefinition2 : indexAnnotation.uniqueNames()) {
                AuX(columnName, uniqueIndexes, indexDefinition2.ascending(), indexDefinition2.order(), indexDefinition2.indexName());
            }
            wasNamed = true;
        }
        // Without any named entry the column gets one ascending index with order 0, named by
        // vf.cOn from indexName, "_" and columnName, and unique when unique() is true.
        if (!wasNamed) {
            AuX(columnName, indexAnnotation.unique() ? uniqueIndexes : indexes, true, 0, vf.cOn(indexName, "_", columnName));
        }
    }

    }

    // Moved from hc (the seek bar tint attributes of that merged class).
    public static final int[] AuX = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};

}
