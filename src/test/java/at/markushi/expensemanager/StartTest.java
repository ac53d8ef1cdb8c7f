package at.markushi.expensemanager;

import android.app.Activity;

import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.HomeFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithFiveTabsOnTheOverview() throws Exception {
        // The new install's intro button pulses without end: frames run only when time is advanced.
        ShadowChoreographer.setPaused(true);
        Activity activity = StartApp.start("", "");
        assertTrue(activity instanceof HomeActivity);
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(5, navigation.getItemsCount());
        assertEquals(2, navigation.getCurrentItem());
        assertTrue(((HomeActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof HomeFragment);
    }
}
