/*
 * Stand-in for Play services' SignInClientImpl: the sign-in client that SignInClientBuilder
 * builds. A plain stand-in that keeps the options it was built with; no sign-in service is behind
 * it.
 */
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import app.signin.api.SignInOptions;

public class SignInClientImpl implements Api.Client {

    private final SignInOptions signInOptions;

    public SignInClientImpl(Context context, Looper looper, boolean flag, ClientSettings settings, SignInOptions signInOptions,
            ConnectionCallbacks connectListener, OnConnectionFailedListener errorListener) {
        this.signInOptions = signInOptions;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }
}
