/*
 * Loads a user's comments page by page. load() adds the user id to the base paging params and,
 * unless the home-page flag is set, also adds type "news". It then passes the map and the flag to
 * loadInfoComment. Both setters should run before load, since the user id otherwise goes out as
 * null.
 */
package com.garneto.app1.information.ui.personal.vm.info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.bean.info.InfoCommentBean;

import java.util.Map;

public class InfoZoneCommentPresenter extends LoadMoreVM<InfoCommentBean> {

    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private String userId;
    private boolean isHomePageCommen;

    public InfoZoneCommentPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        // The map from getParams is changed in place before it is sent.
        Map<String,String> paramsMap = getParams();
        paramsMap.put("userId",userId);
        // The "news" type filter is added only for the non-home-page request.
        if(!isHomePageCommen){
            paramsMap.put("type","news");
        }
        onScopeStart(httpApi.loadInfoComment(paramsMap,isHomePageCommen,getScopeCallback()));
    }

    public void setCurrentUserId(final String currentUserId) {
        this.userId = currentUserId;
    }

    public void setHomePageCommen(boolean isHomePageCommen) {
        this.isHomePageCommen = isHomePageCommen;
    }
}
