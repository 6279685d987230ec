package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy over a remote binder. Every request built here starts with the interface descriptor token,
 * so the receiving side can check it before reading arguments.
 */
public class RemoteInterfaceProxy implements IInterface {

    /**
     * The underlying {@link IBinder} represented by this {@link IInterface} instance.
     */
    public final IBinder remote;

    /**
     * The <code>Interface Descriptor</code> string associated with the remote service.
     */
    public final String interfaceDescriptor;

    /**
     * Construct a {@link RemoteInterfaceProxy} with the given binder and
     * the remote interface's descriptor string.
     *
     * @param remote the binder which backs this interface implementation.
     * @param interfaceDescriptor the remote's interface descriptor.
     */
    public RemoteInterfaceProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    /**
     * Return the underlying {@link IBinder} for this {@link IInterface} instance.
     *
     * @return the {@link IBinder} bound to this {@link IInterface}.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Return a new {@link Parcel} with the interface descriptor already written.
     *
     * @return A {@link Parcel} instance that can be written to.
     */
    public final Parcel createRequest() {
        final Parcel request = Parcel.obtain();
        // The token must be the first thing in the parcel. Arguments are written after it by the
        // caller.
        request.writeInterfaceToken(interfaceDescriptor);
        return request;
    }

    /**
     * Transact a {@link Parcel} and return the reply.
     *
     * @param code the transaction code representing the request.
     * @param data the {@link Parcel} to transact.
     *
     * @return A {@link Parcel} populated by the transact response.
     */
    public final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, and moves past that
            // header so the caller reads the result payload.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is only recycled on this path. On success the caller owns the returned
            // parcel and must recycle it.
            reply.recycle();
            throw e;
        } finally {
            // Data is recycled on every path, so callers must not touch it after this call.
            data.recycle();
        }

        return reply;
    }


    /**
     * Transact a {@link Parcel}, check the reply for an exception and discard it.
     *
     * @param code the transaction code representing the request.
     * @param data the {@link Parcel} to transact.
     */
    public final void transactVoid(int code, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            // Both parcels are always recycled here; nothing from the reply reaches the caller.
            reply.recycle();
        }
    }
}
