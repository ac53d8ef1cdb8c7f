/*
 * Application entry point that runs one-time setup for each process start. It initializes Sentry,
 * stores a static h instance and a Zd built from an hc, initializes ThreeTen date-time data, and
 * registers process and activity lifecycle observers. It also refreshes the summary app widget
 * whenever a w4 is posted on the default EventBus, and lazily loads the first stored Account.
 */
package at.markushi.expensemanager;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.view.util.appwidget.SummaryAppWidgetProvider;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.LifecycleObserverAdapter;
import com.google.android.gms.Zd;
import com.google.android.gms.h;
import com.google.android.gms.hc;
import com.google.android.gms.lPt5;
import com.google.android.gms.lpT5;
import com.google.android.gms.w4;
import com.google.android.gms.wi;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.performance.AppStartMetrics;

import java.util.concurrent.atomic.AtomicReference;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends Application {

    public Zd appComponent;

    public static App instance;
    public static h eventBus;

    public Account account;

    @Override
    public final void onCreate() {
        // This call comes before super.onCreate and is paired with onApplicationPostCreate at the
        // end, so Sentry's app start measurement spans the whole setup.
        AppStartMetrics.onApplicationCreate(this);
        super.onCreate();
        // Set before the remaining setup so that code run during it can already reach the
        // application through App.instance.
        instance = this;

        final lPt5 sentryConfiguration = new lPt5(0);
        SentryAndroid.init(this, new AndroidLogger(), sentryConfiguration);

        eventBus = new h(this,
                new wi(8),
                new lPt5(1)
        );

        hc appContainer = new hc(this);
        appComponent = new Zd(appContainer);

        // Registration relies on the @Subscribe method below. From here on, each posted w4 reaches
        // onEvent, and nothing in this class unregisters.
        EventBus.getDefault().register(this);

        AndroidThreeTen.init(this);

        AtomicReference observerState = new AtomicReference<>();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserverAdapter(0, observerState));

        registerActivityLifecycleCallbacks(new lpT5(0));
        registerActivityLifecycleCallbacks(new lpT5(1));

        AppStartMetrics.onApplicationPostCreate(this);
    }

    /**
     * BACKGROUND mode delivers on an EventBus background thread when the event is posted from the
     * main thread, and otherwise on the posting thread, so the broadcast is not sent from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(w4 data) {
        SummaryAppWidgetProvider.sendUpdateBroadcast(this);
    }

    public final Account getAccount() {
        // The result is cached after the first call. The query expects at least one Account row,
        // because get(0) on an empty result throws.
        if (account == null) {
            DatabaseCompartment dataStore = AppDatabase.getInstance(this).getDataStore();
            account = dataStore.query(Account.class).list().get(0);
        }
        return account;
    }
}
