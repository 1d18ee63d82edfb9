/*
 * Carries one callback, onReceiverProperties, from a Proxy to a Stub subclass through Binder. The
 * Proxy writes the interface token, a presence flag and, when present, the ReceiverProperties
 * fields, then sends them under code 1. Stub.onTransact checks the token, rebuilds the object only
 * if the flag is non-zero and passes it, possibly null, to the implementation.
 */
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.bean.ReceiverProperties;

public interface AIReceiverPropertiesCallback extends android.os.IInterface {
    void onReceiverProperties(com.hpplay.sdk.source.bean.ReceiverProperties receiverProperties) throws RemoteException;

    public static class Default implements com.hpplay.sdk.source.AIReceiverPropertiesCallback {
        @Override
        public void onReceiverProperties(com.hpplay.sdk.source.bean.ReceiverProperties receiverProperties) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Subclasses supply onReceiverProperties. attachInterface in the constructor lets asInterface
     * return this object directly to callers in the same process.
     */
    public static abstract class Stub extends android.os.Binder implements com.hpplay.sdk.source.AIReceiverPropertiesCallback {
        private static final java.lang.String DESCRIPTOR = "com.hpplay.sdk.source.AIReceiverPropertiesCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.hpplay.sdk.source.AIReceiverPropertiesCallback asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            android.os.IInterface query = iBinder.queryLocalInterface(DESCRIPTOR);
            if (query == null || !(query instanceof com.hpplay.sdk.source.AIReceiverPropertiesCallback)) {
                return new com.hpplay.sdk.source.AIReceiverPropertiesCallback.Stub.Proxy(iBinder);
            } else {
                return (com.hpplay.sdk.source.AIReceiverPropertiesCallback) query;
            }
        }

        public static com.hpplay.sdk.source.AIReceiverPropertiesCallback getDefaultImpl() {
            return com.hpplay.sdk.source.AIReceiverPropertiesCallback.Stub.Proxy.sDefaultImpl;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The one method call; its code must match the 1 passed to transact in the Proxy.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                ReceiverProperties receiverProperties = null;
                // 0 means the caller passed null, so null is delivered. Any other value means the
                // fields follow, and CREATOR rebuilds a new object from them.
                if (data.readInt() != 0) {
                    receiverProperties = ReceiverProperties.CREATOR.createFromParcel(data);
                }
                onReceiverProperties(receiverProperties);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // interface transaction: answer with the descriptor
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements com.hpplay.sdk.source.AIReceiverPropertiesCallback {
            /**
             * Fallback read through Stub.getDefaultImpl, shared by all proxies of this interface
             * and null until assigned.
             */
            public static com.hpplay.sdk.source.AIReceiverPropertiesCallback sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.hpplay.sdk.source.AIReceiverPropertiesCallback
            public void onReceiverProperties(ReceiverProperties receiverProperties) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AIReceiverPropertiesCallback");
                    // Flag first, then the fields, in the order the Stub reads them.
                    if (receiverProperties != null) {
                        data.writeInt(1);
                        receiverProperties.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocking two-way call. The fallback runs only if transact returns false and
                    // a default is set; otherwise readException rethrows whatever the receiver
                    // reported.
                    if (this.mRemote.transact(1, data, reply, 0) || com.hpplay.sdk.source.AIReceiverPropertiesCallback.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AIReceiverPropertiesCallback.Stub.getDefaultImpl().onReceiverProperties(receiverProperties);
                    }
                } finally {
                    // Parcels are returned to the pool even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
