/*
 * Pages through one user's community posts and lets the UI like or delete a post. LoadMoreVM
 * drives paging by calling load, which reads params without a null check, so setParams must run
 * first. Likes report straight to the caller's LifecycleCallback. Deletions publish a
 * LiveDataResult on deleteData carrying either the deleted topic id or an error.
 */
package com.garneto.app1.information.ui.personal.vm.anchor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.http.PersonalHttpApi;

import java.util.List;

import org.json.JSONObject;

public class AnchorDynamicPresenter extends LoadMoreVM<CommunityPost> {
    private InforMationHttpApi api = new InforMationHttpApi();
    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private AnchorZoneParams params;
    public MutableLiveData<LiveDataResult<String>> deleteData = new MutableLiveData<>();

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        // getParams() supplies the paging values and params supplies the user id. The three string
        // literals are sent unchanged with every page.
        onScopeStart(httpApi.getUserPosts(getParams(), params.getUserId(),
                "2", "desc","created_date",
                getScopeCallback()));
    }

    /**
     * A linear scan returns the index of the first post whose id equals topicId, skipping null
     * entries. For example, with ids "7", null, "9" and topicId "9", the result is 2. A null or
     * empty list, an empty topicId or no match gives -1.
     */
    public int findPositionById(String topicId, List<CommunityPost> data) {
        if (null == data || data.isEmpty() || TextUtils.isEmpty(topicId)) return -1;
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            CommunityPost bean = data.get(i);
            if (null != bean && topicId.equals(bean.getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void postLike(CommunityPost topicBean, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.likePost(StringParser.parseInt(topicBean.getId()), callback));
    }

    public void setParams(AnchorZoneParams params) {
        this.params = null == params ? new AnchorZoneParams() : params;
    }

    public void deleteTopic(String topicId) {
        onScopeStart(api.deletePost(topicId, new ApiCallback<String>() {
            @Override
            public void onSuccess(String d) {
                // The body is parsed as JSON, and only a code of "200" counts as success.
                // optString also turns a numeric 200 into "200". An empty body, another code or a
                // parse exception all go to onFailed.
                try {
                    LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                    if (!TextUtils.isEmpty(d)) {
                        JSONObject jsonObject = new JSONObject(d);
                        String code = jsonObject.optString("code");
                        if ("200".equals(code)) {
                            liveDataResult.setData(topicId);
                            deleteData.setValue(liveDataResult);
                        } else {
                            onFailed(0, "");
                        }
                    } else {
                        onFailed(0, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                // Ignores errorCode and error and publishes -1 with the localized delete-failed
                // text. The UI therefore sees one failure shape for transport, server and parsing
                // errors.
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(-1, AppUtils.getString2(R.string.delete_failed));
                deleteData.setValue(liveDataResult);
            }
        }));
    }
}
