/*
 * Turns the comment-publishing view model into one that replies to a community post. Both
 * publishComment entry points of PublishCommentVM are overridden and funnel into reply(), which
 * calls the post reply endpoint with the post id, the replied-to id and the text from the request
 * bean. A picture reply carries the list it is given and empty video fields. A video reply carries
 * a null list with the video url and cover. The outcome goes to the inherited
 * communityPublishResult.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.ui.home.bean.PublishCommentReqBean;

import java.util.List;

/**
 * Publishes a reply to a community post (instead of a news comment): the uploads work as for a
 * comment, the reply goes to the post reply endpoint and its result to communityPublishResult.
 */
public class TopicPublishCommentVM extends PublishCommentVM {
    /**
     * Client for the community-post endpoints, used instead of the one the parent uses for news
     * comments.
     */
    private final InforMationHttpApi postApi = new InforMationHttpApi();

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void publishComment(PublishCommentReqBean bean, List<String> uriList) {
        // Picture path: the list is passed through as the picture urls, and both video fields are
        // empty strings rather than null.
        reply(bean, uriList, "", "");
    }

    @Override
    protected void publishComment(PublishCommentReqBean bean, String videoImg, String videoUrl) {
        // The parent hands over (cover, url), but reply takes (url, cover), so the two are swapped
        // here to line up.
        reply(bean, null, videoUrl, videoImg);
    }

    private void reply(PublishCommentReqBean bean, List<String> imgUrls, String videoUrl, String videoCoverUrl) {
        onScopeStart(postApi.replyPost(bean.getNewsId(), bean.getReplyId(), bean.getContent(), imgUrls, videoUrl, videoCoverUrl,
                new ScopeCallback<CommunityPost>(this) {
                    @Override
                    public void onSuccess(CommunityPost data) {
                        // A success callback with no post still counts as a failure, reported with
                        // code 1 and an empty message. That keeps it apart from a request failure,
                        // which uses code 0 below.
                        if (data != null) {
                            communityPublishResult.setData(data);
                        } else {
                            communityPublishResult.setError(1, "");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 0 marks a failed request; an empty server message is replaced by a
                        // generic one.
                        communityPublishResult.setError(0, TextUtils.isEmpty(msg) ? "请求失败" : msg);
                    }
                }));
    }
}
