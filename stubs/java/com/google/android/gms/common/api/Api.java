/*
 * Stand-in for Play services' Api: an API's name paired with the builder of its client and the
 * key that client is found under, with the nested types that app.signin.api uses. A plain stand-in; no sign-in service is behind it.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {

    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Builds the client of an API from its settings, its options and its two listeners. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks connectListener, OnConnectionFailedListener errorListener);
    }

    /** A client built by an AbstractClientBuilder. */
    public interface Client {
    }

    /** The key a client is found under. */
    public static final class ClientKey<C extends Client> {
    }

    /** The options an API's client is built with. */
    public interface ApiOptions {
    }
}
