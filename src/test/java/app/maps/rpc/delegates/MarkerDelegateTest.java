package app.maps.rpc.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerDelegateTest {

    private static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** A local marker that answers the proxy's codes the way a remote one would. */
    static class FakeMarker extends MarkerDelegateStub {
        final List<Integer> codes = new ArrayList<>();
        RuntimeException failure;
        boolean removed;

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            if (failure != null) {
                reply.writeException(failure);
                return true;
            }
            reply.writeNoException();
            switch (code) {
                case 6: reply.writeString(getTitle()); break;
                case 8: reply.writeString(getSnippet()); break;
                case 1: remove(); break;
                case 11: break; // show the info window
                case 16: reply.writeInt(equalsMarker(asInterface(data.readStrongBinder())) ? 1 : 0); break;
                case 17: reply.writeInt(getZIndex()); break;
                default: return false;
            }
            return true;
        }

        @Override public void remove() { removed = true; }
        @Override public boolean equalsMarker(MarkerDelegate other) { return other == this; }
        @Override public String getTitle() { return "Summit"; }
        @Override public String getSnippet() { return "2,962 m"; }
        @Override public int getZIndex() { return 7; }
    }

    @Test
    public void asInterfaceFindsLocalStubsAndWrapsRemoteBinders() {
        assertNull(MarkerDelegateStub.asInterface(null));
        assertNull(TileProviderDelegateStub.asInterface(null));
        assertNull(BitmapDescriptorFactoryDelegateStub.asInterface(null));

        FakeMarker marker = new FakeMarker();
        TileProviderDelegateStub tiles = new TileProviderDelegateStub() { };
        BitmapDescriptorFactoryDelegateStub bitmaps = new BitmapDescriptorFactoryDelegateStub() { };
        assertSame(marker, MarkerDelegateStub.asInterface(marker));
        assertSame(tiles, TileProviderDelegateStub.asInterface(tiles));
        assertSame(bitmaps, BitmapDescriptorFactoryDelegateStub.asInterface(bitmaps));

        IBinder remote = new Binder();
        MarkerDelegate proxy = MarkerDelegateStub.asInterface(remote);
        assertTrue(proxy instanceof MarkerDelegateProxy);
        assertSame(remote, proxy.asBinder());
        assertTrue(TileProviderDelegateStub.asInterface(remote) instanceof TileProviderDelegateProxy);
        assertTrue(BitmapDescriptorFactoryDelegateStub.asInterface(remote) instanceof BitmapDescriptorFactoryDelegateProxy);
        // A local object of another delegate type is not taken for a marker.
        assertTrue(MarkerDelegateStub.asInterface(tiles) instanceof MarkerDelegateProxy);
    }

    @Test
    public void proxySendsEachCallOverTheBinder() throws Exception {
        FakeMarker marker = new FakeMarker();
        MarkerDelegate proxy = new MarkerDelegateProxy(marker);

        assertEquals("Summit", proxy.getTitle());
        assertEquals("2,962 m", proxy.getSnippet());
        assertEquals(7, proxy.getZIndex());
        assertTrue(proxy.equalsMarker(marker));
        assertFalse(proxy.equalsMarker(new FakeMarker()));
        assertFalse(proxy.equalsMarker(null));
        proxy.remove();

        assertTrue(marker.removed);
        assertEquals(Arrays.asList(6, 8, 17, 16, 16, 16, 1), marker.codes);
    }

    @Test
    public void stubChecksTheInterfaceTokenBeforeDispatch() throws Exception {
        // The local binder writes what the stub throws into the reply, as a remote one does.
        FakeMarker marker = new FakeMarker();
        Parcel reply = Parcel.obtain();
        marker.transact(6, token("com.google.android.gms.maps.model.internal.ITileProviderDelegate"), reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertTrue(marker.codes.isEmpty());

        // System codes go to Binder, which answers with the descriptor.
        Parcel descriptorReply = Parcel.obtain();
        assertTrue(marker.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptorReply, 0));
        assertEquals(MARKER, descriptorReply.readString());
        assertTrue(marker.codes.isEmpty());

        // A stub that dispatches nothing fails once the token has passed.
        TileProviderDelegateStub tiles = new TileProviderDelegateStub() { };
        Parcel tilesReply = Parcel.obtain();
        tiles.transact(1, token("com.google.android.gms.maps.model.internal.ITileProviderDelegate"), tilesReply, 0);
        assertThrows(NullPointerException.class, tilesReply::readException);
    }

    private static Parcel token(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void exceptionWrittenIntoTheReplyIsThrownByTheProxy() {
        FakeMarker marker = new FakeMarker();
        marker.failure = new IllegalStateException("marker gone");
        MarkerDelegate proxy = new MarkerDelegateProxy(marker);

        assertEquals("marker gone", assertThrows(IllegalStateException.class, proxy::getTitle).getMessage());
        assertThrows(IllegalStateException.class, proxy::remove);
        assertFalse(marker.removed);
    }
}
