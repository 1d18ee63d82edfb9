/*
 * Parses a JSON object of live stream addresses into per-format maps from definition to address,
 * then asks the base class to choose a format. Each key is split at "_" into a definition name and
 * a format name. The definition name is looked up as a static field of LiveVideo.Definition, and
 * that field's string value becomes the inner key.
 */
package com.garneto.app1.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.data.bean.LiveVideo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LiveVideoManager extends BaseLiveVideoManager {

    /**
     * 解析多个格式的播放地址并选择格式
     */
    @Override
    public void play(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        Gson gson = new Gson();
        Map<String, String> playUrlMap;
        try {
            playUrlMap = gson.fromJson(playUrl, new TypeToken<Map<String, String>>() {}.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (playUrlMap == null) {
            return;
        }
        // Earlier streams are dropped before parsing, so input with no usable entry leaves the map
        // empty and no format is chosen.
        urlsByFormat.clear();
        for (Map.Entry<String, String> entry : playUrlMap.entrySet()) {
            try {
                String d_f_str = DefaultV.defaultIfNullEmpty(entry.getKey());
                String urlStr = DefaultV.defaultIfNullEmpty(entry.getValue());
                // For a key such as "hd_flv", d is "hd" and f is "flv"; a key without "_" throws
                // at d_f_arr[1], and the catch below skips only that entry. Anything after a
                // second "_" is ignored.
                String[] d_f_arr = d_f_str.split("_");
                String d = DefaultV.defaultIfNullEmpty(d_f_arr[0]);
                String f = DefaultV.defaultIfNullEmpty(d_f_arr[1]);
                if (TextUtils.isEmpty(d) || TextUtils.isEmpty(f) || TextUtils.isEmpty(urlStr)) {
                    continue;
                }
                // 先获取一下这个格式里面的配置信息，可能为空，如果为空，就新建一个然后put入去
                Map<String, String> definitionMap = urlsByFormat.get(f);
                if (definitionMap == null) {
                    definitionMap = new HashMap<>();
                }
                // 把清晰度字段解析为Key，然后直接反射获取LiveVideo.Definition中定义的字段获取到格式化后值
                putDefinition(definitionMap, d, urlStr);
                urlsByFormat.put(f, definitionMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!urlsByFormat.isEmpty()) {// 没有可播放的直播流时不选择格式
            chooseFormat();
        }
    }

    /**
     * 把清晰度字段解析为Key，然后直接反射获取LiveVideo.Definition中定义的字段获取到格式化后值
     */
    private void putDefinition(Map<String, String> definitionMap, String d, String urlStr) throws NoSuchFieldException,
            IllegalAccessException {
        if (TextUtils.isEmpty(d) || definitionMap == null) {
            return;
        }
        Class staticClass = LiveVideo.Definition.class;
        // A definition name with no matching field throws NoSuchFieldException, which the caller's
        // per-entry catch turns into a skipped entry; for a static field, the argument passed to
        // get is ignored.
        Field field = staticClass.getDeclaredField(d);
        field.setAccessible(true);
        String definitionKey = (String) field.get(LiveVideo.Definition.class);
        if (!TextUtils.isEmpty(definitionKey) && !TextUtils.isEmpty(urlStr)) {
            // A later entry with the same format and definition key replaces the earlier address.
            definitionMap.put(definitionKey, urlStr);
        }
    }
}
