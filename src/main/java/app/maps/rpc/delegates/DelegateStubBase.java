/*
 * Receiving side of a binder interface. onTransact passes system codes to Binder, checks the
 * interface token on every other code, and then calls dispatchTransaction, which subclasses
 * override to read arguments and write replies.
 */
package app.maps.rpc.delegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub implementation for Google Play Services remote interface
 */
public class DelegateStubBase extends Binder implements IInterface {

    protected DelegateStubBase(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    protected boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        // Not handled here; reaching this throws a NullPointerException
        throw null;
    }

    @Override
    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // 0xFFFFFF is IBinder.LAST_CALL_TRANSACTION, so larger codes are system transactions that
        // Binder handles.
        if (transactionCode > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(transactionCode, data, reply, flags);
        } else {
            // enforceInterface also consumes the token, which leaves data positioned at the first
            // argument for dispatchTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        if (handled)
            return true;

        return dispatchTransaction(transactionCode, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
