/*
 * Stand-in for Play services' GoogleApiClient: only the two listeners a client builder is given,
 * to hear of the connection and of a failed connection.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
