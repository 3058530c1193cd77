/*
 * Turns an IBinder into a TileProviderDelegate. A null binder gives null, a local object
 * registered under the descriptor is returned directly, and any other binder is wrapped in a
 * proxy.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub implementation for the tile provider interface
 */
public abstract class TileProviderDelegateStub extends DelegateStubBase implements TileProviderDelegate {

    protected TileProviderDelegateStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public static TileProviderDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // queryLocalInterface returns an object only when the binder was attached in this process
        // under exactly this descriptor.
        IInterface localizedDelegate = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if (localizedDelegate instanceof TileProviderDelegate)
            return (TileProviderDelegate) localizedDelegate;
        else
            return new TileProviderDelegateProxy(binder);
    }
}
