/*
 * Lifecycle contract for a reporting client: init with a Context, connect, disconnect, query
 * status through a callback, and release.
 */
package com.hpplay.sdk.source.da;

import android.content.Context;

import com.hpplay.sdk.source.bean.OutParameter;

public interface DaClient extends DaReporter {

    void init(Context context);

    void connect();

    void disconnect();

    void release();

    void queryStatus(OutParameter parameter, StatusCallback callback);
}
