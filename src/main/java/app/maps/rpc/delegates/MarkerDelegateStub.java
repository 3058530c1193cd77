/*
 * Base for local MarkerDelegate implementations, with asInterface to get a MarkerDelegate from any
 * IBinder. Null maps to null, and a matching local object is used directly so its calls skip
 * parceling. Any other binder gets a MarkerDelegateProxy that forwards each call.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub implementation for marker delegate
 */
public abstract class MarkerDelegateStub extends DelegateStubBase implements MarkerDelegate {

    protected MarkerDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localizedDelegate = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (localizedDelegate instanceof MarkerDelegate)
                return (MarkerDelegate) localizedDelegate;
            else
                return new MarkerDelegateProxy(binder);
        }
    }
}
