/*
 * Holds stream URLs grouped by format and then by resolution name. chooseFormat selects one
 * format's map as resolutions, and the other methods read it. getUrl turns a name into a URL,
 * resolving "自动" through the interval band. getDefaultResolution, getControllerResolutions and
 * getResolutionKey give the default URL, the menu names and the reverse lookup. Subclasses supply
 * play.
 */
package com.garneto.app1.common.manager;

import android.text.TextUtils;

import com.dueeeke.videocontroller.ControllerResolution;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.data.bean.LiveVideo;
import com.garneto.app1.common.data.bean.RangeL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLiveVideoManager {
    protected String currentFormat;
    protected Map<String, String> resolutions;

    protected Map<String, Map<String, String>> urlsByFormat = new HashMap<>();

    protected long interval = 200;

    /**
     * Picks the first matching band in order: (0, ld.y] is "流畅", then the inclusive sd and hd
     * ranges, then anything at or above ud.x is "蓝光". Zero, negatives and values matching no band
     * give an empty string.
     */
    public static String getResolutionName(long interval) {
        if (interval > 0 && interval <= LiveVideo.Range.ld.y) {
            return "流畅";
        } else if (LiveVideo.Range.sd.x <= interval && interval <= LiveVideo.Range.sd.y) {
            return "标清";
        } else if (LiveVideo.Range.hd.x <= interval && interval <= LiveVideo.Range.hd.y) {
            return "高清";
        } else if (LiveVideo.Range.ud.x <= interval) {
            return "蓝光";
        }
        return "";
    }

    /**
     * Inverse of getResolutionName for the four named bands; "原画质", "自动", empty or any other name
     * gives null.
     */
    public static RangeL getRangeByName(String name) {
        if (TextUtils.isEmpty(name)) return null;

        if ("蓝光".equals(name)) return LiveVideo.Range.ud;
        if ("标清".equals(name)) return LiveVideo.Range.sd;
        if ("高清".equals(name)) return LiveVideo.Range.hd;
        if ("流畅".equals(name)) return LiveVideo.Range.ld;
        return null;
    }

    public abstract void play(String urls);

    private boolean hasResolutions() {
        return resolutions != null && !resolutions.isEmpty();
    }

    /**
     * 获取默认清晰度可播放地址
     *
     * @return 播放地址
     */
    public String getDefaultResolution() {
        // Returns the first non-empty URL in the order "原画质", "高清", "蓝光", "标清", "流畅", which
        // differs from the menu order; "自动" is never picked.
        if (!hasResolutions()) return "";
        String originUrl = getUrl("原画质");
        if (!TextUtils.isEmpty(originUrl)) return originUrl;
        String hdUrl = getUrl("高清");
        if (!TextUtils.isEmpty(hdUrl)) return hdUrl;
        String uhdUrl = getUrl("蓝光");
        if (!TextUtils.isEmpty(uhdUrl)) return uhdUrl;
        String sdUrl = getUrl("标清");
        if (!TextUtils.isEmpty(sdUrl)) return sdUrl;
        String ldUrl = getUrl("流畅");
        if (!TextUtils.isEmpty(ldUrl)) return ldUrl;
        return "";
    }

    /**
     * 根据播放地址获取清晰度名称
     *
     * @param url 具体的播放地址
     * @return 清晰度名称
     */
    public String getResolutionKey(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (!hasResolutions()) return "";
        // If several names share the URL, the map's iteration order decides which is returned;
        // "自动" is skipped since chooseFormat stores it with an empty value.
        for (Map.Entry<String, String> entry : resolutions.entrySet()) {
            if (url.equals(entry.getValue()) && !"自动".equals(entry.getKey())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * 获取清晰度列表
     *
     * @return 清晰度列表
     */
    public List<ControllerResolution> getControllerResolutions() {
        List<ControllerResolution> result = new ArrayList<>();
        if (!hasResolutions()) return result;
        // Menu order is fixed, and names whose URL is missing or empty are left out; "自动" is
        // listed on key presence alone, since its value is empty.
        if (!TextUtils.isEmpty(resolutions.get("原画质"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("原画质");
            result.add(resolution);
        }
        if (!TextUtils.isEmpty(resolutions.get("蓝光"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("蓝光");
            result.add(resolution);
        }
        if (!TextUtils.isEmpty(resolutions.get("高清"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("高清");
            result.add(resolution);
        }
        if (!TextUtils.isEmpty(resolutions.get("标清"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("标清");
            result.add(resolution);
        }
        if (!TextUtils.isEmpty(resolutions.get("流畅"))) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("流畅");
            result.add(resolution);
        }
        if (resolutions.containsKey("自动")) {
            ControllerResolution resolution = new ControllerResolution();
            resolution.setName("自动");
            result.add(resolution);
        }
        return result;
    }

    /**
     * 根据名称获取播放地址
     *
     * @param name 清晰度名称
     * @return 播放地址
     */
    public String getUrl(String name) {
        if (TextUtils.isEmpty(name)) return "";
        if (!hasResolutions()) return "";
        if ("自动".equals(name)) {
            // "自动" returns the URL of the name chosen by interval; a missing key, including the
            // empty name for an out-of-band interval, makes Map.get return null, as it does for
            // unknown names below.
            return resolutions.get(getResolutionName(interval));
        }
        return resolutions.get(name);
    }

    public void onResolutionSelected(String name) {

    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Prefers flv, then rtmp, then m3u8, ignoring null or empty maps; if none qualifies,
     * currentFormat and resolutions keep their earlier values.
     */
    protected void chooseFormat() {
        Map<String, String> m3u8 = urlsByFormat.get("m3u8");
        Map<String, String> flv = urlsByFormat.get("flv");
        Map<String, String> rtmp = urlsByFormat.get("rtmp");

        if (null != flv && !flv.isEmpty()) {
            currentFormat = "flv";
            resolutions = flv;
            Logan.i("0x主播直播间","当前格式么=flv");
        } else if (null != rtmp && !rtmp.isEmpty()) {
            currentFormat = "rtmp";
            resolutions = rtmp;
            Logan.i("0x主播直播间","当前格式么=rtmp");
        } else if (null != m3u8 && !m3u8.isEmpty()) {
            currentFormat = "m3u8";
            resolutions = m3u8;
            Logan.i("0x主播直播间","当前格式么=m3u8");
        }
        // The entry goes into the map stored in urlsByFormat itself, and only when it already held
        // two or more names; two names become three entries.
        if (hasResolutions() && resolutions.size() > 1) resolutions.put("自动", "");
    }
}
