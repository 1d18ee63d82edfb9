/*
 * Loads index detail rows for one match, book and play type. Each outcome, data or error, is
 * wrapped in a LiveDataResult and posted on indexDetailData.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class IndexDetailVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchIndex>>> indexDetailData = new MutableLiveData();


    public IndexDetailVM(@NonNull Application application) {
        super(application);

    }

    /**
     * Both outcomes are tagged with bookId, since every book shares one LiveData and observers
     * need the tag to tell whose result arrived.
     */
    public void getIndexDetail(String matchId, String bookId, String playType) {
        this.api.getIndexDetail(matchId, bookId, playType, new ScopeCallback<List<MatchIndex>>(this) {
            @Override
            public void onSuccess(List<MatchIndex> result) {
                LiveDataResult<List<MatchIndex>> r = new LiveDataResult<>();
                r.setData(result);
                r.setTag(bookId);
                indexDetailData.setValue(r);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<MatchIndex>> r = new LiveDataResult<>();
                // An empty server message falls back to R.string.b_m.
                r.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m) : errMsg);
                r.setTag(bookId);
                indexDetailData.setValue(r);
            }
        });
    }
}
