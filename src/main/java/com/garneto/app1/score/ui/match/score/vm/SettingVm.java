/*
 * Sends a sport's push settings to the server through MatchHttpApi and, once the server accepts
 * them, applies the same map locally through ScoreSettingHelper and publishes it on
 * setResultLiveData. A failure is published as an error instead. The request is handed to
 * onScopeStart, and the callback is bound to this view model.
 */
package com.garneto.app1.score.ui.match.score.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.utils.ScoreSettingHelper;

public class SettingVm extends BaseViewModel {
   /**
    * Receives the map that was sent after a successful save, or an error code and message after a
    * failed one.
    */
   public LiveDataWrap<SimpleArrayMap<String, SettingData>> setResultLiveData = new LiveDataWrap<>();
   private MatchHttpApi matchHttpApi = new MatchHttpApi();

   public SettingVm(@NonNull Application application) {
      super(application);
   }

   public void settingSetPush(final int sportId, final SimpleArrayMap<String, SettingData> setMap, boolean pushTime) {
      onScopeStart(matchHttpApi.setPush(sportId, setMap, new ScopeCallback<String>(this) {
         @Override
         public void onSuccess(String data) {
            // 1: football, 2: basketball, 5: tennis, 3: baseball
            if (sportId == 1) {
               ScoreSettingHelper.applyFootballSettings(setMap);
            } else if (sportId == 2) {
               ScoreSettingHelper.applyBasketballSettings(setMap);
            } else if (sportId == 5) {
               ScoreSettingHelper.applyTennisSettings(setMap);
            } else if (sportId == 3) {
               ScoreSettingHelper.applyBaseSettings(setMap);
            }
            // The map is published on every success, even for a sportId other than 1, 2, 3 or 5,
            // where no local settings are applied first.
            setResultLiveData.setData(setMap);
         }

         @Override
         public void onFailed(int errorCode, String errorMsg) {
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // server message falls back to the fixed save-failed text.
            setResultLiveData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "保存失败" : errorMsg);
         }
      }));
   }
}
