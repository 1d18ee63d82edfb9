/*
 * Holds the state for one index sub-page. It loads a match's index history for a company into
 * allHistoryData and publishes strategy-wrapped index lists into indexData, both as LiveDataResult
 * values. The other public methods are helpers over lists the caller already holds: they check,
 * pick or list companies. The usual path is to call getRawData to filter a full list through an
 * IndexSubStrategy, then wrapData to have the same strategy post the wrapped result back to
 * indexData.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.CompanyWheel;
import com.garneto.app1.score.data.IndexHistoryTotal;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.fragment.IndexSubStrategy;

import java.util.ArrayList;
import java.util.List;

public class IndexSubVM extends BaseViewModel {
    MatchHttpApi api = new MatchHttpApi();
    /**
     * Set once per getIndexHistoryAll response, holding either the returned list or an error code
     * and message.
     */
    public MutableLiveData<LiveDataResult<List<IndexHistoryTotal>>> allHistoryData = new MutableLiveData<>();
    /**
     * Set only from wrapData's callback, one value per wrapped result.
     */
    public MutableLiveData<LiveDataResult<List<MatchIndex>>> indexData = new MutableLiveData<>();
    public IndexSubVM(@NonNull Application application) {
        super(application);
    }

    //列表中是否包含当前公司
    public boolean hadCurrentCompany(String newCompanyId, List<MatchIndex> list) {
        // A null or empty id, or a null or empty list, counts as not found; otherwise each entry's
        // bookId is compared exactly and case-sensitively, skipping null entries.
        if (TextUtils.isEmpty(newCompanyId) || list == null || list.isEmpty()) {
            return false;
        }
        for (MatchIndex index : list) {
            if (index == null) {
                continue;
            }
            if (newCompanyId.equals(index.getBookId())) {
                return true;
            }
        }
        return false;
    }

    public void getIndexHistoryAll(String matchId, String companyId, int typeId){
        // typeId is sent as its decimal string, so 3 becomes "3".
        api.getIndexHistoryAll(matchId, companyId, typeId + "", new ScopeCallback<List<IndexHistoryTotal>>(this) {
            @Override
            public void onSuccess(List<IndexHistoryTotal> data) {
                LiveDataResult<List<IndexHistoryTotal>> result = new LiveDataResult<>();
                result.setData(data);
                allHistoryData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<IndexHistoryTotal>> result = new LiveDataResult<>();
                // A null or empty server message is replaced with a fallback string resource, so
                // the error carries some text.
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_m) : msg);
                allHistoryData.setValue(result);
            }
        });
    }

    //获取第一条非同联赛的汇总数据
    public IndexHistoryTotal getAllIndex(List<IndexHistoryTotal> data) {
        if(data == null || data.isEmpty()) {
            return null;
        }
        for(IndexHistoryTotal index : data) {
            if(index == null) {
                continue;
            }
            // A null isSameLeague also counts as not "1", so such an entry is returned; null comes
            // back only when the list is empty or every non-null entry is marked "1".
            if(!"1".equals(index.getIsSameLeague())) {
                return index;
            }
        }
        return null;
    }

    //获取所有公司
    public List<CompanyWheel> getCompanyWhells(List<MatchIndex> list) {
        List<CompanyWheel> companyWheels = new ArrayList<>();
        if (list == null) {
            return companyWheels;
        }

        for(MatchIndex index : list) {
            if (index == null) {
                continue;
            }
            // Adds one wheel per non-null entry, in list order; repeated companies are kept, and a
            // null list gives an empty result rather than null.
            companyWheels.add(new CompanyWheel(index.getBookName(), index.getBookId()));
        }
        return companyWheels;
    }

    //获取默认公司，无匹配时取第一个
    public MatchIndex getDefaultCompany(List<MatchIndex> list) {
        String company = StringChartEncrypt.bt.toUpperCase();
        MatchIndex index = null;
        if (list == null || list.isEmpty()) {
            return index;
        }
        for(MatchIndex chart : list) {
            if (chart == null) {
                continue;
            }
            // Both names are upper-cased, so the compare ignores case; the first matching entry
            // wins.
            if (!TextUtils.isEmpty(chart.getBookName()) && chart.getBookName().toUpperCase().equals(company)) {
                index = chart;
                break;
            }
        }
        // Without a name match the first element is used as is, and it may itself be null.
        if(index == null) {
            index = list.get(0);
        }
        return index;
    }

    //通过策略获取原始数据
    public List<MatchIndex> getRawData(List<MatchIndex> data, IndexSubStrategy strategy ) {
       // A null strategy yields a new empty list, not null.
       if (strategy != null) {
           return  strategy.getRawData(data);
       }
       return new ArrayList<>();
    }

    //通过不同策略封装数据
    public void wrapData(List<MatchIndex> rawData, IndexSubStrategy strategy) {
        if (strategy == null) {
            return;
        }
        // The strategy hands its result back through onMainThread, so setValue is used directly;
        // with a null strategy indexData is left unchanged.
        strategy.wrapData(rawData, new OnRxMainListener<List<MatchIndex>>() {
            @Override
            public void onMainThread(@NonNull List<MatchIndex> result) {
                if (indexData == null) return;
                LiveDataResult<List<MatchIndex>> live = new LiveDataResult<>();
                live.setData(result);
                indexData.setValue(live);
            }
        });
    }
}
