/*
 * Robolectric tests of the home screen. Each test starts it through StartApp.start by way of
 * launch. The tests then drive the bottom navigation, compare the value Kl.pRN gives for a colour
 * attribute before and after a stored value, or check which activity the launch data makes it
 * start. settle runs queued main-looper work so that a tab click has replaced the fragment before
 * the assertions read the content container.
 */
package at.markushi.expensemanager.view.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.core.content.ContextCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.StartApp;
import at.markushi.expensemanager.view.main.history.HistoryFragment;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.Kl;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Lets the main looper run, frames included, for a moment. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Casts whatever StartApp.start returns to HomeActivity, and passes null data on as an empty
     * string. Any exception becomes an AssertionError, so the tests need no throws clause.
     */
    static HomeActivity launch(String data) {
        try {
            return (HomeActivity) StartApp.start("", data == null ? "" : data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tappingATabShowsItsScreen() {
        HomeActivity activity = launch(null);
        activity.bottomNavigation.getViewAtPosition(0).performClick();
        // The tab click only queues the fragment change; settle runs it so the container holds the
        // new fragment before the check.
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof HistoryFragment);
        assertEquals(0, activity.bottomNavigation.getCurrentItem());
    }

    @Test
    public void themeFollowsTheSetting() {
        Application app = RuntimeEnvironment.getApplication();
        // With no value stored yet, Kl.pRN on a fresh launch must give the light navigation
        // colour.
        int light = Kl.pRN(launch(null), R.attr.navigationBarBackground);
        assertEquals(ContextCompat.getColor(app, R.color.navigation_light), light);

        // Stored before the second launch, so that activity is created after the change.
        dm.Aux(app).aUx(PreferenceKeys.THEME_LIGHT, 0);
        int dark = Kl.pRN(launch(null), R.attr.navigationBarBackground);
        assertEquals(ContextCompat.getColor(app, R.color.navigation_dark), dark);
    }

    @Test
    public void addEntryDataOpensTheAddScreen() {
        HomeActivity activity = launch("add-entry");
        // The data add-entry makes the home screen start the entry screen itself. The shadow
        // records that intent without running it, and the test reads it from there.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromNotification", false));
    }
}
