/*
 * Sets up the sign-in APIs at class load, with a client key and a builder for each. The static
 * block pairs them under the names SignIn.API and SignIn.INTERNAL_API. Only signInBuilder is
 * reachable from outside the class.
 */
package app.signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Holds the client keys and builders of the SignIn APIs
 */
public final class SignInApi {

    private static final Api.ClientKey<SignInClientImpl> signInClientKey = new Api.ClientKey<>();
    private static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> signInBuilder = new SignInClientBuilder();
    /**
     * InternalClientBuilder always throws when it is asked for a client.
     */
    private static final Api.AbstractClientBuilder<SignInClientImpl, Object> internalBuilder = new InternalClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");

        new Api<>("SignIn.API", signInBuilder, signInClientKey);
        new Api<>("SignIn.INTERNAL_API", internalBuilder, internalClientKey);
    }
}
