/*
 * Carries one callback that delivers an int and a list of LelinkServiceInfo objects across
 * processes through Binder. Stub.asInterface returns the local Stub or a Proxy. The Proxy flattens
 * the int and then the list into a Parcel under transaction code 1, and Stub.onTransact reads them
 * back in the same order and calls onDevicesFound.
 */
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface AIOnLineCheckListener extends android.os.IInterface {
    void onDevicesFound(int i, java.util.List<com.hpplay.sdk.source.browse.api.LelinkServiceInfo> list) throws RemoteException;

    public static class Default implements com.hpplay.sdk.source.AIOnLineCheckListener {
        @Override
        public void onDevicesFound(int i, java.util.List<com.hpplay.sdk.source.browse.api.LelinkServiceInfo> list) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends android.os.Binder implements com.hpplay.sdk.source.AIOnLineCheckListener {
        private static final java.lang.String DESCRIPTOR = "com.hpplay.sdk.source.AIOnLineCheckListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local Stub is returned as is, and anything else is wrapped
         * in a new Proxy.
         */
        public static com.hpplay.sdk.source.AIOnLineCheckListener asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            android.os.IInterface query = iBinder.queryLocalInterface(DESCRIPTOR);
            if (query == null || !(query instanceof com.hpplay.sdk.source.AIOnLineCheckListener)) {
                return new com.hpplay.sdk.source.AIOnLineCheckListener.Stub.Proxy(iBinder);
            } else {
                return (com.hpplay.sdk.source.AIOnLineCheckListener) query;
            }
        }

        public static com.hpplay.sdk.source.AIOnLineCheckListener getDefaultImpl() {
            return com.hpplay.sdk.source.AIOnLineCheckListener.Stub.Proxy.sDefaultImpl;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Code 1 is the only method call; the interface transaction and all other codes are
            // handled in this branch.
            if (code != 1) {
                // 1598968902 is the interface transaction: answer with the descriptor
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // The int is read first because it was written first. createTypedArrayList builds a
            // new ArrayList from what writeTypedList produced, and a null list sent by the Proxy
            // arrives as null rather than empty.
            onDevicesFound(data.readInt(), data.createTypedArrayList(LelinkServiceInfo.CREATOR));
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements com.hpplay.sdk.source.AIOnLineCheckListener {
            /**
             * Shared fallback for every proxy of this interface, null until assigned.
             */
            public static com.hpplay.sdk.source.AIOnLineCheckListener sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.hpplay.sdk.source.AIOnLineCheckListener
            public void onDevicesFound(int i, List<LelinkServiceInfo> list) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIOnLineCheckListener");
                    data.writeInt(i);
                    // Writes the list size, then each element through its own writeToParcel, so an
                    // empty list arrives as an empty list.
                    data.writeTypedList(list);
                    // Falls back to the default implementation only when transact returns false
                    // and a default is set. Otherwise any exception the receiver wrote is
                    // rethrown.
                    if (this.mRemote.transact(1, data, reply, 0) || com.hpplay.sdk.source.AIOnLineCheckListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AIOnLineCheckListener.Stub.getDefaultImpl().onDevicesFound(i, list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
