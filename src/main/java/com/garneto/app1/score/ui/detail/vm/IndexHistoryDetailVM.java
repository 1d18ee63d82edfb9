/*
 * Paged loader for index history: setParams stores the match, book, type and league filter, and
 * each load adds them to the base class's parameter map and sends the request with the base
 * class's callback.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.presenter.LoadMoreVM;

import java.util.Map;

public class IndexHistoryDetailVM extends LoadMoreVM {
    MatchHttpApi api =new MatchHttpApi();
    private String matchId;
    private String bookId;
    private int type;
    private boolean isSameLeague;

    public IndexHistoryDetailVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(String matchId, String bookId, int type,boolean isSameLeague){
        this.matchId =matchId;
        this.bookId = bookId;
        this.type = type;
        this.isSameLeague = isSameLeague;
    }


    @Override
    protected void load() {
        Map params = getParams();
        params.put("matchId",matchId);
        params.put("bookId",bookId);
        params.put("type",type+"");
        // isSameLeague is sent as "1" or "0", and type as its decimal text.
        params.put("isSameLeague",isSameLeague?"1":"0");
        api.getIndexHistory(params,getScopeCallback());
    }
}
