/*
 * Pages through a user's post replies and also sends a like for a single post. load() passes the
 * parsed ZoneParams user id and the paging params to loadPostReply. postLike sends a like by
 * numeric post id and reports the outcome through postLikeResult, which carries the post and its
 * list position so an observer can update just that row.
 */
package com.garneto.app1.information.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.http.PersonalHttpApi;

import java.util.HashMap;
import java.util.Map;

public class PersonalPostReplyPresenter extends LoadMoreVM<CommunityPost> {

    /**
     * Map keys under which a successful postLike hands back the liked post and its position.
     */
    public static final String KEY_BEAN = "KEY_BEAN";
    public static final String KEY_POSITION = "KEY_POSITION";

    /**
     * The UI observes this: on success it receives the server's string reply plus the key map, and
     * on failure the error code and message.
     */
    public LiveDataWrap<String> postLikeResult = new LiveDataWrap<>();
    private ZoneParams params;
    private PersonalHttpApi httpApi = new PersonalHttpApi();

    public PersonalPostReplyPresenter(@NonNull Application application) {
        super(application);
    }

    private int getUserId(){
        if (params == null) return 0;
        return StringParser.toInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadPostReply(getUserId(),getParams(),getScopeCallback()));
    }

    public void postLike(CommunityPost post,int position){
        // The post id string is converted with StringParser before the request is sent. The post
        // and position are captured by the callback so that they travel with the reply.
        onScopeStart(httpApi.postLike(StringParser.toInt(post.getId()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Map<String,Object> map = new HashMap<>();
                map.put(KEY_BEAN,post);
                map.put(KEY_POSITION,position);
                postLikeResult.setData(data,map);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                postLikeResult.setError(errCode,errMsg);
            }
        }));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
