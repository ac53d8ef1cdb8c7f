package at.markushi.expensemanager;

import android.app.Application;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.view.util.appwidget.SummaryAppWidgetProvider;

import com.google.android.gms.B4;
import com.google.android.gms.D6;
import com.google.android.gms.Er;
import com.google.android.gms.LPt5;
import com.google.android.gms.LpT2;
import com.google.android.gms.N6;
import com.google.android.gms.Qm;
import com.google.android.gms.Zd;
import com.google.android.gms.Zi;
import com.google.android.gms.h;
import com.google.android.gms.hc;
import com.google.android.gms.jn;
import com.google.android.gms.lPt5;
import com.google.android.gms.lpT5;
import com.google.android.gms.v;
import com.google.android.gms.w4;
import com.google.android.gms.wi;

import io.sentry.android.core.cOM3;
import io.sentry.android.core.nUl;
import io.sentry.android.core.performance.AuX;
import io.sentry.android.core.performance.aUX;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.ThreadMode;

public class App extends Application {

    public Zd appComponent;

    public static App instance;
    public static h eventBus;

    public Account account;

    @Override
    public final void onCreate() {
        final AuX defaultMetrics = AuX.Nul;
        final long appOnCreateStartTimestampMs = SystemClock.uptimeMillis();
        final AuX appMetrics = AuX.Aux();
        final aUX appStart = appMetrics.aUX;
        if (appStart.auX == 0) {
            appStart.aUx(appOnCreateStartTimestampMs);
            appMetrics.AuX(this);
        }
        super.onCreate();
        instance = this;

        final lPt5 sentryConfiguration = new lPt5(0);
        cOM3.Aux(this, new nUl(3), sentryConfiguration);

        eventBus = new h(this,
                new wi(8),
                new lPt5(1)
        );

        hc appContainer = new hc(this);
        appComponent = new Zd(appContainer);

        N6.Aux().cOn(this);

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

        AtomicReference observerState = new AtomicReference<>();
        ProcessLifecycleOwner.cOn.AUX.aux(new LPt5(0, observerState));

        registerActivityLifecycleCallbacks(new lpT5(0));
        registerActivityLifecycleCallbacks(new lpT5(1));

        final long appOnCreateEndTimestampMs = SystemClock.uptimeMillis();
        final aUX appStartMetrics = AuX.Aux().aUX;
        if (appStartMetrics.AuX == 0) {
            appStartMetrics.aUx = this.getClass().getName() + ".onCreate";
            appStartMetrics.AuX = appOnCreateEndTimestampMs;
        }
    }

    @jn(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(w4 data) {
        SummaryAppWidgetProvider.sendUpdateBroadcast(this);
    }

    public final Account getAccount() {
        if (account == null) {
            B4 dataStore = Qm.Aux(this).aUx();
            D6 entityType = dataStore.aux.AUx(Account.class);
            Cursor cursor = dataStore.Aux.query(false, B4.aUx(entityType.Aux()), null, null, null, null, null, null, null);
            account = (Account) new Zi(cursor, entityType).Aux().get(0);
        }
        return account;
    }
}
