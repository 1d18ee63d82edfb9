/*
 * Generic callback that receives two typed values and an int position.
 */
package com.garneto.app1.common.api;

public interface UpdateDataCallback<S, T> {
    void updateData(S s, T t, int pos);
}
