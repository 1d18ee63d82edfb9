package com.garneto.app1.baselib.data.live.data;

public class VideoType {

    private static final String[] NAMES = {"", "标清", "高清", "超清", "蓝光"};

    /**
     * The label of a stream quality, "" for none or an unknown one.
     */
    public static String name(int type) {
        return type > 0 && type < NAMES.length ? NAMES[type] : "";
    }
}
