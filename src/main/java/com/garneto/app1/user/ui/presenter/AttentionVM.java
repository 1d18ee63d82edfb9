/*
 * View model for a paged list of attention entries that also sends follow and cancel requests.
 * setParams stores the focused user and the type in a private map, and each load merges that map
 * into the base class's request parameters before calling the list API. setParams must therefore
 * run before the first load.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.user.data.AttentionItemData;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

public class AttentionVM extends LoadMoreVM<AttentionItemData> {

    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    public AttentionVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(int followType, String userId) {
        map.put("focusUserId", userId);
        map.put("type", String.valueOf(followType));
    }

    /**
     * isCancel picks the cancel request or the follow request, and the same id goes to either
     * call.
     */
    public void attentionAction(String cancelId, boolean isCancel, ApiCallback callback) {
        if (isCancel) {
            onScopeStart(userHttpApi.attentionAuthorCancel(cancelId, callback));
        } else {
            onScopeStart(userHttpApi.attentionAuthor(cancelId, callback));
        }
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.putAll(map);
        onScopeStart(userHttpApi.getUserAttentionList(params, getScopeCallback()));
    }
}
