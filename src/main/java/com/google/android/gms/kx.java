package com.google.android.gms;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.settings.BackupFragment;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;

/**
 * Each method casts aUx to its own type, so an instance may only be used through the methods that
 * match the object it was built with; any other call throws ClassCastException.
 */
public final class kx implements Sd, M3, Pi, cOm4, Q1, N1, Q3, Bf, qi, fq, S8, COm6, Tq, CoM7 {
    public static kx AUx;
    public static kx auX;
    public Object aUx;

    public kx(Object obj) {
        this.aUx = obj;
    }

    /**
     * Day indexes are year * 1000 + day of year. Day 1 steps back to the last day of the previous
     * year, 366 or 365 as coM6 decides: 2021001 gives 2020366 or 2020365, and 2021150 gives
     * 2021149.
     */
    public static int NUL(int dayIndex) {
        if (dayIndex % 1000 == 1) {
            int i = (dayIndex / 1000) - 1;
            return ((ae.COm7(i, 1).coM6() ? 366 : 365) + (1000 * i)) - 1;
        }
        return dayIndex - 1;
    }

    /**
     * Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. Day of year never exceeds 366, so it never
     * reaches the year digits: day 45 of 2024 is 2024045.
     */
    public static int NUl(Calendar calendar) {
        return (calendar.get(1) * 1000) + calendar.get(6);
    }

    /**
     * Inverse split of the index: 2024045 passes 2024 and 45 to ae.COm7.
     */
    public static ae NuL(int dayIndex) {
        return ae.COm7(dayIndex / 1000, dayIndex % 1000);
    }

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

    /**
     * Same year * 1000 + day encoding, built from the NUl field and Com6().
     */
    public static int nUl(ae date) {
        return (date.NUl * 1000) + date.Com6();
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

    @Override
    public void COn(int start, int count) {
        ((wj) this.aUx).aUX(start, count);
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
    public void aUX(int start, int count) {
        ((wj) this.aUx).auX(start, count);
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
    public void auX(int start, int count) {
        ((wj) this.aUx).AUX(start, count);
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
    public void coN(int start, int count, Object obj) {
        ((wj) this.aUx).AuX(start, count, obj);
    }

    @Override
    public int con(View view) {
        return view.getLeft() - ((Ej) view.getLayoutParams()).Aux.left - ((ViewGroup.MarginLayoutParams) ((Ej) view.getLayoutParams())).leftMargin;
    }

    @Override
    public Object get() {
        dm store = dm.Aux((App) ((hc) this.aUx).AUx);
        if (store != null) {
            return store;
        }
        // A null store is an error, because a non-nullable provider must never return null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) i1.auX(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.aUx).getWebkitToCompatConverter());
    }

    public void nUL() {
        ((k8) this.aUx).cON.Com3();
    }

    public synchronized void nuL(long n) {
        Calendar calendar = (Calendar) this.aUx;
        calendar.setTimeInMillis(n);
        calendar.get(1);
        ((Calendar) this.aUx).get(6);
    }

    public synchronized String nul(Context context, int dayIndex, boolean showDayOfWeek) {
        String sb;
        Calendar calendar = (Calendar) this.aUx;
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Today's and yesterday's indexes get the localized words instead of a date.
        if (nUl(ae.com7()) == dayIndex) {
            return context.getString(R.string.today);
        } else if (nUl(ae.com7().CoM7(-1L)) == dayIndex) {
            return context.getString(R.string.yesterday);
        } else {
            ae dateOfIndex = NuL(dayIndex);
            StringBuilder sb2 = new StringBuilder();
            // Optional prefix: the short day-of-week name in the default locale, then a space.
            if (showDayOfWeek) {
                c5 dayOfWeek = dateOfIndex.com6();
                Pn style = Pn.SHORT;
                Locale locale = Locale.getDefault();
                dayOfWeek.getClass();
                X4 formatterBuilder = new X4();
                formatterBuilder.aUX(G2.DAY_OF_WEEK, style);
                sb2.append(formatterBuilder.CON(locale).aux(dayOfWeek));
                sb2.append(" ");
            }
            sb2.append(I4.Aux().aux(dateOfIndex));
            sb = sb2.toString();
        }
        return sb;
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

    public kx(int i) {
        // Mode 10 holds a CopyOnWriteArraySet; any other value holds a Calendar.
        switch (i) {
            case 10:
                this.aUx = new CopyOnWriteArraySet();
                return;
            default:
                this.aUx = Calendar.getInstance();
                String s = ((SimpleDateFormat) DateFormat.getDateInstance(3)).toPattern();
                new SimpleDateFormat(vf.Nul("EEE, ", s));
                return;
        }
    }

    @Override
    public void Aux(Object obj) {
        ArrayList list = (ArrayList) obj;
        BackupFragment backupFragment = (BackupFragment) this.aUx;
        backupFragment.coM3(8);
        Uh dialog = new Uh();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("backups", list);
        dialog.cOM2(bundle);
        dialog.coM3(backupFragment.NUl, "backup-dialog");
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

    public kx() {
    }
}
