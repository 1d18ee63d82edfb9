package com.garneto.app1.common.im.iminterface;

/**
 * Chat channel switch notices arrive as a type string plus raw text.
 */
public interface IReceiveImGraySwitchMessageCallBack {

    /***
     * 聊天切换开关
     * @param type 消息类型
     * @param text 消息内容
     */
    void onImGraySwitch(String type, String text);
}
