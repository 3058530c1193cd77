/*
 * Operations on a single marker, each able to throw RemoteException because MarkerDelegateProxy
 * carries them out as binder calls.
 */
package app.maps.rpc.delegates;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote delegate interface for marker
 */
public interface MarkerDelegate extends IInterface {

    void remove() throws RemoteException;

    boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    int getZIndex() throws RemoteException;
}
