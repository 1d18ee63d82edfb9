package com.garneto.app1.common.manager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of a robot anchor's room: one plain stream address, offered as the original quality.
 */
public class VirtualLiveVideoManager extends BaseLiveVideoManager {

    @Override
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> definitions = new HashMap<>();
        definitions.put("原画质", url);
        String format = url.contains(".m3u8") ? "m3u8" : url.startsWith("rtmp") ? "rtmp" : "flv";
        urlsByFormat.clear();
        urlsByFormat.put(format, definitions);
        chooseFormat();
    }
}
