/*
 * Runs a keyword search through MatchHttpApi and publishes each outcome to searchData as a
 * LiveDataResult holding either the returned list or an error.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchSearch;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

import java.util.List;

public class MatchSearchVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchSearch>>> searchData = new MutableLiveData<>();

    public MatchSearchVM(@NonNull Application application) {
        super(application);
    }

    public void search(String key) {
        // The key is passed on as given, with no trimming or empty check here.
        api.search(key, new ScopeCallback<List<MatchSearch>>(this) {
            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MatchSearch>> result = new LiveDataResult<>();
                // The server's code is replaced by -1, and an empty message falls back to the
                // default network text.
                result.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                searchData.setValue(result);
            }

            @Override
            public void onSuccess(List<MatchSearch> matchSearches) {
                // A null list counts as a failure with an empty message, so observers get the
                // default text; an empty list still counts as success.
                if (matchSearches != null) {
                    LiveDataResult<List<MatchSearch>> result = new LiveDataResult<>();
                    result.setData(matchSearches);
                    searchData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }
        });
    }
}
