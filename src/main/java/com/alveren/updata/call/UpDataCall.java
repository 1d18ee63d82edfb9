/*
 * Callback interface with one method, so a lambda taking the result string can implement it.
 */
package com.alveren.updata.call;

public interface UpDataCall {
    void onSuccess(String result);
}
