// Stand-in for Play services' GoogleAuthUtil, which the Drive credential (GoogleAccountCredential)
// asks for an access token. It hands back a token naming the device account; the Drive stand-in
// server (stubs/java/standin/server/DriveStandIn) keeps each token's files apart.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account selected");
        }
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return "standin-" + accountName;
            }
        }
        throw new GoogleAuthException("Unknown account");
    }

    public static void clearToken(Context context, String token) {
    }
}
