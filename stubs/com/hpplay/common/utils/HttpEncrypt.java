package com.hpplay.common.utils;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;

import java.util.Map;

/**
 * Stand-in for the cast SDK's hook around its HTTP jobs: extra headers to send and how to read an
 * answer. By default no headers are added and the answer is taken as it came.
 */
public class HttpEncrypt {

    public String decryptResponse(AsyncHttpParameter.Out request) {
        return request.result;
    }

    public Map<String, String> getHeaders() {
        return null;
    }
}
