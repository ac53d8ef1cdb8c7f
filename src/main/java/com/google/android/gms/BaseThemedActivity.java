/*
 * Base activity that picks its theme, wires injected services, and bridges lifecycle callbacks to
 * the default EventBus and Sentry. onCreate resolves a theme index and applies getThemeResId only
 * for index 0. For automatic mode it decides day or night from a cached twilight state, the last
 * known location or the clock. It then takes settings, the account and the screen logger from the
 * app component. onStart registers for events and onStop unregisters, so onEvent runs only while
 * the activity is started. The handler built in onCreate gets a delayed message in onStart and is
 * cleared in onDestroy.
 */
package com.google.android.gms;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Account;

import io.sentry.Sentry;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseThemedActivity extends AppCompatActivity {

    /**
     * Created in onCreate with handlerCallback; onStart and onDestroy rely on onCreate having set
     * it.
     */
    public Handler handler;
    /**
     * True when the UPGRADED setting is non-empty; refreshNightMode compares against it so that it
     * posts only on a change.
     */
    public boolean nightModeEnabled = false;
    public dm settings;

    public Account account;
    public ErrorReporter screenLogger;

    /**
     * Callback given to the handler built in onCreate, so messages such as the one queued in
     * onStart are delivered to it.
     */
    public final NotificationCancelCallback handlerCallback = new NotificationCancelCallback(this);

    /**
     * Applied in onCreate only when the resolved theme index is 0; subclasses may return another
     * style.
     */
    public int getThemeResId() {
        return R.style.AppTheme_Dark;
    }

    /**
     * Subclasses return a string resource naming the screen; 0 or less makes onResume skip the
     * Sentry breadcrumb and screen name.
     */
    public int getTitleResId() {
        return 0;
    }

    // Subscribes the work queued for this activity, if any, and keeps its observer in the work's group.
    public final void startUpgrade() {
        h registry = App.eventBus;
        PendingWork work = (PendingWork) registry.workByActivity.get(this);
        if (work == null) {
            // Nothing queued for this activity: the purchase flow starts with a new billing helper.
            new b1(this).startPurchase();
            return;
        }
        work.disposables.add(work.task.subscribe(new PendingWork.Completion(work)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Index 2 selects the automatic mode resolved below; after that branch 0 means night and 1
        // means day, and only 0 leads to setTheme.
        int themeIndex = (Integer) dm.Aux(this).aux(PreferenceKeys.THEME_LIGHT);
        if (themeIndex == 2) {
            // Automatic theme: dark between sunset and sunrise at the last known location.
            LocationManager locationManager = (LocationManager) getSystemService("location");
            TwilightState twilightState = TwilightState.instance;
            int night;
            // Reuses the cached decision until its nextUpdate time has passed, instead of reading
            // locations and computing sun times on every creation.
            if (twilightState.nextUpdate > System.currentTimeMillis()) {
                night = twilightState.isNight ? 1 : 0;
            } else {
                // A result of 0 is PERMISSION_GRANTED; the network fix is read only with coarse
                // permission and an enabled provider, and any exception leaves no fix.
                int coarsePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
                Location gpsLocation = null;
                Location lastKnownLocation;
                if (coarsePermission == 0 && locationManager != null) {
                    try {
                        if (locationManager.isProviderEnabled("network")) {
                            lastKnownLocation = locationManager.getLastKnownLocation("network");
                        } else {
                            lastKnownLocation = null;
                        }
                    } catch (Exception e) {
                        lastKnownLocation = null;
                    }
                } else {
                    lastKnownLocation = null;
                }
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && locationManager != null) {
                    try {
                        if (locationManager.isProviderEnabled("gps")) {
                            gpsLocation = locationManager.getLastKnownLocation("gps");
                        }
                    } catch (Exception e) {
                        // GPS provider unavailable; the network location is used.
                    }
                }
                // Takes the GPS fix when it is newer than the network fix or when there is no
                // network fix; otherwise the network fix stays.
                if (gpsLocation != null && lastKnownLocation != null ? gpsLocation.getTime() > lastKnownLocation.getTime()
                        : gpsLocation != null) {
                    lastKnownLocation = gpsLocation;
                }
                night = 0;
                if (lastKnownLocation != null) {
                    long now = System.currentTimeMillis();
                    if (SunCalculator.instance == null) {
                        SunCalculator.instance = new SunCalculator(1);
                    }
                    SunCalculator calculator = SunCalculator.instance;
                    calculator.calculate(now - 86400000L, lastKnownLocation.getLatitude(),
                            lastKnownLocation.getLongitude());
                    // The calculator keeps its results in fields, so each calculate call
                    // overwrites state, sunrise and sunset; today's values are copied out before
                    // the call for tomorrow.
                    calculator.calculate(now, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                    // State 1 from today's calculation counts as night.
                    if (calculator.state == 1) {
                        night = 1;
                    }
                    long todaySunrise = calculator.sunrise;
                    long todaySunset = calculator.sunset;
                    calculator.calculate(now + 86400000L, lastKnownLocation.getLatitude(),
                            lastKnownLocation.getLongitude());
                    long tomorrowSunrise = calculator.sunrise;
                    // The next recheck is one minute after the next sun event: today's sunrise
                    // before sunrise, today's sunset during the day, tomorrow's sunrise after
                    // sunset. For example, sunrise 06:00, sunset 20:00 and now 14:00 give 20:01. A
                    // -1 sunrise or sunset falls back to twelve hours from now.
                    long nextUpdate = todaySunrise != -1L && todaySunset != -1L
                            ? (now <= todaySunset ? now > todaySunrise ? todaySunset : todaySunrise : tomorrowSunrise) + 60000L
                            : now + 43200000L;
                    twilightState.isNight = night != 0;
                    twilightState.nextUpdate = nextUpdate;
                } else {
                    // Without a location the cached twilight state is left untouched, so the next
                    // creation tries again.
                    Log.i("TwilightManager",
                            "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // Clock fallback: night runs from 22:00 until 05:59.
                    if (hour < 6 || hour >= 22) {
                        night = 1;
                    }
                }
            }
            themeIndex = night ^ 1;
        }
        // setTheme has to run before super.onCreate so that the views created there use this
        // theme.
        if (themeIndex == 0) {
            setTheme(getThemeResId());
        }

        super.onCreate(savedInstanceState);

        App app = App.instance;
        Zd appComponent = ((App) getApplicationContext()).appComponent;
        AppDatabase database = appComponent.AuX.get();
        dm store = appComponent.aUX.get();
        this.settings = store;
        // A null account aborts creation with the exception below, before handler is set.
        Account account = ((App) appComponent.auX.AUx).getAccount();
        if (account != null) {
            this.account = account;
            this.screenLogger = appComponent.AUX.get();
            this.handler = new Handler(this.handlerCallback);
            this.nightModeEnabled = !TextUtils.isEmpty((CharSequence) settings.aux(PreferenceKeys.UPGRADED));
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void onDestroy() {
        // Drops the message queued in onStart and anything else still pending for handlerCallback.
        handler.removeCallbacksAndMessages(null);

        // Reflectively hands this window's token to the input method manager.
        Object inputMethodManager = getSystemService(INPUT_METHOD_SERVICE);
        invokeHidden(inputMethodManager, "windowDismissed", IBinder.class, getWindow().getDecorView().getWindowToken());
        invokeHidden(inputMethodManager, "startGettingWindowFocus", View.class, null);

        super.onDestroy();
    }

    public final void refreshNightMode() {
        boolean enabled = !TextUtils.isEmpty((String) this.settings.aux(PreferenceKeys.UPGRADED));
        boolean current = this.nightModeEnabled;
        // nightModeEnabled is updated before posting. When onEvent receives this event and calls
        // back here, the values already match, so no second event is posted.
        if (current != enabled) {
            this.nightModeEnabled = enabled;
            qp configChangedEvent = new qp();
            EventBus dispatcher = EventBus.getDefault();
            dispatcher.post(configChangedEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(qp upgradedEvent) {
        refreshNightMode();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EventBus dispatcher = EventBus.getDefault();
        // Only the request code is forwarded, in the cursor's pos field; permissions and grant
        // results are not passed on.
        Cursor2 cursor = new Cursor2();
        cursor.pos = requestCode;
        dispatcher.post(cursor);
    }

    @Override
    public final void onResume() {
        super.onResume();

        int titleResId = getTitleResId();
        ErrorReporter logger = this.screenLogger;
        // The logger is read before this check but used only after it, where its app context
        // resolves the title string.
        if (titleResId <= 0) {
            return;
        }
        String name = logger.appContext.getString(titleResId);
        Sentry.addBreadcrumb(name, "Screen");
        Sentry.configureScope(scope -> scope.setScreen(name));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Delivered to handlerCallback after one second, unless onDestroy clears it first.
        handler.sendEmptyMessageDelayed(0, 1000L);

        // Runs before register, so an event posted here on a change is not received by this
        // activity itself.
        refreshNightMode();

        EventBus dispatcher = EventBus.getDefault();
        dispatcher.register(this);
    }

    @Override
    public final void onStop() {
        EventBus dispatcher = EventBus.getDefault();
        // Pairs with the register in onStart, so subscriber methods receive events only between
        // onStart and onStop.
        dispatcher.unregister(this);

        super.onStop();
    }

    // Calls a hidden method of the input method manager so it lets go of this window.
    private static void invokeHidden(Object target, String name, Class type, Object arg) {
        try {
            // getDeclaredMethod searches only the runtime class itself, not its superclasses; a
            // failed lookup, access or invocation is swallowed.
            Method method = target.getClass().getDeclaredMethod(name, type);
            method.setAccessible(true);
            method.invoke(target, arg);
        } catch (Throwable e) {
            // Not there on this platform version.
        }
    }
}
