/*
 * Registers a promotion code with the web service and reports the outcome to a listener. A 200
 * response is parsed as JSON with a "code" field and optional token, features and message fields.
 * Success needs code 0 and a token. It stores the token, features and code in default shared
 * preferences and marks the store as upgraded before calling onSuccess. Every other outcome goes
 * to onError with a code. hasRegisteredForPromotion later checks the stored token.
 */
package at.markushi.expensemanager.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import at.markushi.expensemanager.store.Store;

import com.google.analytics.tracking.android.EasyTracker;
import com.turbomanage.httpclient.AsyncCallback;
import com.turbomanage.httpclient.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionHelper extends WebserviceHelper {

    /**
     * Negative codes are produced locally: -1 for a failed request, -2 for a missing or non-200
     * response. The 100 and 101 constants name values of the JSON "code" field, which are passed
     * through onError unchanged.
     */
    public static final int RESPONSE_CODE_NETWORK_ERROR = -1;
    public static final int RESPONSE_CODE_SERVER_ERROR = -2;
    public static final int RESPONSE_CODE_PROMOTION_CODE_EXPIRED = 100;
    public static final int RESPONSE_CODE_PROMOTION_CODE_NOT_FOUND = 101;

    private static PromotionHelper instance;

    /**
     * Lazily created; the context from the first call is the one kept.
     */
    public static PromotionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PromotionHelper(context);
        }
        return instance;
    }

    public static interface ValidatePromotionCodeListener {
        void onPromotionCodeValid();

        void onPromotionCodeInvalid();

        void onError(int responseCode, final String message);
    }

    /**
     * Within one registerPromotionCode call, the fired flag means at most one of these callbacks
     * is invoked.
     */
    public static interface RegisterPromotionCodeListener {
        void onSuccess();

        void onError(int responseCode, final String message);
    }

    public PromotionHelper(Context context) {
        super(context);
    }

    public void registerPromotionCode(Context context, final String promotionCode, final RegisterPromotionCodeListener listener) {

        // Only the application context is kept in the async callback, for the preference write
        // after the response arrives.
        final Context appContext = context.getApplicationContext();
        post("promotion/codes/register", new AsyncCallback() {
            // Set before or after each listener call so a later onComplete or onError for the same
            // request is ignored.
            boolean fired = false;

            @Override
            public void onComplete(HttpResponse httpResponse) {
                if (!fired) {
                    // A null response or any status other than 200 skips parsing and reports the
                    // server-error code.
                    if (httpResponse != null && httpResponse.getStatus() == 200) {
                        String jsonData = httpResponse.getBodyAsString();
                        try {
                            JSONObject o = new JSONObject(jsonData);
                            // getInt throws if "code" is missing or not a number, which lands in
                            // the JSONException branch.
                            int code = o.getInt("code");
                            String token = o.has("token") ? o.getString("token") : null;
                            String features = o.has("features") ? o.getString("features") : null;
                            String message = o.has("message") ? o.getString("message") : null;

                            // Code 0 without a token counts as an error and goes through onError
                            // with the server's code and message.
                            if (code == RESPONSE_CODE_OK && token != null) {
                                EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "ok", 0l);

                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                                // commit writes synchronously, so the token is stored before
                                // onSuccess runs and hasRegisteredForPromotion sees it.
                                sharedPreferences.edit()
                                        .putString("promotion.token", token)
                                        .putString("promotion.features", features)
                                        .putString("promotion.code", promotionCode)
                                        .commit();
                                fired = true;
                                Store.getInstance().setSetting("upgraded", "PROMO");
                                listener.onSuccess();
                            } else {
                                EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "error-response", 0l);
                                fired = true;
                                listener.onError(code, message);
                            }
                        } catch (JSONException e) {
                            // fired stays false here, so the check below still reports an error
                            // with code 0.
                            EasyTracker.getTracker().sendException("Failed to parse promotion response", e, true);
                        }
                    } else {
                        EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "error-server", 0l);
                        fired = true;
                        listener.onError(RESPONSE_CODE_SERVER_ERROR, "Server error");
                    }

                    // Reached with fired false only after a JSONException, because every other
                    // branch sets fired.
                    if (!fired) {
                        EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "error-other", 0l);
                        listener.onError(0, "Nobody knows");
                    }

                    fired = true;
                }
            }

            @Override
            public void onError(Exception e) {
                if (!fired) {
                    fired = true;
                    EasyTracker.getTracker().sendException("Failed to register promo code", e, false);
                    EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "error-network", 0l);
                    listener.onError(RESPONSE_CODE_NETWORK_ERROR, "Nobody knows");
                }
            }
        },
                "promotionCode", promotionCode);
    }

    public boolean hasRegisteredForPromotion(Context context) {
        final Context appContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        String token = sharedPreferences.getString("promotion.token", null);
        // A missing or empty token means the user has not registered.
        return token != null && !token.equals("");
    }
}
