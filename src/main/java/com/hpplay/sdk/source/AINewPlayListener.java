/*
 * Carries listener callbacks, each with a CastBean as first argument, across processes through
 * Binder. Stub.asInterface turns an IBinder into an AINewPlayListener. It returns the Stub object
 * itself when that object lives in this process. Otherwise it returns a Proxy that writes the
 * arguments into a Parcel and sends them under a numeric transaction code. Stub.onTransact maps
 * that code back to a method, reads the arguments in the order they were written and calls the
 * subclass implementation. Proxy writers and onTransact readers share the descriptor, the codes 1
 * to 11 and the argument layout, so they must change together.
 */
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.bean.CastBean;

/**
 * Every method here can be invoked through a Proxy, so each one declares RemoteException. A direct
 * call on a local Stub subclass does not pass through Binder and throws only what the
 * implementation throws.
 */
public interface AINewPlayListener extends android.os.IInterface {
    /**
     * Declaration order here differs from the wire codes. onStart is 1, onStop 2, onPause 3,
     * onSeek 4, onComplete 5, onBuffer 6, onVideoSize 7, onError 8, onStateChanged 9,
     * onVolumeChanged 10 and onProgress 11, as fixed in Stub.onTransact and in the Proxy.
     */
    void onBuffer(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws RemoteException;

    void onComplete(com.hpplay.sdk.source.bean.CastBean castBean) throws RemoteException;

    void onError(com.hpplay.sdk.source.bean.CastBean castBean, int i, java.lang.String str) throws RemoteException;

    void onPause(com.hpplay.sdk.source.bean.CastBean castBean) throws RemoteException;

    void onProgress(com.hpplay.sdk.source.bean.CastBean castBean, long j, long j2) throws RemoteException;

    void onSeek(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws RemoteException;

    void onStart(com.hpplay.sdk.source.bean.CastBean castBean) throws RemoteException;

    void onStateChanged(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i2) throws RemoteException;

    void onStop(com.hpplay.sdk.source.bean.CastBean castBean) throws RemoteException;

    void onVideoSize(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i2) throws RemoteException;

    void onVolumeChanged(com.hpplay.sdk.source.bean.CastBean castBean, float f) throws RemoteException;

    /**
     * Do-nothing implementation of every callback. Because asBinder returns null, an instance has
     * no Binder behind it and works only as a local object.
     */
    public static class Default implements com.hpplay.sdk.source.AINewPlayListener {
        @Override
        public void onStart(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
        }

        @Override
        public void onStop(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
        }

        @Override
        public void onPause(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
        }

        @Override
        public void onSeek(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws android.os.RemoteException {
        }

        @Override
        public void onComplete(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
        }

        @Override
        public void onBuffer(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws android.os.RemoteException {
        }

        @Override
        public void onVideoSize(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i1) throws android.os.RemoteException {
        }

        @Override
        public void onError(com.hpplay.sdk.source.bean.CastBean castBean, int i, java.lang.String s) throws android.os.RemoteException {
        }

        @Override
        public void onStateChanged(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i1) throws android.os.RemoteException {
        }

        @Override
        public void onVolumeChanged(com.hpplay.sdk.source.bean.CastBean castBean, float v) throws android.os.RemoteException {
        }

        @Override
        public void onProgress(com.hpplay.sdk.source.bean.CastBean castBean, long l, long l1) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Receiving side: a Binder that subclasses extend with the real callback bodies. Incoming
     * transactions are unpacked in onTransact and dispatched to those methods.
     */
    public static abstract class Stub extends android.os.Binder implements com.hpplay.sdk.source.AINewPlayListener {
        /**
         * Must stay identical to the token string that each Proxy method writes with
         * writeInterfaceToken, since every case in onTransact checks it with enforceInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.hpplay.sdk.source.AINewPlayListener";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on this Binder
            // returns it. That is what lets asInterface hand back the object itself instead of a
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder belonging to a Stub in this process is returned as
         * the same object, so calls skip parceling. Any other binder is wrapped in a new Proxy on
         * every call.
         */
        public static com.hpplay.sdk.source.AINewPlayListener asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            android.os.IInterface query = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but of another type is not used;
            // such a binder also gets a Proxy.
            if (query == null || !(query instanceof com.hpplay.sdk.source.AINewPlayListener)) {
                return new com.hpplay.sdk.source.AINewPlayListener.Stub.Proxy(iBinder);
            } else {
                return (com.hpplay.sdk.source.AINewPlayListener) query;
            }
        }

        /**
         * Reads the fallback stored in Proxy.sDefaultImpl, which is null until something assigns
         * it. Proxy methods consult it only when transact returns false.
         */
        public static com.hpplay.sdk.source.AINewPlayListener getDefaultImpl() {
            return com.hpplay.sdk.source.AINewPlayListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The Stub is itself the Binder, so it returns this rather than a remote reference.
         */
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Runs when a transaction arrives for this Binder. Codes 1 to 11 are the listener methods,
         * and other codes apart from the interface transaction go to Binder.onTransact. Returning
         * true tells Binder the code was handled.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // 1598968902 is the interface transaction: answer with the descriptor
            if (code != 1598968902) {
                // Shared by all cases and left null unless the sender marked a bean as present.
                // Every case returns, so no value carries over into another case.
                CastBean castBean = null;
                switch (code) {
                    case 1:
                        // Checks the interface token the Proxy wrote first.
                        // Parcel.enforceInterface throws SecurityException on a mismatch, before
                        // any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // Presence flag written by the Proxy. 0 means the caller passed null and
                        // no bean bytes follow; any other value means a CastBean was flattened
                        // right after the flag.
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        onStart(castBean);
                        // Marks the reply as exception-free, which lets the Proxy's readException
                        // return normally.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        onStop(castBean);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        onPause(castBean);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // The int is read after the bean, matching the Proxy's write order. For
                        // onSeek(null, 3000) the parcel holds the token, 0, then 3000, so castBean
                        // stays null and readInt yields 3000.
                        onSeek(castBean, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        onComplete(castBean);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // Same layout as code 4: flag, optional bean, then one int.
                        onBuffer(castBean, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // Java evaluates arguments left to right, so the first readInt takes the
                        // first int the Proxy wrote and the second readInt takes the next.
                        // Swapping the writes in Proxy.onVideoSize would swap the values here.
                        onVideoSize(castBean, data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // The int comes before the string. A null message survives the trip:
                        // writeString(null) on the sending side makes readString return null here.
                        onError(castBean, data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // Same two-int order as code 7, with the first value written being the
                        // first one read.
                        onStateChanged(castBean, data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // Read with readFloat to match writeFloat on the sending side. Reading it
                        // as another type would misalign everything after it.
                        onVolumeChanged(castBean, data.readFloat());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            castBean = CastBean.CREATOR.createFromParcel(data);
                        }
                        // Two longs read in written order. A call onProgress(bean, 1500, 60000)
                        // arrives here with j = 1500 and j2 = 60000.
                        onProgress(castBean, data.readLong(), data.readLong());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 11 are left to the Binder base class.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Calling side: wraps an IBinder from another process and turns each interface call into
         * one transaction carrying a freshly built Parcel.
         */
        private static class Proxy implements com.hpplay.sdk.source.AINewPlayListener {
            /**
             * Fallback shared by every Proxy of this interface and read through
             * Stub.getDefaultImpl. It is public and static, so any code can assign it; otherwise
             * it stays null.
             */
            public static com.hpplay.sdk.source.AINewPlayListener sDefaultImpl;
            /**
             * Remote binder that all transactions go to, set once in the constructor.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the wrapped remote binder, not this wrapper, so passing the proxy along
             * passes the original reference.
             */
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onStart(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
                // Both parcels come from the Parcel pool and are handed back in the finally block,
                // so they must not be touched after that.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // Written first so the Stub's enforceInterface can check it. The literal must
                    // equal Stub's DESCRIPTOR.
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    // Writes 1 followed by the bean's fields when a bean is present, or 0 alone
                    // when it is null. The Stub reads this flag to decide whether to rebuild a
                    // CastBean.
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that waits for the reply. The default
                    // implementation is called only when transact returns false and getDefaultImpl
                    // is non-null; in all other cases readException runs.
                    if (this.mRemote.transact(1, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the remote side wrote into the reply. After
                        // writeNoException it returns without effect.
                        reply.readException();
                    } else {
                        // On this path the call stays in this process, and the original arguments
                        // go to the fallback without parceling.
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onStart(castBean);
                    }
                } finally {
                    // Both parcels go back to the pool here even if transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onStop(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 must match case 2 in Stub.onTransact, which calls onStop.
                    if (this.mRemote.transact(2, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onStop(castBean);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onPause(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 selects onPause on the receiving side.
                    if (this.mRemote.transact(3, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onPause(castBean);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onSeek(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Written after the bean so it lands where the Stub's readInt in case 4
                    // expects it.
                    data.writeInt(i);
                    if (this.mRemote.transact(4, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onSeek(castBean, i);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onComplete(com.hpplay.sdk.source.bean.CastBean castBean) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(5, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onComplete(castBean);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onBuffer(com.hpplay.sdk.source.bean.CastBean castBean, int i) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same layout as onSeek, sent under code 6.
                    data.writeInt(i);
                    if (this.mRemote.transact(6, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onBuffer(castBean, i);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onVideoSize(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i2) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Order matters: i is read back first and i2 second.
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (this.mRemote.transact(7, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onVideoSize(castBean, i, i2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onError(com.hpplay.sdk.source.bean.CastBean castBean, int i, java.lang.String str) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The int goes first and the string second, the same order case 8 reads them.
                    // A null str is allowed and reaches the receiver as null.
                    data.writeInt(i);
                    data.writeString(str);
                    if (this.mRemote.transact(8, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onError(castBean, i, str);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onStateChanged(com.hpplay.sdk.source.bean.CastBean castBean, int i, int i2) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (this.mRemote.transact(9, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onStateChanged(castBean, i, i2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onVolumeChanged(com.hpplay.sdk.source.bean.CastBean castBean, float f) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Sent as a float and read back with readFloat in case 10.
                    data.writeFloat(f);
                    if (this.mRemote.transact(10, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onVolumeChanged(castBean, f);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.hpplay.sdk.source.AINewPlayListener
            public void onProgress(com.hpplay.sdk.source.bean.CastBean castBean, long j, long j2) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AINewPlayListener");
                    if (castBean != null) {
                        data.writeInt(1);
                        castBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // j before j2, mirroring the two readLong calls in case 11.
                    data.writeLong(j);
                    data.writeLong(j2);
                    if (this.mRemote.transact(11, data, reply, 0) || com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        com.hpplay.sdk.source.AINewPlayListener.Stub.getDefaultImpl().onProgress(castBean, j, j2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
