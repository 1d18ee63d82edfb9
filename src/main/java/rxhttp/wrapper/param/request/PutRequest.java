package rxhttp.wrapper.param.request;

/**
 * Marks a param that is sent as an HTTP PUT request.
 */
public interface PutRequest {
}
