/*
 * Loads a club's season schedule and flattens it for display: each match is marked with item type
 * 2, and a type 1 header entry goes before each run of matches sharing a calendar year and month.
 * The grouped list, or an empty list, is posted to seasonAgenda; failures post the error code and
 * message.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.ClubSeasonAgendaBean;
import com.garneto.app1.information.ui.profile.http.ProfileHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 赛程
 */
public class RaceVM extends BaseViewModel {
    private ProfileHttp http=new ProfileHttp();

    public RaceVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<ClubSeasonAgendaBean>> seasonAgenda=new LiveDataWrap<>();

    public void loadRaceData(String clubId, String seasonId) {
        onScopeStart(http.getClubSeasonAgenda(clubId,seasonId, new ScopeCallback<List<ClubSeasonAgendaBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                seasonAgenda.setError(code,msg);
            }

            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> clubSeasonAgendaBeans) {
                // A null or empty list posts an empty list, replacing the previous value.
                if (clubSeasonAgendaBeans!=null&&clubSeasonAgendaBeans.size()>0){
                    // Example: matches on 3 Mar, 20 Mar and 2 Apr of one year give [header Mar,
                    // match, match, header Apr, match]; only neighbours are compared, so an
                    // unsorted Mar, Apr, Mar order gets three headers.
                    List<ClubSeasonAgendaBean> raceList = new ArrayList<>();
                    // One Calendar in the default time zone is reused for every match, so month
                    // boundaries follow the device's zone.
                    Calendar calendar = Calendar.getInstance();
                    // Starting at 0 makes the first match differ for any real date, so the list
                    // opens with a header.
                    int preYear = 0;//前一个item的年份
                    int preMonth = 0;//前一个item的月份

                    for (int i = 0; i < clubSeasonAgendaBeans.size(); i++) {
                        ClubSeasonAgendaBean info = clubSeasonAgendaBeans.get(i);
                        // The incoming beans are changed in place and reused in the output list,
                        // not copied.
                        info.setItemType(2); // 标记为赛程，
                        long time = clubSeasonAgendaBeans.get(i).getMatchTime();
                        calendar.setTimeInMillis(time);

                        int cYear = calendar.get(Calendar.YEAR);
                        int cMonth = calendar.get(Calendar.MONTH);

                        //若当前item和前一个item的年份月份不相同，那么就插入一个年月对象作为标题
                        if (cYear != preYear || cMonth != preMonth) {
                            ClubSeasonAgendaBean titleInfo = new ClubSeasonAgendaBean();
                            titleInfo.setItemType(1);//标记为标题
                            // The header keeps the time of its first match so it can show that
                            // year and month.
                            titleInfo.setMatchTime(time);// 把赛程时间塞进去
                            raceList.add(titleInfo);
                        }
                        raceList.add(info);

                        preYear = cYear;
                        preMonth = cMonth;
                    }

                    seasonAgenda.setData(raceList);
                } else {
                    seasonAgenda.setData(new ArrayList<>());
                }
            }
        }));
    }

}
