/*
 * Binder IPC interface for an audio feature service. asInterface returns the service object
 * directly when it lives in the same process, and otherwise returns a proxy. Each proxy method
 * writes the interface token and its arguments into a Parcel, performs a blocking transact with a
 * fixed transaction code, rethrows any remote exception, and then reads the result. Both parcels
 * are recycled in finally blocks on every path.
 */
package com.app.mobile1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KaraokeFeatureService extends IInterface {
    int enableKaraoke(boolean enable) throws RemoteException;

    int getKaraokeParam(String key, int defValue) throws RemoteException;

    void applyKaraokeParam(String value) throws RemoteException;

    public static abstract class KaraokeFeatureStub extends Binder implements KaraokeFeatureService {

        public static class KaraokeFeatureProxy implements KaraokeFeatureService {
            public IBinder mRemote;

            public KaraokeFeatureProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int enableKaraoke(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor the service side enforces, or the call
                    // is rejected there.
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeInt(enable ? 1 : 0);
                    // The transaction codes 2, 4 and 5 must match the codes the service dispatches
                    // on, and the flag 0 makes each call wait for a reply.
                    this.mRemote.transact(2, data, reply, 0);
                    // A remote exception is rethrown here before any result is read from the
                    // reply.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getKaraokeParam(String key, int defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The service must read the arguments in this order: key, then default value.
                    data.writeString(key);
                    data.writeInt(defValue);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void applyKaraokeParam(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(value);
                    this.mRemote.transact(5, data, reply, 0);
                    // There is no return value, so only the exception check is done.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static KaraokeFeatureService asInterface(IBinder obj) {
            // A null binder gives a null service instead of a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            // In the same process the local object is returned, which avoids parceling altogether.
            if (iInterface != null && (iInterface instanceof KaraokeFeatureService)) {
                return (KaraokeFeatureService) iInterface;
            }
            return new KaraokeFeatureProxy(obj);
        }
    }
}
