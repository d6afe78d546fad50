package ads.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {
    private final IBinder remote;
    private final String interfaceDescriptor;

    protected AdvertisingIdProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    /**
     * Transact a request with the given transaction code and parameters.
     */
    protected final Parcel transact(int transactionCode, Parcel parameters) throws RemoteException {
        // The caller owns the returned parcel and must recycle it. The parameters parcel is always
        // recycled here, so callers must not reuse it.
        Parcel response = Parcel.obtain();
        try {
            remote.transact(transactionCode, parameters, response, 0);
            // Rethrows any exception the service wrote into the reply, so callers read only
            // successful results.
            response.readException();
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            parameters.recycle();
        }
        return response;
    }

    /**
     * Returns the IBinder that this proxy will transact against.
     */
    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Creates a new Parcel with the stub's interface token attached.
     */
    protected final Parcel newRequestParcel() {
        Parcel parameters = Parcel.obtain();
        // The receiving stub checks this token before reading arguments.
        parameters.writeInterfaceToken(interfaceDescriptor);
        return parameters;
    }
}
