package com.garneto.app1.common.im.iminterface;

/**
 * Match messages arrive as a type string plus raw text.
 */
public interface IReceiveMatchMessageCallBack {

    /***
     * 比赛的信息
     * @param type 消息类型
     * @param text 消息内容
     */
    void onMatchMessage(String type, String text);
}
