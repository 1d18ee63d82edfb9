/*
 * Pages through a user's news items under audit and gives each loaded item a display date. load()
 * passes the userid string set through setUserid, together with the paging params, to
 * loadInfoAudit. setDataClassification runs each item's created date through getCreateDate. That
 * method uses isNow and dayForWeek to add " / 今天" for today or a Chinese weekday name for any
 * other day.
 */
package com.garneto.app1.information.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.http.PersonalHttpApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoAuditVM extends LoadMoreVM<InfoNews> {

    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private int pageNum = 1;
    private String userid;

    public InfoAuditVM(@NonNull Application application) {
        super(application);
    }

    private String getCreateDate(String createdDate) {
        // Null or empty input gives "", and input of ten characters or fewer comes back unchanged.
        if (TextUtils.isEmpty(createdDate)) return "";
        if (createdDate.length() <= 10) return createdDate;
        // For a "yyyy-MM-dd HH:mm:ss" value this keeps only the date, which is the form isNow
        // compares against.
        String date = createdDate.substring(0, 10).trim();
        if (isNow(date)) return date + " / 今天";
        String weekDay = "";
        try {
            // The full string is parsed, and parse reads only its leading date. If it throws,
            // weekDay stays empty and the label ends with " / ".
            switch (dayForWeek(createdDate)) {
                case 1:
                    weekDay = "星期一";
                    break;
                case 2:
                    weekDay = "星期二";
                    break;
                case 3:
                    weekDay = "星期三";
                    break;
                case 4:
                    weekDay = "星期四";
                    break;
                case 5:
                    weekDay = "星期五";
                    break;
                case 6:
                    weekDay = "星期六";
                    break;
                case 7:
                    weekDay = "星期日";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date + " / " + weekDay;
    }

    /**
     * True only when the cut date equals today in the default time zone, written as yyyy-MM-dd.
     */
    private boolean isNow(String date) {
        Date newDate = new Date();
        String now = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        if (date.equals(now)) {
            return true;
        }
        return false;
    }

    // Returns 1 for Monday through 7 for Sunday.
    public int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        // Calendar gives Sunday 1 and Monday 2, so Sunday becomes 7 and Wednesday's 4 becomes 3.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadInfoAudit(userid, getParams(), getScopeCallback()));
    }

    /**
     * Sets showDate on each item in place. The returned list is new but holds the same objects in
     * input order. Empty input gives an empty list, and null input throws when the loop starts.
     */
    public List<InfoNews> setDataClassification(List<InfoNews> data) {
        List<InfoNews> dataList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        for (InfoNews news : data) {
            String showDate = getCreateDate(news.getCreatedDate());
            if (!dateList.contains(showDate) && !TextUtils.isEmpty(showDate)) {
                dateList.add(showDate);
            }
            news.setShowDate(showDate);
            dataList.add(news);
        }
        return dataList;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
