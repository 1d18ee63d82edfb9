/*
 * Declares no fields or methods, so instances carry no state.
 */
package rxhttp.interceptor;

public class NetEvent {
}
