/*
 * Generic callback that delivers a typed result through onResult or reports cancellation.
 */
package com.garneto.app1.common.widget.dialog;

public interface DialogListener<T> {

    void onResult(T data);

    void cancel();
}
