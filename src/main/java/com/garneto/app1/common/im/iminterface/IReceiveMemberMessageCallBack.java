/*
 * Listener for member messages, passed as a type string and raw text.
 */
package com.garneto.app1.common.im.iminterface;

public interface IReceiveMemberMessageCallBack {

    void onMemberMessage(String type, String text);
}
