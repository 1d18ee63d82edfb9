/*
 * Holds a port, a width and a height, and converts them to and from a JSON object with the keys
 * port, width and height. Both conversions log any failure and return null.
 */
package com.hpplay.sdk.source.transceiver.bean;

import com.hpplay.sdk.source.log.SourceLog;

import org.json.JSONObject;

public class RemoteServerBean {

    public int port;
    public int width;
    public int height;


    /**
     * Keys missing from the JSON read as 0 through optInt. Text that is not a JSON object makes
     * this return null.
     */
    public static RemoteServerBean fromJson(String tcpParam) {
        try {
            JSONObject jso = new JSONObject(tcpParam);
            RemoteServerBean tcpBean = new RemoteServerBean();
            tcpBean.port = jso.optInt("port");
            tcpBean.width = jso.optInt("width");
            tcpBean.height = jso.optInt("height");
            return tcpBean;
        } catch (Exception e) {
            SourceLog.error("RemoteServerBean", e);
        }
        return null;
    }

    /**
     * Serializes the three current field values under the same keys that fromJson reads.
     */
    public String toJson() {
        try {
            JSONObject tcpParam = new JSONObject();
            tcpParam.put("port", this.port);
            tcpParam.put("width", this.width);
            tcpParam.put("height", this.height);
            return tcpParam.toString();
        } catch (Exception e) {
            SourceLog.error("RemoteServerBean", e);
        }
        return null;
    }
}
