/*
 * Sends user feedback text as a POST with a single "message" parameter through the shared request
 * code of WebserviceHelper, against its own endpoint.
 */
package at.markushi.expensemanager.service;

import android.content.Context;

import com.turbomanage.httpclient.AsyncCallback;

public class FeedbackHelper extends WebserviceHelper {

    private static FeedbackHelper instance;

    /**
     * Lazily created; the context from the first call is the one kept.
     */
    public static FeedbackHelper getInstance(Context context) {
        if (instance == null)
            instance = new FeedbackHelper(context);
        return instance;
    }

    public FeedbackHelper(Context context) {
        super(context);
        // Overwrites the base endpoint after super() has run and before any request is built.
        ENDPOINT = "https://feedback.example/apps/expensemanager";
    }

    public void sendFeedback(String message, AsyncCallback callback) {
        post("/feedback", callback,
                "message", message);
    }

}
