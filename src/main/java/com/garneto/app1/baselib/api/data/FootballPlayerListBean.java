package com.garneto.app1.baselib.api.data;

public class FootballPlayerListBean {
    public String coachName;
    public String coachPic;
    public Object list;
}
