package com.google.android.gms;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import java.util.Collections;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import java.io.File;
import java.net.InetAddress;
import java.util.Comparator;

public final class lpT4 implements Comparator {

    public final int aUx;

    public lpT4(int i) {
        this.aUx = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (aUx) {
            case 0:
                CoM8 col8 = (CoM8) obj;
                CoM8 col82 = (CoM8) obj2;
                // Mode 0 orders by the product of AuX and Aux ascending, with ties broken by aux.
                int area1 = col8.AuX * col8.Aux;
                int area2 = col82.AuX * col82.Aux;
                int compare = Integer.compare(area1, area2);
                return compare == 0 ? Integer.compare(col8.aux, col82.aux) : compare;
            case 1:
                io.sentry.com4 first = (io.sentry.com4) obj;
                io.sentry.com4 second = (io.sentry.com4) obj2;
                // Identical references are equal without consulting either key.
                if (first == second) {
                    return 0;
                }
                int aux = first.NuL().aux(second.NuL());
                if (aux != 0) {
                    return aux;
                }
                // When NuL() ties, the string form of AUx_2 decides.
                return first.COn().AUx_2.toString().compareTo(second.COn().AUx_2.toString());
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                // Older files sort first. A missing file reports 0 and sorts before all others.
                return Long.compare(file.lastModified(), file2.lastModified());
        }
    }

    // Moved from f6 (now DriveRequest), its Sentry HostnameCache case:
    static final class HostnameCacheCase {
        Object call(int id, Object payload) throws java.io.IOException {
        switch (id) {
            default:
                // Refreshes the cached host name and its expiry time
                cOm1 hasher = (cOm1) payload;
                try {
                    hasher.Aux = InetAddress.getLocalHost().getCanonicalHostName();
                    // The expiry is the current time plus aux, in milliseconds. For example, an
                    // aux of 60000 keeps the name for one minute.
                    hasher.aUx = System.currentTimeMillis() + hasher.aux;
                } finally {
                    // The flag is cleared in finally so a failed lookup still lets a later refresh
                    // start.
                    hasher.AUx.set(false);
                }
                return null;
        }
        }
    }

    // Moved from CycleTask (the Sentry DirectoryProcessor half of that merged class).
    public abstract static class CycleTaskSentryPart {
       public final long lastCheck;
       public final Object config;
       public final Object item;
       public final Object storage;

   public CycleTaskSentryPart(io.sentry.Com3 hub, io.sentry.ILogger logger, long lastCheck, int queueSize) {
      this.config = hub;
      this.item = logger;
      this.lastCheck = lastCheck;
      io.sentry.AUX queue = new io.sentry.AUX(queueSize);
      this.storage = new io.sentry.k(queue);
   }

   public abstract boolean isIgnored(String fileName);

   public abstract void process(java.io.File file, io.sentry.com1 hint);

    }

    // Moved from lPt5 (Sentry internals of that merged class: lazy context values, suppliers, time provider, scope callbacks).
    static final class LPt5SentryPart {
    int kind;
    @Override
    public void aux(io.sentry.e e) {
    }

    /**
     * Every branch swallows any Throwable and returns null instead of throwing.
     */
    public Object AUX(Context context) {
        String str = null;
        switch (this.kind) {
            case 14:
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int labelRes = applicationInfo.labelRes;
                    // A labelRes of 0 means there is no string resource. The fallbacks are the
                    // non-localized label first, then the package manager's label.
                    if (labelRes == 0) {
                        CharSequence charSequence = applicationInfo.nonLocalizedLabel;
                        if (charSequence != null) {
                            str = charSequence.toString();
                        } else {
                            str = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                        }
                    } else {
                        str = context.getString(labelRes);
                    }
                } catch (Throwable ignored) {
                }
                return str;
            case 15:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), io.sentry.android.core.Com1.aUx());
                } catch (Throwable ignored) {
                }
                return null;
            case 16:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Throwable ignored) {
                }
                return null;
            case 17:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), io.sentry.android.core.Com1.AUx());
                } catch (Throwable ignored) {
                }
                return null;
            default:
                try {
                    // Flags 0 here: only the basic package info is requested.
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable ignored) {
                }
                return null;
        }
    }

    @Override
    public Object aUX() {
        int i = this.kind;
        long value = 0;
        int index = 0;
        switch (i) {
            case 7:
                return io.sentry.down.empty();
            case 10:
                return new io.sentry.lPT4();
            case 11:
                // 8 random bytes with the version nibble set, rendered as 16 hex chars
                io.sentry.util.aUX random = io.sentry.util.AUX.aux();
                byte[] bytes = new byte[8];
                random.Aux(bytes);
                // Clears the high nibble, then sets it to 4. For example, 0xAB becomes 0x0B, then
                // 0x4B.
                bytes[6] = (byte) (bytes[6] & 15);
                bytes[6] = (byte) ((bytes[6] & 255) | 64);
                while (index < 8) {
                    // Packs the bytes big-endian, so bytes[0] ends up in the top 8 bits. Eight
                    // bytes fill all 64 bits with nothing lost.
                    value = (value << 8) | (bytes[index] & 255);
                    index++;
                }
                char[] chars = new char[16];
                io.sentry.util.cOn.aux(chars, value);
                return new String(chars);
            case 19:
                String model;
                try {
                    // Keeps only the text before the first space. An empty MODEL gives "", and a
                    // failure gives null.
                    model = Build.MODEL.split(" ", -1)[0];
                } catch (Throwable ignored) {
                    io.sentry.lpT7 level = io.sentry.lpT7.DEBUG;
                    model = null;
                }
                return model;
            case 20:
                // A daemon timer thread does not keep the process alive on exit.
                return new Timer(true);
            case 23:
                // Each reason/category pair starts with a zero counter, so a lookup for any valid
                // pair finds an entry. The unmodifiable wrapper blocks new keys, but the
                // AtomicLong values can still be incremented.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                for (io.sentry.clientreport.AUx reason : io.sentry.clientreport.AUx.values()) {
                    for (io.sentry.CoN category : io.sentry.CoN.values()) {
                        concurrentHashMap.put(new io.sentry.clientreport.aUx(reason.getReason(), category.getCategory()), new AtomicLong(0));
                    }
                }
                return Collections.unmodifiableMap(concurrentHashMap);
            default:
                return io.sentry.config.aux.CON();
        }
    }

    @Override
    public Object AuX() {
        return null;
    }

    @Override
    public long Aux() {
        // Uptime stops during deep sleep and is not wall-clock time, so it only suits measuring
        // intervals.
        return SystemClock.uptimeMillis();
    }

    @Override
    public void auX(io.sentry.COM2 target) {
        switch (this.kind) {
            case 8:
                target.clear();
                break;
            case 22:
                gc.Nul(target, "it");
                target.CoN(io.sentry.protocol.NUl.AUx);
                break;
            default:
                target.nuL(new Y0(26, target));
                break;
        }
    }

    }

    // Moved from App.onCreate and App.getAccount (inlined library code: Sentry AppStartMetrics, AndroidThreeTen.init, cupboard query).
    static final class AppInlinedLibraryCode { void onCreate() {
        final AuX defaultMetrics = AuX.Nul;
        final long appOnCreateStartTimestampMs = SystemClock.uptimeMillis();
        final AuX appMetrics = AuX.Aux();
        final aUX appStart = appMetrics.aUX;
        if (appStart.auX == 0) {
            appStart.aUx(appOnCreateStartTimestampMs);
            appMetrics.AuX(this);
        }

        // Install the initializer only once; fail if another one is already set
        install:
        {
            if (!LpT2.aux.getAndSet(true)) {
                v initializer = new v(this);
                if (Er.aux.get()) {
                    throw new IllegalStateException("Already initialized");
                }
                AtomicReference reference = Er.Aux;
                do {
                    if (reference.compareAndSet(null, initializer)) {
                        break install;
                    }
                } while (reference.get() == null);
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }


        final long appOnCreateEndTimestampMs = SystemClock.uptimeMillis();
        final aUX appStartMetrics = AuX.Aux().aUX;
        if (appStartMetrics.AuX == 0) {
            appStartMetrics.aUx = this.getClass().getName() + ".onCreate";
            appStartMetrics.AuX = appOnCreateEndTimestampMs;
        }
    }


        if (account == null) {
            B4 dataStore = Qm.Aux(this).aUx();
            D6 entityType = dataStore.aux.AUx(Account.class);
            Cursor cursor = dataStore.Aux.query(false, B4.aUx(entityType.Aux()), null, null, null, null, null, null, null);
            account = (Account) new Zi(cursor, entityType).Aux().get(0);
        }
} }
}
