/*
 * Gson model of one part-upload result: the part number, its etag, a status code, a request id and
 * a nested set of response headers. Both classes implement Serializable, so an instance can be put
 * in a Bundle or Intent extra. The nested bean must stay Serializable as well, or serializing the
 * outer object throws NotSerializableException. Each toString prints every field.
 */
package com.garneto.app1.information.ui.community.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpPartBean implements Serializable {

    @SerializedName("responseHeaders")
    private ResponseHeadersBean responseHeaders;
    /**
     * Declared as an int, so a missing key leaves 0 and a non-numeric JSON value makes Gson throw.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Gson leaves absent primitives at their default, so partNumber is 0 when the key is missing.
     */
    @SerializedName("partNumber")
    private int partNumber;
    /**
     * This top-level etag is separate from ResponseHeadersBean's etag, and Gson fills each one
     * from its own key.
     */
    @SerializedName("etag")
    private String etag;
    @SerializedName("requestId")
    private String requestId;

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public ResponseHeadersBean getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseHeaders(ResponseHeadersBean responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'. The nested
        // headers print through their own toString, or as null.
        return "UpPartBean{" +
                "responseHeaders=" + responseHeaders +
                ", statusCode=" + statusCode +
                ", partNumber=" + partNumber +
                ", etag='" + etag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * Response headers whose hyphenated JSON keys, such as content-length and id-2, are mapped to
     * camel-case fields through SerializedName.
     */
    public static class ResponseHeadersBean implements Serializable {

        /**
         * Kept as a String, so no numeric parsing happens when the JSON is read.
         */
        @SerializedName("content-length")
        private String contentLength;
        @SerializedName("date")
        private String date;
        @SerializedName("etag")
        private String etag;
        @SerializedName("id-2")
        private String id2;
        @SerializedName("request-id")
        private String requestId;

        public String getContentLength() {
            return contentLength;
        }

        public String getDate() {
            return date;
        }

        public String getEtag() {
            return etag;
        }

        public String getId2() {
            return id2;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setContentLength(String contentLength) {
            this.contentLength = contentLength;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            return "ResponseHeadersBean{" +
                    "contentLength='" + contentLength + '\'' +
                    ", date='" + date + '\'' +
                    ", etag='" + etag + '\'' +
                    ", id2='" + id2 + '\'' +
                    ", requestId='" + requestId + '\'' +
                    '}';
        }
    }
}
