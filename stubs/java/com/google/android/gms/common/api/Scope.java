// Stand-in for Play services' Scope (see auth/api/signin/GoogleSignIn).
package com.google.android.gms.common.api;

public final class Scope {

    public Scope(String scopeUri) {
    }
}
