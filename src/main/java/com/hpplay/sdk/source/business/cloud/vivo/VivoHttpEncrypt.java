/*
 * Encrypts request parameters and decrypts responses by calling helper classes through reflection,
 * looked up by name at run time. If those classes or methods are absent or fail, each direction
 * falls back to the unchanged text. A decrypted response is then narrowed to its "data" JSON
 * object when it has one.
 */
package com.hpplay.sdk.source.business.cloud.vivo;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.utils.HttpEncrypt;
import com.hpplay.sdk.source.log.SourceLog;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class VivoHttpEncrypt extends HttpEncrypt {

    // 0 parses the parameters as JSON, anything else as a query string
    public String encryptParams(int method, String params) {
        // Any reflection failure is swallowed, and params is returned as passed in; both branches
        // differ only in which method turns the text into a map.
        try {
            Class tool = Class.forName("com.vivo.upnpserver.volley.NetworkRequestUrls");
            Class<?> clCryptorTools = Class.forName("com.vivo.upnpserver.seckey.CryptorTools");
            if (method == 0) {
                Method getParamtersJsonToMap = tool.getDeclaredMethod("getParamtersJsonToMap", String.class);
                Map mapParams = (Map) getParamtersJsonToMap.invoke(null, params);
                Method encryptParams = clCryptorTools.getDeclaredMethod("encryptParamsString", Map.class);
                params = (String) encryptParams.invoke(null, mapParams);
            } else {
                Method getParamtersStringToMap = tool.getDeclaredMethod("getParamtersStringToMap", String.class);
                Map mapParams = (Map) getParamtersStringToMap.invoke(null, params);
                Method encryptParams = clCryptorTools.getDeclaredMethod("encryptParamsString", Map.class);
                params = (String) encryptParams.invoke(null, mapParams);
            }
        } catch (Exception e) {
        }
        return params;
    }


    @Override
    public String decryptResponse(AsyncHttpParameter.Out request) {
        String result = request.result;
        try {
            Class<?> clCryptorTools = Class.forName("com.vivo.upnpserver.seckey.CryptorTools");
            Method decryptResponse = clCryptorTools.getDeclaredMethod("decryptResponse", String.class);
            // If decryption fails, result keeps the raw response text.
            result = (String) decryptResponse.invoke(null, result);
        } catch (Exception e) {
        }
        try {
            // For example, {"code":0,"data":{"a":1}} yields {"a":1}, while JSON without an
            // object-valued "data" key is returned whole; non-JSON text throws, is logged, and is
            // returned as it was.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonData = jsonObject.optJSONObject("data");
            if (jsonData != null) {
                result = jsonData.toString();
            }
        } catch (Exception e) {
            SourceLog.logException("VIVOHttpEncrypt", e);
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns null, so this subclass supplies no header map of its own.
        return null;
    }
}
