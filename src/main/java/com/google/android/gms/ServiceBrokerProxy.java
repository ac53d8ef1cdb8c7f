/*
 * Client-side Binder proxy for the IGmsServiceBroker interface. getService writes the interface
 * token, the callbacks binder, a non-null flag and the request into a parcel. It then sends
 * transaction 46 to the remote binder and rethrows any exception the reply carries.
 */
package com.google.android.gms;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(com.google.android.gms.common.internal.Aux callbacks, GetServiceRequest getServiceRequest) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(callbacks);
                parcel.writeInt(1);
                com.google.android.gms.common.internal.aUx.aux(getServiceRequest, parcel, 0);
                // Flags 0 makes the call synchronous, so the reply is complete when transact
                // returns and readException can inspect it.
                this.binder.transact(46, parcel, parcel2, 0);
                parcel2.readException();
            }
            finally {
                // Both parcels are recycled in finally, reply first, even when transact or
                // readException throws.
                parcel2.recycle();
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked RemoteException, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
