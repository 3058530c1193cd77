/*
 * Builder for the internal sign-in API whose buildClient never returns. It throws
 * NoSuchMethodError, which is an Error rather than an Exception, so catch blocks for Exception do
 * not stop it.
 */
package app.signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builder for the internal sign-in API; building a client is not supported
 */
final class InternalClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object additionalOptions,
            ConnectionCallbacks connectListener, OnConnectionFailedListener errorListener) {
        throw new NoSuchMethodError();
    }

}
