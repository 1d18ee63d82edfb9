/*
 * Paged view model for the user's favourited community posts. load() fetches a page using the
 * paging parameters and callback inherited from LoadMoreVM. removeCollectTopic cancels a favourite
 * through a separate API object. getCreateDate turns a timestamp string into a "date / weekday"
 * label, or "date / 今天" when the date is today.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.http.InforMationHttpApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PostIndexCollectionVM extends LoadMoreVM<CommunityPost> {
    private InforMationHttpApi infoApi = new InforMationHttpApi();
    private InfoHttpApi httpApi = new InfoHttpApi();

    public PostIndexCollectionVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Converts Calendar's Sunday=1…Saturday=7 numbering to Monday=1…Sunday=7. For example, Sunday
     * (1) becomes 7 and Monday (2) becomes 1. The text must begin with a yyyy-MM-dd date, which is
     * parsed in the default time zone; any trailing text is ignored. A ParseException is thrown
     * otherwise.
     */
    public static int dayForWeek(String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(time));
        int dayForWeek;
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * 传入的格式为yyyy-MM-dd
     *
     * @return 是否为同一天
     */
    private static boolean isNow(String dateString) {
        Date d = new Date();
        // Today is formatted in the device's default time zone, so the match depends on that zone.
        String toDay = new SimpleDateFormat("yyyy-MM-dd").format(d);
        return dateString.equals(toDay);
    }


    public String getCreateDate(String pubTime) {
        try {
            if (TextUtils.isEmpty(pubTime)) return "";
            // Empty input gives "". Input of ten characters or fewer is returned unchanged, with
            // no weekday added.
            if (pubTime.length() <= 10) return pubTime;
            // The first ten characters are taken as the yyyy-MM-dd part.
            String time = pubTime.substring(0, 10).trim();
            if (isNow(time)) {
                return time + " / 今天";
            }
            String week = "";
            try {
                // The full timestamp is passed; parsing reads only its leading date. If parsing
                // fails, week stays empty and the result ends with "/ ".
                int d = dayForWeek(pubTime);
                switch (d) {
                    case 1:
                        week = "星期一";
                        break;
                    case 2:
                        week = "星期二";
                        break;
                    case 3:
                        week = "星期三";
                        break;
                    case 4:
                        week = "星期四";
                        break;
                    case 5:
                        week = "星期五";
                        break;
                    case 6:
                        week = "星期六";
                        break;
                    case 7:
                        week = "星期日";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time + " / " + week;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void load() {
        // The request parameters and the scope callback come from LoadMoreVM, which handles paging
        // of the results.
        httpApi.fetchFavoritePosts(getParams(), getScopeCallback());
    }

    public void removeCollectTopic(String topicId, LifecycleCallback<String> callback) {
        // Cancels through infoApi, not the httpApi used for loading, and reports the result to the
        // caller's callback.
        infoApi.cancelPostFavorite(topicId, callback);
    }
}
