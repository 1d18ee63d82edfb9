/*
 * Loads a message list whose source depends on the type that setDataParam stores: types below 2
 * query the like endpoint, and other types query home comments for the stored user id.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.user.data.MessageInfo;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.Map;

public class MyMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private UserHttpApi userHttpApi = new UserHttpApi();
    private int type;
    private String userId;
    private boolean isLikeMe = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }

    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }


    @Override
    protected void load() {
        // Type 0 passes true as the getLikeMe flag and type 1 passes false. Type 3, for example,
        // adds the stored userId and goes to getUserHomeComment instead.
        if (type < 2) {
            onScopeStart(userHttpApi.getLikeMe(getParams(), type == 0, getScopeCallback()));
        } else {
            Map<String, String> params = getParams();
            params.put("userId", userId);
            onScopeStart(userHttpApi.getUserHomeComment(params, getScopeCallback()));
        }
    }
}
