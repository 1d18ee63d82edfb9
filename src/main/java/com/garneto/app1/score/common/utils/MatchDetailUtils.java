/*
 * Reports a tab click in the match detail screen to Umeng analytics, choosing an event id and a
 * display name from the tab's title text. Titles that match nothing leave the name empty, and then
 * nothing is sent.
 */
package com.garneto.app1.score.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;

public class MatchDetailUtils {

    public static void sendDetailClickEvent(Context context, String tabName, int matchId, int sportType) {
        String eventId = "";
        String eventname = "";
        // This title is tested outside the switch; if zh_sh equalled one of the switch literals,
        // the switch would overwrite these values.
        if (StringChartEncrypt.zh_sh.equals(tabName)) {
            eventId = "AJ_match_index";
            eventname = "比赛-" + StringChartEncrypt.zh_sh;
        }

        // A switch on a String calls tabName.hashCode(), so a null tabName throws
        // NullPointerException here even though the equals test above accepts null.
        switch (tabName) {
            case "赛况":
                eventId = "AJ_match_action";
                eventname = "比赛-赛况";
                break;
            case "阵容":
                eventId = "AJ_match_squad";
                eventname = "比赛-阵容";
                break;
            case "有料":
                eventId = "AJ_match_material";
                eventname = "比赛-有料";
                break;
            case "分析":
                eventId = "AJ_match_analyze";
                eventname = "比赛-分析";
                break;
            case "聊天":
                eventId = "AJ_match_chat";
                eventname = "比赛-聊天";
                break;
        }

        if (!TextUtils.isEmpty(eventname)) {
            // The match id is sent only inside the label text, and the first text argument is
            // always empty.
            UmengUtil.onEventClick(context, "", "比赛id: " + matchId, sportType, eventId, eventname);
        }
    }
}
