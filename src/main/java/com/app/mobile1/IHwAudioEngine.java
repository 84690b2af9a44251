/*
 * Binder interface for a remote audio engine service with two calls. Stub.asInterface returns the
 * in-process implementation when one is registered for the descriptor; otherwise it wraps the
 * binder in Proxy2. Proxy2 writes the arguments into a Parcel, sends them with a fixed transaction
 * code, and reads back any remote exception and the result.
 */
package com.app.mobile1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHwAudioEngine extends IInterface {
    void setParameter(String str, String str2) throws RemoteException;

    boolean isAvailable(int i) throws RemoteException;

    public static abstract class Stub extends Binder implements IHwAudioEngine {
        public static IHwAudioEngine asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A null or foreign-typed local interface means the binder belongs to another process,
            // so calls must go through the proxy.
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            if (iin == null || !(iin instanceof IHwAudioEngine)) {
                return new Proxy2(obj);
            }
            return (IHwAudioEngine) iin;
        }

        public static class Proxy2 implements IHwAudioEngine {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setParameter(String alarm, String volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The descriptor and the order of writes must match what the service reads.
                    // Code 3 selects this call.
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeString(alarm);
                    _data.writeString(volume);
                    // Flag 0 makes this a two-way call that blocks until the reply arrives.
                    // readException rethrows any exception the service reported.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAvailable(int effect) throws RemoteException {
                boolean z = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeInt(effect);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The service replies with an int, and any nonzero value means true.
                    if (_reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both parcels return to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
