package com.garneto.app1.common.im.iminterface;

/**
 * Domain updates arrive as a type string plus raw text.
 */
public interface IReceiveDomainUpdateMessageCallBack {

    /***
     * 域名更新
     * @param type 消息类型
     * @param text 消息内容
     */
    void onDomainUpdate(String type, String text);
}
