/*
 * Bundles four callbacks into one object: a Sentry options configurator, a window-insets listener,
 * a sign-in failure listener and a purchase-acknowledgement listener. Only configure reads the
 * constructor's kind. Kind 0 applies the app's Sentry settings, and any other value leaves the
 * options untouched. onFailure forwards to NUl, which logs a fixed sign-in error.
 * onAcknowledgePurchaseResponse forwards to con, which reports any unsuccessful billing result to
 * Sentry.
 */
package com.google.android.gms;

import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnFailureListener;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;
import at.markushi.expensemanager.view.main.HomeActivity;

import io.sentry.Sentry;
import io.sentry.SentryReplayOptions;
import io.sentry.android.core.SentryAndroidOptions;

public final class lPt5 implements Sentry.OptionsConfiguration<SentryAndroidOptions>, OnApplyWindowInsetsListener,
        OnFailureListener, AcknowledgePurchaseResponseListener {

    /**
     * Chooses what configure does; the other callbacks ignore it.
     */
    public final int kind;

    public lPt5(int kind) {
        this.kind = kind;
    }

    public void NUl(Exception e) {
        int code = GoogleOAuthActivity.NO_RESULT_CODE;
        gc.NUL("GoogleOAuthActivity", "Unable to sign in.");
    }

    /**
     * Puts only the bottom system-window inset into padding and sets the other sides to zero. It
     * then consumes the system-window insets, so views later in the dispatch do not pad for them a
     * second time.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int state = HomeActivity.state;
        view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Response code 0 is the Play Billing OK code and reports nothing. Any other code is sent to
     * Sentry twice: once as an exception carrying the numeric code and once as a message carrying
     * the debug text.
     */
    public static void con(BillingResult acknowledgePurchasesResult) {
        gc.Nul(acknowledgePurchasesResult, "result");
        if (acknowledgePurchasesResult.getResponseCode() != 0) {
            Sentry.captureException(new IllegalStateException("BillingHelper acknowledgePurchases failed: " + acknowledgePurchasesResult.getResponseCode()));
            String message = "acknowledgePurchases failed: " + acknowledgePurchasesResult.getDebugMessage();
            Sentry.captureMessage(message);
        }
    }

    @Override
    public void onFailure(Exception e) {
        NUl(e);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        con(result);
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        switch (this.kind) {
            case 0:
                App app = App.instance;
                options.setProfilesSampleRate(1.0);
                options.setDsn(app.getString(R.string.sentry_dsn));
                options.setEnableUserInteractionBreadcrumbs(true);
                options.setAttachScreenshot(false);
                options.setAttachViewHierarchy(false);
                // Half of transactions are traced. The shared 0.1 below samples one session in ten
                // for replay, and the same rate is used for sessions that hit an error.
                options.setTracesSampleRate(0.5);
                options.setProfilesSampleRate(null);
                SentryReplayOptions sessionReplay = options.getExperimental().getSessionReplay();
                Double d = 0.1;
                sessionReplay.setSessionSampleRate(d);
                sessionReplay.setErrorSampleRate(d);
                return;
            default:
                return;
        }
    }

}
