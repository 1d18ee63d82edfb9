/*
 * A process-wide singleton that forwards the DaClient lifecycle and reporting calls to a client
 * loaded in init; each call does nothing while no client is loaded. Separately, start and stop
 * send status reports through BusinessManager. start sends a signed copy of the parameter with
 * status 1 and remembers the signature per session. stop sends the stored original with status 2.
 */
package com.hpplay.sdk.source.da;

import android.content.Context;

import com.hpplay.sdk.source.bean.OutParameter;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.utils.CreateUtil;

import java.util.HashMap;
import java.util.Map;

public class DaManager implements DaClient {

    private static DaManager instance;
    /**
     * Signatures created in start, keyed by sessionId; a later start for the same session replaces
     * the entry.
     */
    private Map<String, String> signatures;
    /**
     * Parameter from the last start, cleared by stop so that a second stop sends nothing.
     */
    private OutParameter outParameter;
    private DaClient client;

    private DaManager() {
        signatures = new HashMap<>();
    }

    public static DaManager getInstance() {
        // Locking on the class keeps two threads from each creating an instance.
        synchronized (DaManager.class) {
            if (instance == null) {
                instance = new DaManager();
            }
            return instance;
        }
    }

    @Override
    public void init(Context context) {
        // Each init loads a fresh client and replaces the field.
        client = DaClientLoader.load(context);
        if (client == null) {
            SourceLog.warn("DaManager", "init error");
            return;
        }
        client.init(context);
    }

    @Override
    public void connect() {
        if (client != null) {
            client.connect();
        }
    }

    @Override
    public void report(OutParameter parameter) {
        if (client != null) {
            client.report(parameter);
        }
    }

    @Override
    public void reportDelayed(OutParameter parameter, long millis) {
        if (client != null) {
            client.reportDelayed(parameter, millis);
        }
    }

    public String getSignature(String sessionId) {
        return signatures.get(sessionId);
    }

    public void start(Context context, OutParameter parameter, String keyword) {
        outParameter = parameter;
        // The keyword, signature and status are set on a clone, so the stored parameter's own
        // signature and status fields stay as they were.
        OutParameter p = parameter.clone();
        p.setKeyword(keyword);
        // Computed after setKeyword, from the clone's key.
        String signature = CreateUtil.createSignature(p.getKey());
        p.signature = signature;
        p.status = 1;
        signatures.put(parameter.sessionId, signature);
        com.hpplay.sdk.source.business.BusinessManager.getInstance().reportStatus(context, p);
    }

    public void stop(Context context) {
        if (outParameter != null) {
            outParameter.status = 2;
            com.hpplay.sdk.source.business.BusinessManager.getInstance().reportStatus(context, outParameter);
            outParameter = null;
        }
    }

    @Override
    public void release() {
        // Clearing instance makes the next getInstance build a new manager; any caller still
        // holding this one keeps the released object.
        instance = null;
        signatures.clear();
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void disconnect() {
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void queryStatus(OutParameter parameter, StatusCallback callback) {
        // Disconnects before querying; without a client, the callback receives false and null at
        // once.
        disconnect();
        if (client != null) {
            client.queryStatus(parameter, callback);
        } else if (callback != null) {
            callback.onResult(false, null);
        }
    }
}
