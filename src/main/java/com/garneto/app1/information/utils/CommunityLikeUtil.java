/*
 * Turns a community post from unliked to liked, updating the UI first and then confirming the
 * change with the server. The like view's tag must hold the icon View, and that icon's tag may
 * hold the count TextView. The post model and both views are changed at once, a like animation
 * plays, and only when it ends is likePost sent. If the request fails, the model and views are
 * rolled back.
 */
package com.garneto.app1.information.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityHttpApi;

public class CommunityLikeUtil {
    /**
     * One API client is shared by every call.
     */
    private static CommunityHttpApi httpApi = new CommunityHttpApi();

    /**
     * Does nothing if any argument is null, if postId is empty, or if the post is already liked,
     * so this method never removes a like.
     */
    public static void toggleLike(String postId, View likeView, CommunityPost post, LifecycleOwner lifecycleOwner) {
        if (likeView != null && post != null && lifecycleOwner != null && !TextUtils.isEmpty(postId)) {
            final Object tag = likeView.getTag();

            // The like view carries the icon View in its tag. Without it the call is ignored.
            if (tag != null && tag instanceof View) {
                View v = (View) tag;

                if (!post.isLike()) {
                    // The network check happens before any state changes, so an offline tap leaves
                    // the post untouched.
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.showToastRes(R.string.k_f);
                        return;
                    }

                    // This is an optimistic update: a post with 5 likes shows 6 and a selected
                    // label at once. The try keeps a bad label tag from stopping the animation and
                    // the request.
                    try {
                        post.setLike(true);
                        post.setLikeCount(post.getLikeCount() + 1);
                        Object likeCountViewTag = v.getTag();

                        if (likeCountViewTag != null && likeCountViewTag instanceof TextView) {
                            ((TextView) likeCountViewTag).setText("" + post.getLikeCount());
                            ((TextView) likeCountViewTag).setSelected(post.isLike());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    v.setSelected(true);
                    // The animation is loaded from the application context, so it does not depend
                    // on the lifecycle owner.
                    Animation animation = AnimationUtils.loadAnimation(AppUtils.getContext(), R.anim.anim_dianzan);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (v != null && post != null && lifecycleOwner != null) {
                                // The request is tied to lifecycleOwner, and success needs no work
                                // because the UI already shows the liked state.
                                httpApi.likePost(postId, new LifecycleCallback<String>(lifecycleOwner) {
                                    @Override
                                    public void onSuccess(String data) {

                                    }

                                    @Override
                                    public void onFailed(int errCode, String errMsg) {
                                        // A blank server message is replaced by a generic
                                        // network-error text.
                                        ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? "网络异常，请稍后再试" : errMsg);

                                        if (v != null) {
                                            v.setSelected(false);
                                        }

                                        // This rolls back the optimistic step, so the count in the
                                        // example goes from 6 back to 5 and the label is
                                        // deselected.
                                        try {
                                            post.setLike(false);
                                            post.setLikeCount(post.getLikeCount() - 1);
                                            Object likeCountViewTag = v.getTag();

                                            if (likeCountViewTag != null && likeCountViewTag instanceof TextView) {
                                                ((TextView) likeCountViewTag).setText("" + post.getLikeCount());
                                                ((TextView) likeCountViewTag).setSelected(post.isLike());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    v.startAnimation(animation);
                }


            }
        }
    }
}
