/*
 * Reports an auth outcome tagged with the platform type: success, cancel or error.
 */
package com.garneto.app1.common.thirdparty.thirdAuth;

public interface AuthListener {
    void onSuccess(int platformType, AuthInfo authInfo);

    void onCancel(int platformType);

    void onError(int platformType, int errorCode, String errorMsg);
}
