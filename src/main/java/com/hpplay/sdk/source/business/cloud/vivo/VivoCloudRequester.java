/*
 * Sends a GET request whose parameters are encrypted by VivoHttpEncrypt. When the request
 * completes, the listener decrypts the response and writes it to the debug log. Nothing is
 * returned to the caller.
 */
package com.hpplay.sdk.source.business.cloud.vivo;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.asyncmanager.AsyncHttpRequestListener;
import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.sdk.source.log.SourceLog;

public class VivoCloudRequester {
    /**
     * Send GET request
     *
     * @param url    Request interface address
     * @param params Request parameter
     */
    public static void doGet(final String url, String params) {
        final VivoHttpEncrypt encrypt = new VivoHttpEncrypt();
        // Method 1 makes encryptParams read params as a query string, not JSON; if encryption
        // fails, the plain params go out unchanged.
        AsyncHttpParameter mParameter = new AsyncHttpParameter(url, encrypt.encryptParams(1, params));
        mParameter.in.requestMethod = 0;
        AsyncManager.getInstance().execute(mParameter, new AsyncHttpRequestListener() {
            @Override
            public void onRequestResult(AsyncHttpParameter parameter) {
                AsyncHttpParameter.Out request = parameter.out;
                // A null out means there is no response object, and the callback then does
                // nothing.
                if (request != null) {
                    String content = encrypt.decryptResponse(request);
                    SourceLog.debug("VIVOCloud", "doGet url: " + url + ", response = " + content);
                }
            }
        });
    }
}
