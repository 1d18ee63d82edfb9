package rxhttp.wrapper.param.request;

/**
 * Marks a param that is sent as an HTTP PATCH request.
 */
public interface PatchRequest {
}
