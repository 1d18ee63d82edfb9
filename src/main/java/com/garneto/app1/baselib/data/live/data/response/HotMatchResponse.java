package com.garneto.app1.baselib.data.live.data.response;

public class HotMatchResponse {
    public Object baseballMatch;
    public Object basketballMatch;
    public Object footballMatch;
    public Object matchLiveList;
    public Object recommendInfoList;
    public Object tennisMatch;
}
