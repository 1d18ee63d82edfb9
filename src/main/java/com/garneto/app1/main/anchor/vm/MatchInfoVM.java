/*
 * Loads the match schedule for one sport type over a date window ending at a given time, and
 * publishes the outcome to matchData as a LiveDataResult. setMatchType must be called before load;
 * otherwise sportType is sent as 0. When a window comes back empty, load follows the start time
 * suggested by the server, tracked in lastStartTime, before it reports empty. The class also adds
 * or cancels appointments through LiveHttpApi and picks the hottest anchor from a list.
 */
package com.garneto.app1.main.anchor.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.data.FollowedHttpApi;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchInfoVM extends BaseViewModel {
    LiveHttpApi api = new LiveHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchInfo>>> matchData = new MutableLiveData<>();
    FollowedHttpApi followAPi = new FollowedHttpApi();
    private int matchType;
    /**
     * Holds the server-suggested start time that was just followed, so the same empty suggestion
     * is not followed twice in a row; it is reset to "" whenever a result or failure is published.
     */
    private String lastStartTime = "";

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Logged-in users are identified by uid, others by the 32-character device id; an exception or
     * a null value yields "" instead of failing the request.
     */
    private String getUserId() {
        String userId = "";
        try {
            boolean isLogin = LoginManager.isLogin();
            if (isLogin) {
                userId = "" + LoginManager.getUid2();
            } else {
                userId = AppUtils.getDeviceId32();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId == null ? "" : userId;
    }

    /**
     * Parses an epoch-millisecond string and formats it as yyyy-MM-dd in the default time zone;
     * non-numeric input is caught and gives "".
     */
    private String millisToDate(String millis) {
        try {
            Date date=new Date(Long.valueOf(millis));
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = format1.format(date);
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Inverse of millisToDate, giving midnight of that day in the default time zone; unparseable
     * input gives 0.
     */
    public long dateToMillis(String dateString) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date parse =sf.parse(dateString);
            long millis = parse.getTime();
            return millis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void load(long lastStartMillis, final boolean showLatest, final boolean refreshRightNow) {
        Map<String, String> params = new HashMap<>();
        params.put("sportType", "" + matchType);
        params.put("userId", getUserId());
        // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, two days, and fits in int before it is
        // subtracted from the long. If lastStartMillis falls on day D, the request covers
        // startDate D-2 to endDate D.
        params.put("startDate", millisToDate("" + (lastStartMillis - 2 * 24 * 60 * 60 * 1000)));
        params.put("endDate", millisToDate(lastStartMillis + ""));
        api.requestMatchInfo(BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.MATCH_INFO_URL,
                params, new ScopeCallback<MatchInfoGroup>(MatchInfoVM.this) {
                    @Override
                    public void onSuccess(MatchInfoGroup matchInfoGroup) {
                        LiveDataResult<List<MatchInfo>> liveDataResult = new LiveDataResult<>();
                        if(matchInfoGroup==null){
                            // A null group is routed through onFailed with code -1 and an empty
                            // message, which becomes the network-failure text there.
                            onFailed(-1,"");
                            return;
                        }
                        List<MatchInfo> matchInfos = matchInfoGroup.getMatchInfos();
                        if (matchInfos == null || matchInfos.isEmpty()) {
                            // Nothing in this range: retry once from the start time the server suggests
                            if (!TextUtils.isEmpty(matchInfoGroup.getStartTime()) && !matchInfoGroup.getStartTime().equals(lastStartTime) && !refreshRightNow) {
                                // This is skipped for refreshRightNow loads and when the
                                // suggestion equals the one just followed; the comparison is only
                                // against the immediately previous suggestion, so a chain of
                                // different suggestions keeps reloading.
                                load(dateToMillis(matchInfoGroup.getStartTime()), showLatest, refreshRightNow);
                                lastStartTime = matchInfoGroup.getStartTime();
                                return;

                            }
                            lastStartTime = "";
                            // The error code says why the list is empty: showLatest wins over
                            // refreshRightNow here. 2147483646 is Integer.MAX_VALUE - 1,
                            // 2147483644 is MAX_VALUE - 3, and a plain load gets
                            // Integer.MIN_VALUE.
                            if (showLatest) {
                                liveDataResult.setError(2147483646, "已加载全部");
                            } else if (refreshRightNow) {
                                liveDataResult.setError(2147483644, "暂无更新数据");
                            } else {
                                liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");
                            }
                        } else {
                            lastStartTime = "";
                            liveDataResult.setData(matchInfos);
                            // With data, the code tags the kind of load, and the priority is
                            // reversed from the empty case: refreshRightNow gives 2147483645
                            // (MAX_VALUE - 2), otherwise showLatest gives MAX_VALUE, otherwise no
                            // code is set.
                            if (refreshRightNow) {
                                liveDataResult.setErrorCode(2147483645);
                            } else if (showLatest) {
                                liveDataResult.setErrorCode(Integer.MAX_VALUE);
                            }
                        }
                        // setValue is LiveData's main-thread setter, so this relies on the
                        // callback arriving on the main thread.
                        matchData.setValue(liveDataResult);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        lastStartTime = "";
                        LiveDataResult<List<MatchInfo>> liveDataResult = new LiveDataResult<>();
                        liveDataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                        matchData.setValue(liveDataResult);
                    }
                });
    }

    /**
     * isAppointed is the current state: true sends a cancel, false sends an add, and the result
     * goes straight to the caller's callback.
     */
    public void postAppointment(boolean isAppointed, String recId, LifecycleCallback<String> callback) {
        if (isAppointed) {
            api.postAppointmentCancel(recId, callback);
        } else {
            api.postAppointmentAdd(recId, callback);
        }
    }


    /**
     * Sorts the caller's list in place, highest hot value first, and returns the first anchor's
     * id; an empty list throws IndexOutOfBoundsException.
     */
    public String getHotAnchorId(List<AnchorInfo2> anchorInfoList) {
        Collections.sort(anchorInfoList, hotComparator);
        return anchorInfoList.get(0).getAnchorId();
    }

    // Sorts anchors by hot value, highest first
    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        // The long difference is mapped to -1, 1 or 0 instead of being cast to int, which could
        // overflow. For example, hot "10" against "3" gives sub 7, so the result is -1 and "10"
        // sorts first.
        long sub = StringParser.parseLong(o1.getAnchorHot()) - StringParser.parseLong(o2.getAnchorHot());
        return sub > 0 ? -1 : sub < 0 ? 1 : 0;
    };


    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
