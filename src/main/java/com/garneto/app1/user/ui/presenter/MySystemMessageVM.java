/*
 * Loads a message list with the same type split as the plain message view model. setDataParam
 * stores the type and user id, and each load reads them to choose the endpoint.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.user.data.MessageInfo;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.Map;

public class MySystemMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private UserHttpApi userHttpApi = new UserHttpApi();
    private int type;
    private String userId;
    private boolean isLikeMe = false;

    public MySystemMessageVM(@NonNull Application application) {
        super(application);
    }

    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public void setLikeMe(boolean likeMe) {
        isLikeMe = likeMe;
    }

    @Override
    protected void load() {
        // Types 0 and 1 go to getLikeMe, with type 0 mapped to true. Type 2 or higher adds the
        // stored userId to the comment request, and that userId is null if setDataParam never ran.
        if (type <2){
            onScopeStart(userHttpApi.getLikeMe(getParams(), type == 0, getScopeCallback()));
        }else{
            Map<String, String> params = getParams();
            params.put("userId", userId);
            onScopeStart(userHttpApi.getUserHomeComment(params, getScopeCallback()));
        }
    }


}
