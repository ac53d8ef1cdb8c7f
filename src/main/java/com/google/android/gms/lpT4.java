package com.google.android.gms;

import java.io.File;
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
        Object call(int id, Object payload) {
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
}
