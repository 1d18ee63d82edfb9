package com.hpplay.http;

/**
 * Stand-in for the cast SDK's HTTP response: a status code, a content type and text content.
 */
public class HTTPResponse {

    private int statusCode = 200;
    private String contentType = "";
    private String content = "";

    public HTTPResponse() {
    }

    public HTTPResponse(HTTPResponse response) {
        statusCode = response.statusCode;
        contentType = response.contentType;
        content = response.content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public boolean hasContent() {
        return !content.isEmpty();
    }

    /** Called when the response has arrived; subclasses look at it here. */
    public void onResponseReceived() {
    }

    @Override
    public String toString() {
        return "HTTP/1.1 " + statusCode + "\r\nContent-Type: " + contentType + "\r\n\r\n" + content;
    }
}
