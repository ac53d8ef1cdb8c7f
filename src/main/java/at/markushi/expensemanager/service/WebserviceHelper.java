/*
 * Base for the service helpers. It records the app's version code and a client id at construction,
 * then sends form requests against ENDPOINT. Each post or get builds a new HTTP client with up to
 * 5 retries, adds the caller's key/value pairs plus clientId, and returns at once. The result
 * arrives through the AsyncCallback. Subclasses set ENDPOINT in their constructors, so it is fixed
 * before any request.
 */
package at.markushi.expensemanager.service;

import android.content.Context;
import android.util.Log;

import at.markushi.expensemanager.util.Util;

import com.turbomanage.httpclient.AsyncCallback;
import com.turbomanage.httpclient.ParameterMap;
import com.turbomanage.httpclient.android.AndroidHttpClient;

public class WebserviceHelper {

    /**
     * Value of a response's "code" field meaning success; PromotionHelper compares against it.
     */
    protected static final int RESPONSE_CODE_OK = 0;
    protected static final int RESPONSE_CODE_BAD_REQUEST = 1;

    /**
     * Base URL for every request; FeedbackHelper and SyncHelper reassign it, while PromotionHelper
     * keeps this default.
     */
    protected String ENDPOINT = "https://em-service.appspot.com/";

    protected int versionCode;
    protected String clientId;

    public WebserviceHelper(Context context) {
        try {
            // If the lookup fails, the exception is ignored and versionCode stays 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        clientId = Util.getClientId();
    }

    // items are key/value pairs
    protected void post(String path, AsyncCallback callback, String... items) {
        AndroidHttpClient httpClient = new AndroidHttpClient (ENDPOINT);
        httpClient.setMaxRetries (5);
        ParameterMap params = httpClient.newParams();
        // Reads items in pairs as key then value; an odd count makes items[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < items.length; i+=2) {
            params.add(items[i], items[i + 1]);
        }
        // Always appended after the caller's pairs; post sends no versionCode, unlike get.
        params.add("clientId", clientId);
        Log.d("TEST", "POST " + path);
        // Returns immediately; the outcome is delivered to callback.
        httpClient.post (path, params, callback);
    }

    protected void get(String path, AsyncCallback callback, String... items) {
        AndroidHttpClient httpClient = new AndroidHttpClient (ENDPOINT);
        httpClient.setMaxRetries (5);
        ParameterMap params = httpClient.newParams();
        for (int i = 0; i < items.length; i+=2) {
            params.add(items[i], items[i + 1]);
        }
        params.add("clientId", clientId);
        // get also sends the version code, as "0" when the package lookup failed.
        params.add("versionCode", versionCode+"");
        httpClient.get (path, params, callback);
    }
}
