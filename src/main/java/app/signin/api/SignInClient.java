/*
 * Client contract that adds callback registration and connect to Api.Client.
 */
package app.signin.api;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {
    void setCallbacks(com.google.android.gms.signin.internal.d callbacks);

    void connect();
}
