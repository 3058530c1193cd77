package app.maps.rpc.delegates;

import android.os.IInterface;

/**
 * IInterface for tile provider
 */
public interface TileProviderDelegate extends IInterface {

}
