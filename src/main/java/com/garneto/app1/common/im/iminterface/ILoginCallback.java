package com.garneto.app1.common.im.iminterface;

/**
 * On success, the token and the IM account id arrive together; on failure, only a result code is
 * given.
 */
public interface ILoginCallback {


    /**
     * 登录成功
     * @param token
     * @param imAccountId 融云的imUid
     */
    void onSuccess(String token, String imAccountId);

    /**
     * 登录失败
     * @param resultCode
     */

    void onFail(int resultCode);
}
