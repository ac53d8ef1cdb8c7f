package at.markushi.expensemanager.view.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import androidx.core.content.ContextCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Setting;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.main.history.HistoryFragment;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.Kl;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The database stays open in the app's singleton from test to test: each test starts without
     * entries and settings. The new install's intro button pulses without end, so frames run only
     * when time is advanced.
     */
    @Before
    public void freshInstall() {
        DatabaseCompartment store = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDataStore();
        store.delete(TransactionItem.class, null);
        store.delete(Setting.class, null);
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the main looper run, frames included, for a moment. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static HomeActivity launch(String data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void tappingATabShowsItsScreen() {
        HomeActivity activity = launch(null);
        activity.bottomNavigation.getViewAtPosition(0).performClick();
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof HistoryFragment);
        assertEquals(0, activity.bottomNavigation.getCurrentItem());
    }

    @Test
    public void themeFollowsTheSetting() {
        Application app = RuntimeEnvironment.getApplication();
        int light = Kl.pRN(launch(null), R.attr.navigationBarBackground);
        assertEquals(ContextCompat.getColor(app, R.color.navigation_light), light);

        dm.Aux(app).aUx(PreferenceKeys.THEME_LIGHT, 0);
        int dark = Kl.pRN(launch(null), R.attr.navigationBarBackground);
        assertEquals(ContextCompat.getColor(app, R.color.navigation_dark), dark);
    }

    @Test
    public void addEntryDataOpensTheAddScreen() {
        HomeActivity activity = launch("add-entry");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromNotification", false));
    }
}
