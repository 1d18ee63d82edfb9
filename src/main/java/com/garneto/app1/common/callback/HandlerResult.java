/*
 * Package-private generic marker interface that declares no methods.
 */
package com.garneto.app1.common.callback;

interface HandlerResult<T> {
}
