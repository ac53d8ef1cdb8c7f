// Stand-in for Play services' Google sign-in entry point (play-services-auth is not used here).
// The sign-in screen is SignInStandInActivity, which hands back the name of a Google account on
// the device; nothing leaves the machine.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return Task.failed(new Exception("Sign-in failed: no account was handed back."));
        }
        return Task.succeeded(new GoogleSignInAccount(name));
    }
}
