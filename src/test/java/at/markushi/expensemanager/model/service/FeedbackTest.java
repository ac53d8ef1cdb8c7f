package at.markushi.expensemanager.model.service;

import android.content.Context;

import at.markushi.expensemanager.BackupTestSupport;

import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.WebServiceStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackReachesTheWebService() throws Exception {
        Context app = BackupTestSupport.freshApp();
        WebServiceStandIn server = new WebServiceStandIn();
        try {
            dm.Aux(app).aUx(WebserviceImpl.BASE_URL, server.baseUrl());

            new WebserviceImpl(app).sendFeedback("The widget is great");

            BackupTestSupport.waitUntil(() -> server.feedback.size() == 1);
            assertEquals("The widget is great", server.feedback.get(0).get("message"));
            assertEquals("1179", server.feedback.get(0).get("versionCode"));
        } finally {
            server.stop();
        }
    }
}
