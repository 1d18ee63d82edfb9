/*
 * Fetches, sends and joins lucky packages for a room through LiveHttpApi, and reports list and
 * send outcomes to observers as LiveDataResult values. The list path drops entries without a
 * positive time. It gives each kept entry an absolute deadline on the elapsedRealtime clock, so a
 * countdown can be worked out against the current clock. Joining publishes nothing and only uses
 * the isJoining flag to keep requests from overlapping. formatTime turns a millisecond span into a
 * minutes-and-seconds label.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LuckyPkgVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    /**
     * Set on both success and failure, so observers must check the result for an error before
     * reading its data.
     */
    public MutableLiveData<LiveDataResult<List<LuckyPkg>>> luckyPkgData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> sendLuckyPkgData = new MutableLiveData<>();

    /**
     * True from the moment a join request is sent until its callback runs, whether it succeeds or
     * fails.
     */
    private boolean isJoining;

    public LuckyPkgVM(@NonNull Application application) {
        super(application);
    }

    public void getLuckyPkgList(String roomId) {
        liveHttpApi.getLuckyPkgList(roomId, new ScopeCallback<List<LuckyPkg>>(this) {
            @Override
            public void onSuccess(List<LuckyPkg> data) {
                // A null body is treated as an empty list, so observers still receive a data
                // result rather than an error.
                if (data == null) {
                    data = new ArrayList<>();
                }

                // Read once, so every package in this response is measured from the same base
                // instant.
                long now = SystemClock.elapsedRealtime();

                Iterator<LuckyPkg> iterator = data.iterator();
                while (iterator.hasNext()) {
                    LuckyPkg item = iterator.next();
                    // Null entries and entries whose time parses to zero or less are removed. For
                    // example, time "30000" at now 1,000,000 keeps the item with target 1,030,000.
                    if (item == null || StringParser.parseLongValue(item.getTime()) <= 0) {
                        iterator.remove();
                    } else {
                        item.setTargetTime(now + StringParser.parseLongValue(item.getTime()));
                    }
                }

                LiveDataResult<List<LuckyPkg>> result = new LiveDataResult<>();
                result.setData(data);
                luckyPkgData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<List<LuckyPkg>> result = new LiveDataResult<>();
                // An empty or null message is replaced with a fixed network-error text, so the UI
                // always has text to show.
                result.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常，请稍后再试" : errorMsg);
                luckyPkgData.setValue(result);
            }
        });
    }

    public void sendLuckyPkg(LuckyPkgParams param) {
        if (param == null) {
            return;
        }

        // The amount is multiplied by 100 before sending, so 5 becomes 500.
        liveHttpApi.sendLuckyPkg(param.getRoomId(), param.getChatId(), param.getAnchorId(), param.getMount() * 100, param.getNum(), param.getSubType(), param.getType(), new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String code) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(code);
                sendLuckyPkgData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常，请稍后再试" : errorMsg);
                sendLuckyPkgData.setValue(result);
            }
        });
    }

    public long getBalance() {
        UserInfo userInfo = LoginManager.getUserInfo();

        if (userInfo != null) {
            // The long cast truncates the parsed balance to a whole number, and a missing user
            // yields 0.
            return (long) StringParser.parseBalance(userInfo.getRawBalance());
        }
        return 0L;
    }

    public void joinLuckyPkg(LuckyPkgParams pkgParams) {
        if (pkgParams == null) {
            return;
        }

        // A second call made while a join is in flight is dropped, not queued.
        if (isJoining) {
            return;
        }

        isJoining = true;
        liveHttpApi.joinLuckyPkg(pkgParams.getRoomId(), pkgParams.getLuckyPkgId(), new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                isJoining = false;
            }

            @Override
            public void onSuccess(String data) {
                isJoining = false;
            }
        });
    }

    public static String formatTime(long ms) {
        if (ms <= 0) {
            return "0秒";
        }

        // Computes whole minutes, then the remaining whole seconds, and drops any leftover
        // milliseconds. For example, 125,000 ms gives 2 minutes and 5 seconds. 59,999 ms gives 0
        // minutes, so only the seconds part, 59, is printed.
        long minute = ms / (60 * 1000);
        long second = (ms - minute * 60 * 1000) / 1000;

        StringBuilder timeString = new StringBuilder();

        if (minute > 0) {
            timeString.append(minute).append("分");
        }

        timeString.append(second).append("秒");
        return timeString.toString();
    }
}
