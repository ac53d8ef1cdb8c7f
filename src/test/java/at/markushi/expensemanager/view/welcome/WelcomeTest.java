/*
 * Drives the welcome screen under Robolectric from its first page to the home screen in one test.
 * Each click is followed by idling the main looper, so posted work and dialog callbacks have run
 * before the next assertion. The currency and theme choices are read back through the same
 * settings object the screen writes to. After the theme change, a second activity is built from
 * the restart intent, and the page index carried in that intent is what lets the flow finish from
 * the last page.
 */
package at.markushi.expensemanager.view.welcome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;

import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Robolectric creates the application class declared for the module, so this cast fails with
     * ClassCastException if that class is not App.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void pagesLeadToQuickSettingsWhichSetThemeAndCurrencyThenHome() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        Button action = activity.findViewById(R.id.action);
        assertEquals(activity.getString(R.string.start), action.getText().toString());

        // Two clicks on the action button move the pager from page 0 to page 2, the last one,
        // where the button label changes from start to start_now.
        action.performClick();
        // Idling runs the work the click posted to the main looper, so the second click and the
        // assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.start_now), action.getText().toString());

        // The last page: the currency button opens the currency dialog; OK stores the choice.
        dm settings = dm.Aux(app);
        Button currency = activity.findViewById(R.id.currency);
        assertEquals("$", currency.getText().toString());
        currency.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog; the cast assumes it is an
        // AlertDialog whose content holds the currency buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_currency_2).performClick();
        // The stored value and the label are checked only after the positive button, and only
        // after idling, so the dialog callback has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("€", settings.aux(PreferenceKeys.CURRENCY));
        assertEquals("€", currency.getText().toString());

        // The theme button switches light/dark and restarts on the same page.
        Button theme = activity.findViewById(R.id.theme);
        assertEquals(activity.getString(R.string.theme_light), theme.getText().toString());
        // The starting label is theme_light, so one click is expected to leave the light setting
        // at 0 and to restart the activity rather than recolour it in place.
        theme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.aux(PreferenceKeys.THEME_LIGHT));
        // getNextStartedActivity pops the intent passed to startActivity; its "page" extra must be
        // 2 for the rebuilt screen to reopen on the last page.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, restart.getIntExtra("page", -1));

        // The restart intent is fed into a new controller, because Robolectric does not launch
        // started activities by itself.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(again).getNextStartedActivity();
        // Only the component class name is compared, since Intent does not override equals.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
