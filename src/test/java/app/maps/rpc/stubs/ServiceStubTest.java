/*
 * Checks a stub and proxy pair over a binder call made in this process. The stub object is itself
 * passed to EchoProxy as its IBinder, and EchoStub records each code that reaches
 * dispatchTransaction, so the tests can tell which calls got past the token check. The cases are a
 * matching token, a wrong token, an unknown code, a system code and an exception carried back in
 * the reply.
 */
package app.maps.rpc.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceStubTest {

    private static final String ECHO = "app.test.IEcho";

    /** Answers code 1 with its string argument in upper case, or with the failure it is given. */
    static class EchoStub extends ServiceStub {
        /**
         * Every code handed to dispatchTransaction, in order; a call refused for its token adds
         * nothing here.
         */
        final List<Integer> codes = new ArrayList<>();
        /**
         * When set, code 1 writes this exception into the reply instead of the upper-cased string.
         */
        RuntimeException failure;

        EchoStub() {
            super(ECHO);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            if (code != 1) {
                return false;
            }
            if (failure != null) {
                // The exception takes the place of the result, and the second test expects the
                // proxy to throw it with its message.
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                reply.writeString(data.readString().toUpperCase());
            }
            return true;
        }
    }

    static class EchoProxy extends ServiceProxy {
        EchoProxy(IBinder binder, String descriptor) {
            super(binder, descriptor);
        }

        String echo(String text) throws RemoteException {
            Parcel data = newRequestParcel();
            data.writeString(text);
            Parcel reply = transact(1, data);
            String ret = reply.readString();
            reply.recycle();
            return ret;
        }
    }

    @Test
    public void proxyCallReachesTheStubUnderItsToken() throws Exception {
        EchoStub stub = new EchoStub();
        // The stub itself is the proxy's binder, so the call needs no other process.
        assertEquals("PANO", new EchoProxy(stub, ECHO).echo("pano"));
        assertEquals(List.of(1), stub.codes);

        // A wrong token is refused before dispatch; the refusal comes back in the reply.
        assertThrows(SecurityException.class, () -> new EchoProxy(stub, "app.test.IOther").echo("pano"));
        assertEquals(List.of(1), stub.codes);

        // An unknown code goes to dispatch, which leaves it unhandled.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ECHO);
        // Code 2 carries the right token, so it reaches dispatch, and the stub's false comes back
        // from transact.
        assertFalse(stub.transact(2, data, Parcel.obtain(), 0));
        assertEquals(List.of(1, 2), stub.codes);

        // System codes are answered by Binder.
        Parcel reply = Parcel.obtain();
        // No token is written; the reply holds the descriptor given to the stub's constructor.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(ECHO, reply.readString());
    }

    @Test
    public void exceptionWrittenIntoTheReplyIsThrownByTheProxy() {
        EchoStub stub = new EchoStub();
        stub.failure = new IllegalArgumentException("no echo");
        assertEquals("no echo", assertThrows(IllegalArgumentException.class, () -> new EchoProxy(stub, ECHO).echo("pano")).getMessage());
    }
}
