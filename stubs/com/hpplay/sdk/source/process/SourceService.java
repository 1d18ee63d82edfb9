package com.hpplay.sdk.source.process;

import android.os.RemoteException;

import com.hpplay.sdk.source.bean.CastBean;

/**
 * Stand-in for the cast SDK's binder interface of its cast service (see {@link LelinkSdkManager}).
 */
public interface SourceService {
    void stopCast(CastBean castBean) throws RemoteException;
}
