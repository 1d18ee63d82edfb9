package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the cast SDK's binder callback AICommonListener, as SDKInterface passes it between processes.
 * No callback of it is called, so it declares none.
 */
public interface AICommonListener extends IInterface {

    abstract class Stub extends Binder implements AICommonListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AICommonListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, else a proxy of the binder.
         */
        public static AICommonListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AICommonListener ? (AICommonListener) local : () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
