package com.google.android.gms;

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

/**
 * flag, store and owner mean different things per type; each method assumes the fields were set up
 * by the matching constructor.
 */
public final class ComponentHolder implements RequestInterceptor, ResponseHandler, TimeCallback {
    public final int type;
    public boolean flag;
    public Object store;
    public Object owner;

    public ComponentHolder(int i, Object owner, Object store) {
        this.type = i;
        this.owner = owner;
        this.store = store;
    }

    public ComponentHolder(AccountCredential accountCredential) {
        this.type = 1;
        this.store = accountCredential;
    }

    public ComponentHolder(TelemetryCall telemetryCall, Feature[] featureArr, boolean z) {
        this.type = 5;
        this.store = telemetryCall;
        this.owner = featureArr;
        // flag is true only when featureArr is non-null and z is set.
        this.flag = featureArr != null && z;
    }

    public ComponentHolder(RegistryOwner registryOwner) {
        this.type = 3;
        this.owner = registryOwner;
        this.store = new CompoundButtonHelper();
    }

    public ComponentHolder(int i) {
        this.type = i;
        // Type 6 only creates the object that enqueue and drainQueue lock on; any other type
        // builds the entity registry.
        switch (i) {
            case 6:
                this.owner = new Object();
                return;
            default:
                this.flag = false;
                this.store = new HashSet(128);
                ProviderFactory providerFactory = new ProviderFactory();
                ArrayList arrayList = new ArrayList(256);
                providerFactory.contextProvider = arrayList;
                ArrayList descriptorFactories = new ArrayList(64);
                providerFactory.descriptorFactories = descriptorFactories;
                providerFactory.localState = new ThreadLocal();
                providerFactory.pendingMappers = new ThreadLocal();
                providerFactory.executorProvider = new HashMap(128);
                providerFactory.adapterCache = new HashMap(128);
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
            // The token is kept in owner so shouldRetry invalidates exactly the token that was
            // sent.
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
        // A 401 is retried only once: flag stays set afterwards, so a later 401 is returned as is.
        if (response.statusCode != 401 || this.flag) {
            return false;
        }
        this.flag = true;

        // Invalidate the cached token
        Context context = (Context) ((AccountCredential) this.store).context;
        String token = (String) this.owner;
        int flags = AuthTokenUtil.flags;
        AccountManager.get(context).invalidateAuthToken("com.google", token);

        return true;
    }

    public void sendTelemetryData(ApiClient apiClient, CompletionSource completionSource) {
        try {
            AppBridge appBridge = (AppBridge) ((TelemetryCall) this.store).appBridge;
            RemoteProxy proxy = (TelemetryServiceProxy) ((ServiceClient) apiClient).getService();
            TelemetryData telemetryData = (TelemetryData) appBridge.telemetryData;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int flags = ParcelUtil.NO_FLAGS;
            // A leading 0 marks absent telemetry data, a 1 marks a parcel that follows.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 makes the call one-way, so no reply parcel is passed.
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                obtain.recycle();
            }
            completionSource.task.setResult(null);
        } catch (Throwable t) {
            // Checked exceptions from the binder call escape unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onTime(long n) {
        switch (this.type) {
            case 2:
                // Type 2 delivers owner once, on the first positive request; later calls do
                // nothing.
                if (!this.flag && n > 0L) {
                    this.flag = true;
                    ValueSink sink = (ValueSink) this.store;
                    sink.deliver(this.owner);
                    sink.produced(1L);
                }
                return;
            default:
                if (!this.flag) {
                    // A negative request throws before flag is set; zero is ignored and leaves
                    // flag clear.
                    if (n < 0L) {
                        throw new IllegalStateException("n >= required but it was " + n);
                    }
                    if (n != 0L) {
                        this.flag = true;
                        Subscriber subscriber = (Subscriber) this.owner;
                        // Cancellation is checked before onNext and again before onComplete, since
                        // onNext may cancel.
                        if (!subscriber.parent.cancelled) {
                            Object value = this.store;
                            try {
                                subscriber.onNext(value);
                            } catch (Throwable t) {
                                // An error from onNext is reported and onComplete is skipped.
                                ErrorReporter.report(t, subscriber, value);
                                return;
                            }
                            if (!subscriber.parent.cancelled) {
                                subscriber.onComplete();
                            }
                        }
                    }
                }
                return;
        }
    }

    public void register(Class cls) {
        ((HashSet) this.store).add(cls);
    }

    public EntityMapper getOrCreateConverter(Class cls) {
        // Only registered classes get a mapper, even when a cached one exists.
        if (!((HashSet) this.store).contains(cls)) {
            throw new IllegalArgumentException("Entity is not registered: " + cls);
        }
        ProviderFactory providerFactory = (ProviderFactory) this.owner;
        ThreadLocal threadLocal = (ThreadLocal) providerFactory.pendingMappers;
        HashMap hashMap = (HashMap) providerFactory.executorProvider;
        EntityMapper cached = (EntityMapper) hashMap.get(cls);
        if (cached != null) {
            return cached;
        }
        Map map = (Map) threadLocal.get();
        int i;
        // Only the call that created the per-thread map (i = 1) removes it in finally.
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
            map.put(cls, delegatingEntityMapper);
            Iterator it = ((ArrayList) providerFactory.descriptorFactories).iterator();
            // Without any descriptor factory no class can be converted.
            if (!it.hasNext()) {
                throw new IllegalArgumentException("Cannot convert entity of type " + cls);
            }
            it.next();
            entityDescriptor = new EntityDescriptor((ComponentHolder) providerFactory.holder, cls);
            if (delegatingEntityMapper.delegate != null) {
                throw new AssertionError();
            }
            delegatingEntityMapper.delegate = entityDescriptor;
            hashMap.put(cls, entityDescriptor);
        } finally {
            // The pending entry is dropped even on failure, so a later call builds again rather
            // than returning a leftover DelegatingEntityMapper.
            map.remove(cls);
            if (i != 0) {
                threadLocal.remove();
            }
        }
        return entityDescriptor;
    }

    public void enqueue(final TaskListener pendingLink) {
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
            // flag marks a drain in progress, so only one thread drains at a time; a null queue
            // means nothing was ever enqueued.
            if (store == null || flag) {
                return;
            }
            flag = true;
        }
        while (true) {
            TaskListener link;
            synchronized (owner) {
                final ArrayDeque deque2 = (ArrayDeque) store;
                if ((link = (TaskListener) deque2.poll()) == null) {
                    // flag is cleared under the same lock that found the queue empty; a listener
                    // enqueued after that waits for the next drainQueue.
                    flag = false;
                    return;
                }
            }
            // Listeners run outside the lock, so one may enqueue more listeners without blocking;
            // this loop drains them too.
            link.onComplete(event);
        }
    }

    public void saveState(final Bundle outBundle) {
        CompoundButtonHelper compoundButtonHelper = (CompoundButtonHelper) this.store;
        Bundle bundle2 = new Bundle();
        // Restored state not yet consumed is copied first, then each registrar entry overwrites by
        // key.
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
            bundle3.putStringArrayList("classes_to_restore", new ArrayList(registrar.restorerSet));
            bundle2.putBundle(key, bundle3);
        }
        // Nothing is written when there is no state.
        if (!bundle2.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    public void performRestore(Bundle bundle) {
        CompoundButtonHelper helper = (CompoundButtonHelper) this.store;
        Object host = this.owner;
        // The first call also attaches: the lifecycle must still be INITIALIZED, and the Recreator
        // is added before the registry observer.
        if (!this.flag) {
            androidx.lifecycle.aux lifecycle = ((LifecycleHost) host).getLifecycleRegistry();
            if (lifecycle.aUx != LifecycleState.INITIALIZED) {
                throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
            }
            lifecycle.aux(new Recreator((RegistryOwner) host));
            if (helper.hasTint) {
                throw new IllegalStateException("SavedStateRegistry was already attached.");
            }
            lifecycle.aux(new LifecycleObserverAdapter(1, helper));
            helper.hasTint = true;
            this.flag = true;
        }
        androidx.lifecycle.aux lifecycle = ((LifecycleHost) host).getLifecycleRegistry();
        // Restore must come before the owner reaches STARTED, after attach, and only once.
        if (lifecycle.aUx.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + lifecycle.aUx;
            throw new IllegalStateException(message);
        }
        if (!helper.hasTint) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (helper.hasTintMode) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle still marks the registry restored, with no restored state.
        helper.tintList = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        helper.hasTintMode = true;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Moved from kx (library members of that merged class: sign-in storage, billing, retrofit, recyclerview, webkit, rx).
    static final class KxLibraryPart {
    /**
     * Synchronized lazy singleton: the first call builds and caches it, and later calls return it
     * whatever context is passed.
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
                    // The parsed options are not kept; a JSONException is swallowed so bad stored
                    // data never stops creation.
                    GoogleSignInOptions.zab(optionsJson);
                } catch (JSONException unused) {
                }
            }
        }
        // Cached only after setup, under the class lock, so no caller sees a half-built instance.
        AUx = instance;
        return instance;
    }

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
        // Requests of zero or less are ignored.
        if (n > 0) {
            i1.coN(queueSubscriber.COn, n);
            queueSubscriber.cOn();
        }
    }

    @Override
    public Object Aux_3(Object obj) {
        Com4 task = (Com4) obj;
        R6 pool = (R6) ((T6) this.aUx).nUl.get();
        int count = pool.aux;
        // Picks the workers round-robin; an empty pool falls back to the shared worker.
        return (count == 0 ? T6.nuL : pool.Aux[(int) (pool.aUx++ % count)]).aUX(task, -1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public int CON() {
        return ((Dj) this.aUx).prn();
    }

    public synchronized void CoN() {
        Om storage = (Om) this.aUx;
        // Holding storage's lock keeps the clear from interleaving with other edits made under the
        // same lock.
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
        // The character reader is built once and cached on the source, so later reads reuse it.
        if (source.aUx == null) {
            v1 bufferedSource = source.con();
            Ne contentType = source.AUX();
            // Falls back to Gp.con when there is no content type, no charset name, or an illegal
            // or unsupported one.
            Charset charset = Gp.con;
            if (contentType != null) {
                try {
                    String charsetName = contentType.aUx;
                    if (charsetName != null) {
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
            Object result = ((Lo) this.aUx).aux(jsonReader);
            // Content left after the value (COM2() not returning 10) fails with Gc.
            if (jsonReader.COM2() == 10) {
                return result;
            }
            throw new Gc("JSON document was not fully consumed.");
        } finally {
            source.close();
        }
    }

    @Override
    public int Nul(View view) {
        // Right edge pushed out by the inset in Ej.Aux and by the right margin.
        return view.getRight() + ((Ej) view.getLayoutParams()).Aux.right + ((ViewGroup.MarginLayoutParams) ((Ej) view.getLayoutParams())).rightMargin;
    }

    public void Prn(List list) {
        // Empty lists are rejected. Entries whose Aux is play_pass_subs are left out of the check,
        // so one other type plus play_pass_subs passes, while two different other types throw.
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
        // The response code read from the result data is forwarded with the extras, but only when
        // a receiver exists.
        int i = ct.Aux(data, "ProxyBillingActivityV2").Aux;
        ResultReceiver resultReceiver = proxyBillingActivityV2.coN;
        if (resultReceiver != null) {
            resultReceiver.send(i, data == null ? null : data.getExtras());
        }
        // Logs when the result code is not RESULT_OK (-1) or the response code is not 0; the
        // activity finishes either way.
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
        // Only 2xx codes complete with the body; anything else fails the future with text such as
        // "HTTP 404 Not Found".
        if (rawResponse.auX >= 200 && rawResponse.auX < 300) {
            coM2.NuL(future, response.Aux);
            return;
        }
        coM2.NUl(future, new v3("HTTP " + rawResponse.auX + " " + rawResponse.AuX, 5));
    }

    public void prn(int n) {
        RecyclerView recyclerView = (RecyclerView) this.aUx;
        View childAt = recyclerView.getChildAt(n);
        // The adapter is told about the holder and the child's animation is cleared before the
        // view is removed.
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
                // getClass() throws on null, so aUx is never set to a null manager.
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
}
