package com.garneto.app1.common.im.iminterface;

/**
 * Anchor info arrives as a type string plus raw text.
 */
public interface IReceiveAnchorInfoMessageCallBack {

    /***
     * 主播信息
     * @param type 消息类型
     * @param text 消息内容
     */
    void onAnchorInfo(String type, String text);
}
