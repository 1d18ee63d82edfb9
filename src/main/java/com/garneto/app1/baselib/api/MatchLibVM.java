/*
 * Backs the match library screens with LiveData. Each request goes through MatchHttpApi, and its
 * outcome, success data or an error with a fallback message, is posted to one of the public
 * LiveData fields. originList holds a Gson deep copy of the followed tournaments as last loaded.
 * isChanged() compares an edited list against that copy, and getOriginFollow() republishes it.
 * Copies and save payloads are built through RxScheduler.runInBackground, and their results are
 * handled in main-thread listeners.
 */
package com.garneto.app1.baselib.api;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MatchLibVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchLib>>> myHotMatchData = new MutableLiveData<>();
    public MutableLiveData<List<MatchLib>> myNearMatchData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<String>> saveLibData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchLibGroup>>> libGroupData = new MutableLiveData<>();

    /**
     * Snapshot of the followed list, replaced only through updateOriginFollow. Because it is a
     * separate copy, UI edits to the published list do not change it.
     */
    private List<MatchLib> originList = new ArrayList<>();

    /**
     * getLibGroup uses a tab index to pick one of these labels. An index outside the array sends
     * an empty label.
     */
    private static String[] ids = new String[]{"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};
    /**
     * Names matched by isDefaultMatch, ignoring case.
     */
    private static String[] defaultMatch = new String[]{"英超", "西甲", "德甲", "法甲",
            "意甲", "NBA", "CBA"};

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /**
     * On a non-empty result, compareData rewrites each group's follow flags from tourMent before
     * the data is published. A null result is routed to onFailed(-1, "").
     */
    public void getTournamentDataList(int tab, List<MatchLib> tourMent) {
        api.getMatchTournamentList(tab, "", new ScopeCallback<List<MatchLibGroup>>(MatchLibVM.this) {
            @Override
            public void onSuccess(List<MatchLibGroup> data) {
                if (data != null) {
                    LiveDataResult<List<MatchLibGroup>> result = new LiveDataResult<>();
                    if (data.size() > 0) {
                        compareData(data, tourMent);
                    }
                    result.setData(data);
                    libGroupData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MatchLibGroup>> result = new LiveDataResult<>();
                // An empty server message is replaced by a fixed fallback text, so observers
                // always get something to show.
                result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                libGroupData.setValue(result);
            }
        });
    }

    /**
     * page counts from zero but is sent counting from one. For example, page 0 with tabIndex 2
     * requests ids[2] as page "1".
     */
    public void getLibGroup(int page, int tabIndex) {
        String tabId = "";
        if (tabIndex < ids.length && tabIndex >= 0) {
            tabId = ids[tabIndex];
        }
        api.getMatchLib(tabId, page + 1 + "", new ScopeCallback<List<MatchLibGroup>>(MatchLibVM.this) {
            @Override
            public void onSuccess(List<MatchLibGroup> data) {
                if (data != null) {
                    LiveDataResult<List<MatchLibGroup>> result = new LiveDataResult<>();
                    result.setData(data);
                    libGroupData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MatchLibGroup>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                libGroupData.setValue(result);
            }
        });
    }

    /**
     * Every non-null item returned is marked as followed. The list is then copied into originList
     * through updateOriginFollow and published to myHotMatchData.
     */
    public void getMyHotMatch() {
        String userId = getUserId();
        api.getMatchLibFollow(userId, new ScopeCallback<List<MatchLib>>(MatchLibVM.this) {
            @Override
            public void onSuccess(List<MatchLib> data) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) != null) {
                            data.get(i).setFollow(true);
                        }
                    }
                    updateOriginFollow(data);
                    LiveDataResult<List<MatchLib>> result = new LiveDataResult<>();
                    result.setData(data);
                    myHotMatchData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MatchLib>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                myHotMatchData.setValue(result);
            }
        });
    }

    /**
     * Publishes a fresh deep copy of originList, so observers can edit it without touching the
     * snapshot.
     */
    public void getOriginFollow() {
        copyData(originList, new OnRxMainListener<List<MatchLib>>() {
            @Override
            public void onMainThread(@NonNull List<MatchLib> o) {
                LiveDataResult<List<MatchLib>> result = new LiveDataResult<>();
                result.setData(DefaultV.defaultIfNullList(o));
                myHotMatchData.setValue(result);
            }
        });
    }

    /**
     * 获取最近赛事
     */
    public void getNearMatch(String s) {
        // Only successful, non-null data is published. A failure, including a null result routed
        // to onFailed, leaves myNearMatchData unchanged.
        api.getMatchLibNearMatch(s, new ScopeCallback<List<MatchLib>>(MatchLibVM.this) {
            @Override
            public void onSuccess(List<MatchLib> data) {
                if (data != null) {
                    myNearMatchData.setValue(data);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

    }

    /**
     * The list is prepared on the background side of runInBackground, and the resulting JSONArray
     * is sent to saveMatchLibFollow in the second listener. The outcome is posted to saveLibData.
     */
    public void saveFollow(List<MatchLib> followList) {
        String userId = getUserId();
        RxScheduler.runInBackground(new OnRxSubListener<JSONArray>() {
            @Override
            public JSONArray onSubThread() {
                JSONArray array = null;
                try {
                    // Writes into the caller's own items. Each item gets the user id, and its list
                    // index becomes its sort number, so the item at index 2 gets sortNum 2.
                    for (int i = 0; i < followList.size(); i++) {
                        if (followList.get(i) != null) {
                            followList.get(i).setUserId(userId);
                            followList.get(i).setSortNum(i);
                        }
                    }

                    String s = "";
                    // Fields declared protected on the items are left out of the JSON sent to the
                    // server.
                    GsonBuilder builder = new GsonBuilder();
                    // 不转换 protected 字段
                    Gson gson = builder
                            .excludeFieldsWithModifiers(Modifier.PROTECTED)
                            .create();
                    s = gson.toJson(followList);
                    array = new JSONArray(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return array;
            }
        }, array -> {
            ScopeCallback callback = new ScopeCallback<String>(MatchLibVM.this) {
                @Override
                public void onSuccess(String data) {
                    LiveDataResult<String> result = new LiveDataResult<>();
                    result.setData(data);
                    saveLibData.setValue(result);
                }

                @Override
                public void onFailed(int code, String message) {
                    LiveDataResult<String> result = new LiveDataResult<>();
                    result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                    saveLibData.setValue(result);
                }
            };
            api.saveMatchLibFollow(userId, array, callback);
        });
    }

    /**
     * Uses the logged-in user's uid as text when there is one. If not, it falls back to
     * AppUtils.getDeviceId32().
     */
    private String getUserId() {
        UserInfo info = LoginManager.getUserInfo();
        String userId = "";
        if (info != null && info.getUid() != null) {
            userId = info.getUid() + "";
        }
        userId = DefaultV.defaultIfNullEmpty(TextUtils.isEmpty(userId) ? AppUtils
                .getDeviceId32() : userId);
        return userId;
    }

    /**
     * 判断数据是否已经修改过
     */
    public boolean isChanged(List<MatchLib> followList) {
        // A size difference counts as a change. Otherwise tournament ids are compared position by
        // position, so origin [5, 7] against new [7, 5] reports a change. Pairs with a null on
        // either side are skipped.
        List<MatchLib> libList = DefaultV.defaultIfNullList(followList);
        originList = DefaultV.defaultIfNullList(originList);
        if (libList.size() != originList.size()) {
            return true;
        }
        for (int i = 0; i < libList.size(); i++) {
            MatchLib newData = libList.get(i);
            MatchLib originData = originList.get(i);
            if (newData != null && originData != null) {
                if (newData.getTournamentId() != originData.getTournamentId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * originList is replaced only when the copy reaches the main-thread listener, not during this
     * call.
     */
    public void updateOriginFollow(List<MatchLib> followList) {
        copyData(followList, new OnRxMainListener<List<MatchLib>>() {
            @Override
            public void onMainThread(@NonNull List<MatchLib> o) {
                originList = o;
            }
        });
    }

    /**
     * A Gson round trip gives a deep copy that shares no MatchLib objects with followList. If an
     * exception is thrown before the copy is assigned, it is printed and an empty list is
     * returned.
     */
    private void copyData(List<MatchLib> followList, OnRxMainListener<List<MatchLib>> listener) {
        RxScheduler.runInBackground(new OnRxSubListener<List<MatchLib>>() {
            @Override
            public List<MatchLib> onSubThread() {
                List<MatchLib> origin = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String s = gson.toJson(followList);
                    origin = gson.fromJson(s, new TypeToken<List<MatchLib>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return DefaultV.defaultIfNullList(origin);
            }
        }, listener);
    }

    /**
     * Syncs follow flags in server groups with followList. For e-sport groups, the group id itself
     * is matched against tournament ids. For other groups, each item in the group's list is
     * matched. Anything without a match whose id is above zero is set to not followed. Returns
     * true if any group or item was visited with no match, or with a differing flag.
     */
    public boolean compareData(List<MatchLibGroup> idList, List<MatchLib> followList) {
        boolean isChange = false;
        if (idList == null || idList.isEmpty()) {
            return false;
        }
        // 原始数据
        List<MatchLib> originList = DefaultV.defaultIfNullList(followList);
        for (MatchLibGroup data : idList) {
            if (data == null) {
                continue;
            }
            if (data.isESport) {
                MatchLib newData = null;
                for (MatchLib origin : originList) {
                    if (origin != null && origin.getTournamentId() > 0
                            && data.id == origin.getTournamentId()) {
                        newData = origin;
                        break;
                    }
                }
                // For example, a group with id 12 and a followed entry with tournament id 12 gets
                // isFollow set to 1. An unmatched group always gets 0 and is counted as a change.
                if (newData == null || newData.isFollow() != data.isFollow()) {
                    data.isFollow = newData != null && newData.isFollow() ? 1 : 0;
                    isChange = true;
                }
            } else {
                List<MatchLib> list = data.getList();
                if (list != null && !list.isEmpty()) {
                    for (MatchLib item : list) {
                        if (item == null) {
                            continue;
                        }
                        MatchLib newData = null;
                        for (MatchLib follow : originList) {
                            if (follow != null && follow.getTournamentId() > 0
                                    && follow.getTournamentId() == item.getTournamentId()) {
                                newData = follow;
                                break;
                            }
                        }
                        if (newData == null || newData.isFollow() != item.isFollow()) {
                            // 是否关注是后台默认数据的, 其他的默认off
                            item.setFollow(newData != null && newData.isFollow());
                            isChange = true;
                        }
                    }
                }
            }
        }
        return isChange;
    }

    /**
     * Returns the index of the first entry with this tournament id, skipping null entries. An id
     * of 0 returns -1 at once, and so does an id that is not found.
     */
    public int findById(List<MatchLib> list, long id) {
        if (id == 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            MatchLib index = list.get(i);
            if (index == null) {
                continue;
            }
            if (id == index.getTournamentId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ignores case, so "nba" matches. A null name returns false.
     */
    public boolean isDefaultMatch(String tournamentName) {
        for (int i = 0; i < defaultMatch.length; i++) {
            if (defaultMatch[i].equalsIgnoreCase(tournamentName)) {
                return true;
            }
        }
        return false;
    }
}
