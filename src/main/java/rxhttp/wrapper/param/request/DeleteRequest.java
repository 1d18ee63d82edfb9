package rxhttp.wrapper.param.request;

/**
 * Marks a param that is sent as an HTTP DELETE request.
 */
public interface DeleteRequest {
}
