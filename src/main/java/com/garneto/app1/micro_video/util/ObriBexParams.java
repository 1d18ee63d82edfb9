package com.garneto.app1.micro_video.util;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.micro_video.bean.ObriBex;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Packs the player screen's launch settings into a string map and reads them back with fallbacks.
 * It also holds a copy of a video list.
 */
public class ObriBexParams {

    public static Map<String, String> buildParams(String from,
                                                  String type,
                                                  String authorId,
                                                  String pageNum,
                                                  String pageSize,
                                                  String isEnableLoadMore,
                                                  String isReset,
                                                  String position) {
        Map<String, String> params = new HashMap<>();
        // The key is "frome", and getFrom reads the same key, so both must change together. Null
        // arguments are stored as null values.
        params.put("frome", from);
        params.put("authorId", authorId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isEnableLoadMore", isEnableLoadMore);
        params.put("isReset", isReset);
        params.put("position", position);
        return params;
    }

    /**
     * Returns "" when either the map or the key is missing.
     */
    public static String getFrom(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        String from = params.get("frome");
        return from != null ? from : "";
    }

    /**
     * A null map gives 0. Otherwise the result is whatever StringParser.parseInt returns for the
     * stored string.
     */
    public static int getPageNum(Map<String, String> params) {
        if (params == null) {
            return 0;
        }
        String pageNum = params.get("pageNum");
        return StringParser.parseInt(pageNum);
    }

    public static int getPageSize(Map<String, String> params) {
        if (params == null) {
            return 0;
        }
        String pageSize = params.get("pageSize");
        return StringParser.parseInt(pageSize);
    }

    /**
     * A null map gives -1, the same default passed to parseIntOrDefault. This lets callers tell
     * "no position" apart from index 0.
     */
    public static int getPosition(Map<String, String> params) {
        if (params == null) {
            return -1;
        }
        String position = params.get("position");
        return StringParser.parseIntOrDefault(position, -1);
    }

    public static String getAuthorId(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        String authorId = params.get("authorId");
        return authorId != null ? authorId : "";
    }

    public static boolean isEnableLoadMore(Map<String, String> params) {
        if (params == null) {
            return false;
        }
        String isEnableLoadMore = params.get("isEnableLoadMore");
        return StringParser.parseBoolean(isEnableLoadMore);
    }

    public static boolean isReset(Map<String, String> params) {
        if (params == null) {
            return false;
        }
        String isReset = params.get("isReset");
        return StringParser.parseBoolean(isReset);
    }

    /**
     * Read through this reference; cachedListHolder keeps the copy reachable until it is replaced.
     * getCachedList returns a new empty list when nothing has been stored.
     */
    private static WeakReference<List<ObriBex>> cachedList;

    private static List<ObriBex> cachedListHolder;

    public static List<ObriBex> getCachedList() {
        if (cachedList != null && cachedList.get() != null) {
            return cachedList.get();
        }
        return new ArrayList<>();
    }

    /**
     * Stores a copy, so later changes to the caller's list are not seen. The copy is also held
     * strongly, so it stays available for the next read.
     */
    public static void setCachedList(List<ObriBex> list) {
        List<ObriBex> list2 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            list2.addAll(list);
        }
        cachedListHolder = list2;
        cachedList = new WeakReference<>(list2);
    }
}
