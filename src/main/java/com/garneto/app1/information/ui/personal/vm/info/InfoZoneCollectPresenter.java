/*
 * Pages through the news a user has collected, can delete one collection entry, and gives each
 * item a display date. load() passes the isIndex flag and the paging params to loadInfoCollection.
 * collectionDelete hands the id and the caller's callback straight to the API.
 * setDataClassification labels each item through getCreateDate, which uses isNow and dayForWeek to
 * add a today string or one of seven weekday strings.
 */
package com.garneto.app1.information.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.http.PersonalHttpApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoZoneCollectPresenter extends LoadMoreVM<InfoNews> {

    private PersonalHttpApi httpApi = new PersonalHttpApi();
    /**
     * Passed unchanged to loadInfoCollection. It stays false unless setIndex is called before
     * load.
     */
    private boolean isIndex = false;

    public InfoZoneCollectPresenter(@NonNull Application application) {
        super(application);
    }

    // Returns 1 for Monday through 7 for Sunday.
    private int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        // Calendar's Sunday is 1, so it maps to 7; any other day drops by one, so Monday 2 becomes
        // 1.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * Null or empty input gives "", and input of ten characters or fewer is returned as is. Longer
     * input is cut to its first ten characters, which is the yyyy-MM-dd part of a full timestamp.
     */
    private String getCreateDate(String createdDate) {
        if (TextUtils.isEmpty(createdDate)) return "";
        if (createdDate.length() <= 10) return createdDate;
        String date = createdDate.substring(0, 10).trim();
        // The d_x string is appended to today's date without " / ".
        if (isNow(date)) return date + AppUtils.getString2(R.string.d_x);
        String weekDay = "";
        try {
            // parse reads only the leading date of the full string. On failure weekDay stays
            // empty, so the label ends with " / ".
            switch (dayForWeek(createdDate)) {
                case 1:
                    weekDay = AppUtils.getString2(R.string.d_2);
                    break;
                case 2:
                    weekDay = AppUtils.getString2(R.string.d_t);
                    break;
                case 3:
                    weekDay = AppUtils.getString2(R.string.d_q);
                    break;
                case 4:
                    weekDay = AppUtils.getString2(R.string.d_f);
                    break;
                case 5:
                    weekDay = AppUtils.getString2(R.string.d_o);
                    break;
                case 6:
                    weekDay = AppUtils.getString2(R.string.d_4);
                    break;
                case 7:
                    weekDay = AppUtils.getString2(R.string.d_6);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date + " / " + weekDay;
    }

    /**
     * Compares against today's date in the default time zone, formatted as yyyy-MM-dd.
     */
    private boolean isNow(String date) {
        Date newDate = new Date();
        String now = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        if (date.equals(now)) {
            return true;
        }
        return false;
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadInfoCollection(isIndex,getParams(),getScopeCallback()));
    }

    /**
     * Writes each item's label into showDate and returns a new list of the same objects in the
     * same order. Null input throws at the loop.
     */
    public List<InfoNews> setDataClassification(List<InfoNews> data) {
        List<InfoNews> dataList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        for (InfoNews news : data) {
            String showDate = getCreateDate(news.getCreatedDate());
            if (!dateList.contains(showDate)) {
                if (!TextUtils.isEmpty(showDate)) {
                    dateList.add(showDate);
                }
            }
            news.setShowDate(showDate);
            dataList.add(news);
        }
        return dataList;
    }

    /**
     * No local state changes here; the result is reported only through the given callback.
     */
    public void collectionDelete(String id,OnUICallback callback){
        onScopeStart(httpApi.collectionDelete(id,callback));
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }
}
