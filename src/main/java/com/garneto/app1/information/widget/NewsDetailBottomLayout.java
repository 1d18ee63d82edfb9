/*
 * Provides the bottom bar of a news detail screen. It inflates one layout into a vertical
 * LinearLayout and wires the comment hint, collect, share and comment-count areas to listeners the
 * host registers. setNewsInfo or setNewsInfoExtended store the comment permissions that both the
 * hint click and setWriteComment read, so call one of them before either. setBottomState switches
 * which areas are visible, and the constructor's context is cast to AppCompatActivity for login
 * navigation and default sharing.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.CollectBottomBean;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;

/**
 * 资讯详情底栏
 */
public class NewsDetailBottomLayout extends LinearLayout {
    private RelativeLayout collectLayout;
    private RelativeLayout shareLayout;
    private View commentCountLayout;
    private TextView hintText;
    private ImageView writeCommentIcon;
    private ImageView collectImage;
    private String newsId;
    private String newsTitle;
    /**
     * A value of 1 means commenting is open; any other value makes the hint click and
     * setWriteComment show the blocked messages.
     */
    private int commentStatus;
    private ShareSdkParamBean shareParam;
    /**
     * Selects the blocked message: 0 gives the cannot-comment text, and 1 or 2 give the
     * reply-banned text. Only setNewsInfo sets it; setNewsInfoExtended leaves it as it was.
     */
    private int commentState = 0;
    /**
     * Passed as the third argument to onInput until setNewsInfoExtended replaces it.
     */
    private String extraText = "";
    private boolean replyable;

    private AppCompatActivity activity;

    private OnCollectClickListener collectClickListener;
    private OnInputListener inputListener;
    private OnShareClickListener shareClickListener;
    private OnShowCommentsClickListener showCommentsListener;

    /**
     * Stays at Integer.MIN_VALUE until setType is called; the bar only hands it back through
     * getType.
     */
    private int type = Integer.MIN_VALUE;

    public NewsDetailBottomLayout(Context context) {
        super(context);
        // The cast throws ClassCastException when the view is created with a context that is not
        // an AppCompatActivity.
        activity = (AppCompatActivity) context;
        initViews();
    }

    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Clears any existing children so that only this one inflated bar is attached.
        removeAllViews();
        // attachToRoot is false, so the inflated root is returned and added explicitly on the next
        // line.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_detail_bottom, this, false);
        addView(view);
        writeCommentIcon = view.findViewById(R.id.iv_write_comment);
        hintText = view.findViewById(R.id.tvChatHint);
        collectLayout = view.findViewById(R.id.rlInforCollect);
        collectImage = view.findViewById(R.id.imgCollect);
        shareLayout = view.findViewById(R.id.rlInforShare);
        commentCountLayout = view.findViewById(R.id.rlInforCommentCount);

        hintText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Once the bar is disabled with setEnabled(false), hint, collect and share clicks
                // are ignored; the comment-count click does not check this.
                if (!isEnabled()) return;
                // With no logged-in user, only the login screen opens, and no input callback or
                // toast follows.
                if (LoginManager.getUserInfo() == null) {//如果没有登录，直接进入登录页
                    NavigateToDetailUtil.navigateToLogin(activity);
                } else {
                    // The arguments are newsId, newsTitle and extraText, in the interface's
                    // commentId, content and nickName positions.
                    if (1 == commentStatus) {
                        if (null != inputListener) {
                            inputListener.onInput(newsId, newsTitle, extraText);
                        }
                    }
                    // Example: commentState 0 with commentStatus 2 shows the cannot-comment toast,
                    // and commentState 1 with commentStatus 0 shows the reply-banned toast. With
                    // commentStatus 1 both branches are empty, and a commentState outside 0–2
                    // shows nothing.
                    if (commentState == 0) {
                        if (1 == commentStatus) {
                        } else {
                            ToastUtils.show("该资讯不可评论");
                        }
                    } else if (1 == commentState || 2 == commentState) {
                        if (1 == commentStatus) {
                        } else {
                            ToastUtils.show("您已被禁止回复");
                        }
                    }
                }
            }
        });
        collectLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isEnabled()) return;
                if (null != collectClickListener) {
                    collectClickListener.onCollectClick(v);
                }
            }
        });
        // Share and comment-count clicks use plain lambdas rather than OnMultiClickListener.
        shareLayout.setOnClickListener(v -> onShareClick(v));
        commentCountLayout.setOnClickListener(v -> onCommentCountClick(v));
    }

    private void onShareClick(View v) {
        if (!isEnabled()) return;
        // Without share parameters nothing happens, even when a listener is set; a set listener
        // replaces the default share call.
        if (null != shareParam) {
            if (null != shareClickListener) {
                shareClickListener.onShareClick(v);
            } else {
                NavigateToDetailUtil.share(v, activity, shareParam);
            }
        }
    }

    private void onCommentCountClick(View v) {
        // No login or enabled check is made; the click is simply forwarded when a listener exists.
        if (null != showCommentsListener) showCommentsListener.onShowComments();
    }

    private void hideCommentCount() {
        if (null != commentCountLayout) commentCountLayout.setVisibility(GONE);
    }

    /**
     * The default bar shows collect, hint and comment count but keeps share hidden.
     */
    private void showDefaultBar() {
        if (null != collectLayout) collectLayout.setVisibility(VISIBLE);
        if (null != shareLayout) shareLayout.setVisibility(GONE);
        if (null != hintText) hintText.setVisibility(VISIBLE);
        if (null != commentCountLayout) commentCountLayout.setVisibility(VISIBLE);
    }

    /**
     * The comment-count visibility is left as it was, so an earlier hideCommentCount still
     * applies.
     */
    private void showInputOnly() {
        if (null != collectLayout) collectLayout.setVisibility(GONE);
        if (null != shareLayout) shareLayout.setVisibility(GONE);
        if (null != hintText) hintText.setVisibility(VISIBLE);
    }


    public int getType() {
        return type;
    }

    /**
     * Looks up imgCollect inside the given view rather than using this bar's cached image, so the
     * view must contain that id or the call throws NullPointerException.
     */
    public void updateCollectImage(View view, CollectBottomBean data) {
        ImageView collectImage = view.findViewById(R.id.imgCollect);
        collectImage.setImageResource(data.isCollect() ? R.drawable.ic_collected : R.drawable.ic_uncollected);
    }

    /**
     * 为评论输入设置必要信息
     *
     * @param commentStatus 评论状态
     * @param newsId        与评论关联的新闻id
     * @param newsTitle     与评论关联的新闻标题
     * @param commentState  评论权限状态
     */
    public void setNewsInfo(int commentStatus, String newsId, String newsTitle, int commentState) {
        this.commentStatus = commentStatus;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.commentState = commentState;
    }

    /**
     * 为评论回复设置必要信息
     *
     * @param commentStatus 评论状态
     * @param newsId        与评论关联的新闻id
     * @param newsTitle     与评论关联的新闻标题
     * @param replyable     是否可回复
     * @param extraText     随输入回调传出的附加文本
     */
    public void setNewsInfoExtended(int commentStatus, String newsId, String newsTitle, boolean replyable, String extraText) {
        this.commentStatus = commentStatus;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.replyable = replyable;
        this.extraText = extraText;
    }

    /**
     * Updates the image cached in initViews, picking the collected or uncollected drawable from
     * data.isCollect().
     */
    public void setCollectInfo(@NonNull CollectBottomBean data) {
        collectImage.setImageResource(data.isCollect() ? R.drawable.ic_collected : R.drawable.ic_uncollected);
    }

    public void setOnCollectClickListener(OnCollectClickListener l) {
        collectClickListener = l;
    }

    public void setOnInputListener(OnInputListener l) {
        inputListener = l;
    }

    public void setOnShareClickListener(OnShareClickListener l) {
        shareClickListener = l;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener l) {
        showCommentsListener = l;
    }

    public void setShareSdkParamBean(ShareSdkParamBean shareParam) {
        this.shareParam = shareParam;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnInputListener {
        void onInput(String commentId, String content, String nickName);
    }

    public interface OnCollectClickListener {
        void onCollectClick(View v);
    }

    public interface OnShareClickListener {
        void onShareClick(View v);
    }

    public interface OnShowCommentsClickListener {
        void onShowComments();
    }

    /**
     * 显示发布评论标识，并按评论状态设置提示语
     */
    public void setWriteComment(boolean flag) {
        // Always shows the write-comment icon and picks the hint with the same commentState and
        // commentStatus rules as the hint click. Any exception is printed rather than thrown.
        try {
            writeCommentIcon.setVisibility(VISIBLE);
            String text = "我也来说几句";
            // Example: commentState 2 with commentStatus 1 gives the say-something hint, while
            // commentState 5 keeps the default text.
            if (commentState == 0) {
                if (1 == commentStatus) {
                    text = "说点什么~";
                } else {
                    text = "该资讯不可评论！";
                }
            } else if (1 == commentState || 2 == commentState) {
                if (1 == commentStatus) {
                    text = "说点什么~";
                } else {
                    text = "您已被禁止回复！";
                }
            }
            hintText.setHint(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义View状态
     */
    public void setBottomState(int state) {
        // State 2 only hides the comment count and leaves the other areas as they are. Any value
        // other than 1 or 2 restores the default bar.
        if (1 == state) {// 只显示输入框
            showInputOnly();
        } else if (2 == state) {// 隐藏评论数入口
            hideCommentCount();
        } else {
            showDefaultBar();
        }
    }
}
