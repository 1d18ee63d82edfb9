/*
 * Push-setting service reached through its route path. querySettingPushList chooses a stored
 * boolean flag and a saver by sport id. When the flag is true it fetches the user's push settings
 * from the server and saves them on the main thread. Otherwise it saves locally built default
 * settings for that sport. The ids are 1 for football, 2 for basketball, 3 for the Base settings
 * and 5 for tennis. For any other id, neither branch saves anything.
 */
package com.garneto.app1.score.component.provider;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.baselib.provider.ISettingProvider;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.utils.ScoreSettingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

@Route(path = "/MATCH/setting")
public class SettingProviderImpl implements ISettingProvider {

    /**
     * One HTTP API instance per provider, reused by each settings query.
     */
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    @Override
    public void init(Context context) {
    }

    @Override
    public void querySettingPushList(final int sportId) {
        String flagStr = "";
        // Each sport id selects its own preference key. The ids 1, 2, 5 and 3 must stay aligned
        // with the saver chosen for the same id in both branches below.
        if (sportId == 1) {
            flagStr = "f_attMatchPush";
        } else if (sportId == 2) {
            flagStr = "b_attMatchPush_basket";
        } else if (sportId == 5) {
            flagStr = "t_attMatchPush_tenis";
        } else if (sportId == 3) {
            flagStr = "base_t_attMatchPush_Base";
        }
        // The flag defaults to true, so a flag that was never written sends the request to the
        // server.
        if (SpUtil.getBoolean(flagStr, true)) {
            matchHttpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + MatchHttpApi.SETTING_QUERY_PUSH_LIST))
                    .add("sportId", sportId)
                    .add("userId", LoginManager.isLogin() ? LoginManager.getUid2() : AppUtils.getAndroidId())
                    .asResponseList(SettingData.class)
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(settingDatas -> {
                        // This uses the same id mapping as the flag selection above, so each
                        // sport's list reaches its own saver.
                        if (sportId == 1) {
                            ScoreSettingHelper.saveFootballSettings(settingDatas);
                        } else if (sportId == 2) {
                            ScoreSettingHelper.saveBasketballSettings(settingDatas);
                        } else if (sportId == 5) {
                            ScoreSettingHelper.saveTennisSettings(settingDatas);
                        } else if (sportId == 3) {
                            ScoreSettingHelper.saveBaseSettings(settingDatas);
                        }
                    }, new SettingPushErrorCallback());
        } else {
            // Local branch: it copies every value of the sport's default settings map into a list
            // and saves it as if it had come from the server.
            List<SettingData> settingDatas = new ArrayList<>();
            if (sportId == 1) {
                SimpleArrayMap<String, SettingData> settingMap = ScoreSettingHelper.buildFootballSettingsMap();
                int size = settingMap.size();
                // Walks the map by index, so the list follows the map's index order. For example,
                // a map of 3 entries yields a list of 3 settings.
                for(int i=0; i<size; i++){
                    SettingData settingData = settingMap.get(settingMap.keyAt(i));
                    settingDatas.add(settingData);
                }
                ScoreSettingHelper.saveFootballSettings(settingDatas);
            } else if (sportId == 2) {
                SimpleArrayMap<String, SettingData> settingMap = ScoreSettingHelper.buildBasketballSettingsMap();
                int size = settingMap.size();
                for(int i=0; i<size; i++){
                    SettingData settingData = settingMap.get(settingMap.keyAt(i));
                    settingDatas.add(settingData);
                }
                ScoreSettingHelper.saveBasketballSettings(settingDatas);
            } else if (sportId == 5) {
                SimpleArrayMap<String, SettingData> settingMap = ScoreSettingHelper.buildTennisSettingsMap();
                int size = settingMap.size();
                for(int i=0; i<size; i++){
                    SettingData settingData = settingMap.get(settingMap.keyAt(i));
                    settingDatas.add(settingData);
                }
                ScoreSettingHelper.saveTennisSettings(settingDatas);
            } else if (sportId == 3) {
                SimpleArrayMap<String, SettingData> settingMap = ScoreSettingHelper.buildBaseSettingsMap();
                int size = settingMap.size();
                for(int i=0; i<size; i++){
                    SettingData settingData = settingMap.get(settingMap.keyAt(i));
                    settingDatas.add(settingData);
                }
                ScoreSettingHelper.saveBaseSettings(settingDatas);
            }
        }
    }

    /**
     * Receives every failure of the push-list request through SettingPushErrorCallback.
     */
    final static void handleSettingPushListError(@NonNull ErrorInfo info) {
    }


}
