/*
 * Declares no fields or methods, so instances carry no state.
 */
package rxhttp.wrapper.interceptor;

public class RequestParameter {

}
