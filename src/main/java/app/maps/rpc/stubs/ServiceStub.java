/*
 * Receiving side of a binder interface, attached under the given descriptor. onTransact handles
 * system codes, checks the token on all other codes and then calls dispatchTransaction, whose
 * default of false leaves the call unhandled.
 */
package app.maps.rpc.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub implementation for a remote interface
 */
public class ServiceStub extends Binder implements IInterface {

    protected ServiceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // 0xFFFFFF is IBinder.LAST_CALL_TRANSACTION, so larger codes are system transactions that
        // Binder answers itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }

        if (handled)
            return true;

        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
