/*
 * Gson-serializable wrapper pairing a ChatMsgBody with an int list position and a boolean about-me
 * flag. All three fields can be changed through setters after construction.
 */
package com.garneto.app1.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.live.ChatMsgBody;

public class ChatMsgAboutMe {

    /**
     * Gson reads and writes these fields by their annotation keys, so renaming a Java field leaves
     * the JSON format unchanged.
     */
    @SerializedName("chatMsg")
    private ChatMsgBody chatMsg;
    @SerializedName("currentMsgInListIndex")
    private int currentMsgInListIndex;

    @SerializedName("isAboutMeMessage")
    private boolean isAboutMeMessage;

    public ChatMsgAboutMe(ChatMsgBody chatMsg, int currentMsgInListIndex, boolean isAboutMeMessage){
        this.chatMsg=chatMsg;
        this.currentMsgInListIndex=currentMsgInListIndex;
        this.isAboutMeMessage=isAboutMeMessage;
    }

    public ChatMsgBody getChatMsg(){
        return this.chatMsg;
    }
    public int getCurrentMsgInListIndex(){
        return this.currentMsgInListIndex;
    }
    public boolean isAboutMeMessage(){return  this.isAboutMeMessage;}

    public void setAboutMeMessage(boolean isAboutMeMessage) {
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public void setChatMsg(ChatMsgBody chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
        this.currentMsgInListIndex = currentMsgInListIndex;
    }

    /**
     * The output covers only the message and the index; the boolean flag is not printed.
     */
    @Override
    public String toString() {
        return "ChatMsgAboutMe{" +
                "chatMsg=" + chatMsg +
                ", currentMsgInListIndex=" + currentMsgInListIndex +
                '}';
    }
}
