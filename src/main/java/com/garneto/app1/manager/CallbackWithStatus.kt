/*
 * Callback contract: success brings a chat URL and service type, failure a status and message.
 */
package com.garneto.app1.manager

interface CallbackWithStatus {

    /**
     * 加载成功
     */
    fun onSuccess(echatUrl: String?, serviceType: Int?)

    /**
     * 加载失败
     */
    fun onError(status :Int?, msg: String?)
}
