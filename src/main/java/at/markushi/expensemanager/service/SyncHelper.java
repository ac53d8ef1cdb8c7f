/*
 * Lazily created helper that points the shared request code of WebserviceHelper at its own
 * endpoint. Its two sync methods take account data keyed by string and issue no request.
 */
package at.markushi.expensemanager.service;

import android.content.Context;

import at.markushi.expensemanager.service.sync.AccountData;

import java.util.HashMap;

public class SyncHelper extends WebserviceHelper {

    private static SyncHelper helper;

    /**
     * Lazily created; the context from the first call is the one kept.
     */
    public static SyncHelper getInstance(Context context) {
        if (helper == null) {
            helper = new SyncHelper(context);
        }
        return helper;
    }

    public SyncHelper(Context context) {
        super(context);
        // Overwrites the base endpoint after super() has run, before any request.
        ENDPOINT = "http://192.168.0.101/index.php";
    }

    public void sync(HashMap<String, AccountData> accountData) {

    }

    private void doSync(String clientToken, HashMap<String, AccountData> accountData) {

    }


}
