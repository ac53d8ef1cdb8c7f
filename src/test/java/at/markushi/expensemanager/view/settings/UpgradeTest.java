/*
 * Robolectric test of the in-app purchase on the backup screen. The upgrade button stays visible
 * and nothing is stored under UPGRADED until PlayStoreStandIn grants b1.PRODUCT_ID. After the
 * grant, a click stores "InApp", hides the upgrade button and shows the auto-backup button.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.R;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.b1;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void purchaseFlowLeavesTheAppUnpaidUntilTheStoreHoldsThePurchase() throws Exception {
        App app = TestSupport.freshApp();
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        View upgrade = activity.findViewById(R.id.upgrade);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        // Before the upgrade, the auto-backup button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.backup_auto_enable).getVisibility());

        upgrade.performClick();
        // Idling the main looper runs the purchase flow's posted callbacks before anything is
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        // Without a granted purchase, the click stores nothing.
        assertNull(dm.Aux(app).aux(PreferenceKeys.UPGRADED));
        assertEquals(View.VISIBLE, upgrade.getVisibility());

        // Granting the product lets the next purchase attempt succeed.
        PlayStoreStandIn.grant(b1.PRODUCT_ID);
        upgrade.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("InApp", dm.Aux(app).aux(PreferenceKeys.UPGRADED));
        assertEquals(View.GONE, upgrade.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.backup_auto_enable).getVisibility());
    }
}
