package at.markushi.expensemanager;

import android.app.Activity;

import at.markushi.expensemanager.model.service.WebserviceImpl;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.HomeFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.DriveFolderStore;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithFiveTabsOnTheOverview() throws Exception {
        Activity activity = StartApp.start("", "");
        assertTrue(activity instanceof HomeActivity);
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(5, navigation.getItemsCount());
        // Index 2, the middle of the five tabs, is the overview the launcher opens on.
        assertEquals(2, navigation.getCurrentItem());
        assertTrue(((HomeActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof HomeFragment);
    }

    @Test
    public void startedAppReachesTheStandIns() throws Exception {
        Activity activity = StartApp.start("", "");
        new WebserviceImpl(activity).registerPromotionCode("SPRING");
        TestSupport.waitUntil(() -> StartApp.webService.promotionRequests.size() == 1);
        assertEquals(StartApp.drive.rootUrl(), dm.Aux(activity).aux(DriveFolderStore.ROOT_URL));
    }
}
