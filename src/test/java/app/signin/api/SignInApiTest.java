/*
 * Checks the client builder behind SignInApi: null options give a SignInClientImpl holding
 * SignInOptions.DEFAULT_OPTIONS, and options of another type make buildClient throw
 * ClassCastException.
 */
package app.signin.api;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInApiTest {

    @Test
    public void buildClientFallsBackToDefaultOptions() {
        Context context = RuntimeEnvironment.getApplication();
        SignInClientImpl client = SignInApi.signInBuilder.buildClient(context, Looper.getMainLooper(), null, null, null, null);
        assertSame(SignInOptions.DEFAULT_OPTIONS, client.getSignInOptions());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void buildClientRefusesOptionsOfAnotherType() {
        // The raw type lets the test pass a String where the builder's options type is expected,
        // which the generic type would reject at compile time.
        Api.AbstractClientBuilder builder = SignInApi.signInBuilder;
        assertThrows(ClassCastException.class, () -> builder.buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, "profile", null, null));
    }
}
