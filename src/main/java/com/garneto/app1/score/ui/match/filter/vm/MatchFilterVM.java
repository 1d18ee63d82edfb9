/*
 * Loads the filter tab configuration for one filter type and publishes the result, or the error,
 * to filterConfigResult, tagged with the caller's hashCode. handlerFilterType remaps the type
 * before it is sent. Status, date and tabType are held for callers but are not used by the
 * request.
 */
package com.garneto.app1.score.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.FilterConfig;

import java.util.List;

public class MatchFilterVM extends BaseViewModel {

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    public LiveDataWrap<List<FilterConfig>> filterConfigResult = new LiveDataWrap<>();
    private int filterType;
    private int status;
    private String date;
    private int tabType;

    public MatchFilterVM(@NonNull Application application) {
        super(application);
    }

    public MatchFilterVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public int getFilterType() {
        return filterType;
    }

    public MatchFilterVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public MatchFilterVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Types 2 and 3 are sent as 3 and 6; any other value, such as 1, passes through unchanged.
     */
    private int handlerFilterType() {
        int type = getFilterType();
        if (type == 2) return 3;
        else if (type == 3) return 6;
        return type;
    }

    /**
     * hashCode travels with both the data and the error, so a receiver can match the outcome to
     * the request that produced it.
     */
    public void loadTabs(final int hashCode) {
        onScopeStart(matchHttpApi.getMatchEventFilterTab(handlerFilterType(), new ScopeCallback<List<FilterConfig>>(this) {
            @Override
            public void onSuccess(List<FilterConfig> data) {
                filterConfigResult.setData(data, hashCode);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                filterConfigResult.setError(errorCode, errorMsg, hashCode);
            }
        }));
    }
}
