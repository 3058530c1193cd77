/*
 * Creates the sign-in client. The untyped extra options are cast to SignInOptions, and
 * DEFAULT_OPTIONS is used when none are given.
 */
package app.signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the sign-in client, falling back to the default options when none are given
 */
final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object additionalOptions,
            ConnectionCallbacks connectListener, OnConnectionFailedListener errorListener) {
        // A non-null object of any other type fails here with ClassCastException.
        SignInOptions signInOptions = (SignInOptions) additionalOptions;
        if (signInOptions == null) {
            signInOptions = SignInOptions.DEFAULT_OPTIONS;
        }
        // The settings and both listeners are passed on unchanged.
        return new SignInClientImpl(context, looper, true, settings, signInOptions, connectListener, errorListener);
    }

}
