/*
 * Singleton entry point for wiring incoming IM messages to the RongYun receiver. Initialization
 * depends on the IM type chosen in IMUtils, but registering and removing the chat listener always
 * go to RyMessageReceive whatever type is active.
 */
package com.garneto.app1.common.im.iminterface;

import android.content.Context;

import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.ry.RyMessageReceive;

public class IMMessageReceive {

    private static IMMessageReceive instance;

    private IMMessageReceive() {

    }

    public static IMMessageReceive getInstance() {

        if (instance == null) {
            synchronized (IMMessageReceive.class) {
                if (instance == null) {
                    instance = new IMMessageReceive();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing unless IMUtils was initialized with the RongYun type; the numeric id is turned
     * into its decimal string, e.g. 42 becomes "42".
     */
    public void initWithUserId(long scoreId, Context context) {
        if (IMUtils.getInstance().getImType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().init(scoreId + "", context);
        }
    }

    /**
     * Forwards straight to RyMessageReceive, with no check of the current IM type.
     */
    public void registerChatListener(IReceiveChatMessageCallBack listener){
        RyMessageReceive.getInstance().registerReceiveMessageListener(listener);
    }

    public void unregisterChatListener(){
        RyMessageReceive.getInstance().removeOnReceiveMessageListener();
    }

}
