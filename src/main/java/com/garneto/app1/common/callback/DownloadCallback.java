/*
 * Public generic marker interface that declares no methods.
 */
package com.garneto.app1.common.callback;

public interface DownloadCallback<T> {
}
