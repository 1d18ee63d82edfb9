package capture.entity;

/**
 * One captured request and its response, stored as JSON in a capture file.
 */
public class CaptureEntity {

    public String requestMethod;
    public String requestUrl;
    public String requestHeader;
    public String requestBody;
    public String responseStatus;
    public String responseHeader;
    public String responseBody;
}
