package com.garneto.app1.baselib.data;

public class MatchDataItem {
    public String cityName;
    public String cnName;
    public String endTime;
    public Object id;
    public int isFollow;
    public Object logoUrl;
    public String pricePool;
    public Object startTime;
}
