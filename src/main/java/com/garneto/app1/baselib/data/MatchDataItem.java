/*
 * Holds one match entry in public fields that any code can write directly.
 */
package com.garneto.app1.baselib.data;

public class MatchDataItem {
    public String cityName;
    public String cnName;
    public String endTime;
    public String id;
    public int isFollow;
    public String logoUrl;
    public String pricePool;
    public String startTime;
}
