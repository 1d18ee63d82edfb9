package rxhttp.wrapper.param.request;

/**
 * Marks a param that is sent as an HTTP POST request.
 */
public interface PostRequest {
}
