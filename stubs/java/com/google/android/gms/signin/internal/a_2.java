/*
 * Stand-in for Play services' obfuscated signin.internal.a_2 (not served under this name):
 * the sign-in client that SignInClientBuilder builds. A plain stand-in that keeps the options it
 * was built with; no sign-in service is behind it.
 */
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.internal.ClientSettings;

import app.signin.api.SignInOptions;

public class a_2 implements Api.Client {

    private final SignInOptions signInOptions;

    public a_2(Context context, Looper looper, boolean flag, ClientSettings settings, SignInOptions signInOptions, f connectListener, g errorListener) {
        this.signInOptions = signInOptions;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }
}
