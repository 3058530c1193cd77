/*
 * Converts an IBinder to a BitmapDescriptorFactoryDelegate. Null stays null, a local object found
 * under the descriptor is cast and returned, and a remote binder is wrapped in a
 * BitmapDescriptorFactoryDelegateProxy.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub for factory interface
 */
public abstract class BitmapDescriptorFactoryDelegateStub extends DelegateStubBase implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface localizedDelegate = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        // A local object of another type falls through to the proxy instead of failing the cast.
        if (localizedDelegate instanceof BitmapDescriptorFactoryDelegate) {
            return (BitmapDescriptorFactoryDelegate) localizedDelegate;
        }

        return new BitmapDescriptorFactoryDelegateProxy(binder);
    }
}
