package com.garneto.app1.common.im.iminterface;

/**
 * Activity messages arrive as a type string plus raw text.
 */
public interface IReceiveActiveMessageCallBack {

    /***
     * 活动消息
     * @param type 消息类型
     * @param text 消息内容
     */
    void onActiveMessage(String type, String text);
}
