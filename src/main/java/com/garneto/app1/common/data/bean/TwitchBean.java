package com.garneto.app1.common.data.bean;

/**
 * One Twitch stream of a match: its resolution label and address.
 */
public class TwitchBean {


    public String resolution;
    public String url;
}
