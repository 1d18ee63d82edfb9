package com.garneto.app1.common.im;

/**
 * The JSON body of a chat room text message: the text, its type and how the sender is shown.
 */
public class ChatContent {


    public int type;
    public String content;
    public String nickname;
    public String contentColor;
    public String nobleLevel;
    public String wealthLevel;
    public String leftUrl;
    public String centerUrl;
    public String rightUrl;
    public String colorBarrageBotColor;
    public String colorBarrageLogoUrl;
    public String headUrl;
    public String wealthImgUrl;
    public String mountUrl;
    public String mountName;
    public String identity;
    public String userId;
    public String sign;
    public String pushTime;
    public String isLink;
    public String linkUserId;
    public String linkNickName;
}
