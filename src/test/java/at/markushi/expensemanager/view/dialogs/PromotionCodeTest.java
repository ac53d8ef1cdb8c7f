package at.markushi.expensemanager.view.dialogs;

import android.app.AlertDialog;
import android.view.View;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.service.WebserviceImpl;
import at.markushi.expensemanager.view.settings.BackupActivity;

import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.WebServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionCodeTest {
    private WebServiceStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new WebServiceStandIn();
        // The base URL is written in @Before, on this test's fresh app, so it is in place before
        // any screen reads it.
        dm.Aux(TestSupport.freshApp()).aUx(WebserviceImpl.BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedCodeIsReportedAndLeavesTheAppUnpaid() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Shown as the settings screen shows it, on an activity of the app.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        PromotionCodeDialog dialog = new PromotionCodeDialog();
        dialog.show(activity.getSupportFragmentManager(), "promo-dialog");
        // Idling the main looper runs the pending fragment transaction, so the dialog's views
        // exist before text is typed into them.
        shadowOf(activity.getMainLooper()).idle();

        dialog.txtPromoCode.setText("SPRING");
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server's answer arrives asynchronously, so the test waits for the message view to
        // become visible instead of checking right after the click.
        TestSupport.waitUntil(() -> dialog.txtMessage.getVisibility() == View.VISIBLE);

        assertEquals(app.getString(R.string.promotion_code_invalid), dialog.txtMessage.getText().toString());
        assertEquals("SPRING", server.promotionRequests.get(0).get("promotionCode"));
        assertNull(dm.Aux(app).aux(PreferenceKeys.UPGRADED));
    }
}
