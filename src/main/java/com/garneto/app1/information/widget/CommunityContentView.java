/*
 * Renders one community post as a vertical stack: author header, text, either a video card or an
 * image grid, a vote, a circle tag, a highlighted latest reply and a function bar. Views are
 * looked up once at construction. bindPostWithUser then sets the content and visibility of each
 * section from a CommunityPost, giving shown sections a top margin and hidden ones zero so they
 * leave no gap. Each section is either set or hidden on every call, so the same instance can be
 * rebound to another post. Callers can reach the player container and prepare view to attach video
 * playback.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.ShareTextUitl;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.multiview.ImageInfo;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.InfoFunctionItemData;
import com.garneto.app1.information.data.UserInfoData;
import com.garneto.app1.information.listener.OnFaceClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityContentView extends LinearLayout {

    private UserInfoView userInfoView;
    private ExpandableTextView contentText;
    private CardView videoCard;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    private NineGridView imageGrid;
    private NineGridViewClickAdapter imageAdapter;
    private VoteLayout voteLayout;
    private CircleTag circleTag;
    private CommunityReplyView replyView;
    private InfoFunctionView functionView;
    private OnFaceClickListener faceClickListener;

    public CommunityContentView(Context context) {
        super(context);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private boolean bindContentEnabled = true;

    private void initViews() {
        // Any children are cleared first so the inflated layout is the only content. Inflating
        // with this as root attaches the layout and returns this view, so the lookups below search
        // the whole hierarchy.
        removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.s_w, this);
        userInfoView = contentView.findViewById(R.id.userInfoView);
        voteLayout = contentView.findViewById(R.id.layout_vote);
        contentText = contentView.findViewById(R.id.tvTitle);
        videoCard = contentView.findViewById(R.id.cardVideo);
        playerContainer = contentView.findViewById(R.id.player_container);
        newsPrepareView = contentView.findViewById(R.id.newsPrepareView);
        imageGrid = contentView.findViewById(R.id.nineGridView);
        circleTag = contentView.findViewById(R.id.circleTag);
        replyView = contentView.findViewById(R.id.communityReply);
        functionView = findViewById(R.id.infoFunctionView);
    }

    /**
     * Sets visibility and top margin together. The cast only succeeds when the view sits in a
     * LinearLayout; otherwise the exception is printed and only the visibility change takes
     * effect.
     */
    private void setVisibilityWithMargin(View view, int state, int margin) {
        view.setVisibility(state);
        try {
            LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.topMargin = margin;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void bindPost(CommunityPost post) {
        bindPostWithUser(post, null);
    }

    /**
     * When userInfoData is null, the header uses the post's own author id, nickname, avatar and
     * formatted post time, which is what bindPost relies on.
     */
    public void bindPostWithUser(CommunityPost post, UserInfoData userInfoData) {

        if (userInfoData == null) {
            String date = TimeUtil.formatPostTime(post.postDate);
            userInfoData = new UserInfoData(post.userId, post.nickname, post.headImgUrl, date);
        }

        userInfoView.setData(userInfoData);

        if (bindContentEnabled)
            contentText.bind(post);

        // Content that is null, empty or only whitespace, for example "   ", hides the text view
        // and clears it, so a reused view shows no old text.
        if (!TextUtils.isEmpty(post.getContent()) && !TextUtils.isEmpty(post.getContent().trim())) {
            contentText.setContent(post.getContent());
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setContent("");
            contentText.setVisibility(GONE);
        }

        // A video takes precedence: with a non-empty videoUrl, the image grid is hidden even if
        // the post also has images.
        if (!TextUtils.isEmpty(post.videoUrl)) {
            ImageView thumb = newsPrepareView.findViewById(R.id.thumb);

            // The post's image URL serves as the video thumbnail. It is loaded into the thumb view
            // right away, and the callback routes any thumbnail loads the prepare view makes
            // through the same loader.
            newsPrepareView.setThumbURL(post.getImgUrl());
            newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView thumbNail, String thumbUrl) {
                    ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), thumbUrl, thumbNail);
                }
            });

            ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), post.getImgUrl(), thumb);

            setVisibilityWithMargin(videoCard, VISIBLE, (int) getResources().getDimension(R.dimen.dp_5));
            setVisibilityWithMargin(imageGrid, GONE, 0);
        } else if (post.getPostImgLists() != null && !post.getPostImgLists().isEmpty()) {

            // Each URL becomes an ImageInfo carrying only a thumbnail URL, so three URLs give
            // three grid cells.
            List<ImageInfo> imageInfos = new ArrayList<>();

            for (int i = 0; i < post.getPostImgLists().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = post.getPostImgLists().get(i);
                imageInfos.add(imageInfo);
            }
            // A new adapter is built on every bind and takes faceClickListener as it is at this
            // moment. setOnFaceClickListener must therefore be called before binding to affect
            // this post.
            imageAdapter = new NineGridViewClickAdapter(getContext(), imageInfos);
            imageAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(imageAdapter);

            setVisibilityWithMargin(videoCard, GONE, 0);
            setVisibilityWithMargin(imageGrid, VISIBLE, (int) getResources().getDimension(R.dimen.dp_5));
        } else {
            setVisibilityWithMargin(imageGrid, GONE, 0);
            setVisibilityWithMargin(videoCard, GONE, 0);
        }

        if (post.vote != null) {
            setVisibilityWithMargin(voteLayout, VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
            voteLayout.bindVote(post.vote);
        } else {
            setVisibilityWithMargin(voteLayout, GONE, 0);
        }

        if (!TextUtils.isEmpty(post.circleName)) {
            circleTag.setCircleInfo(post.circleName, post.circleIcon);
            setVisibilityWithMargin(circleTag, VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
        } else {
            circleTag.setVisibility(View.GONE);
            setVisibilityWithMargin(circleTag, View.GONE, 0);
        }

        // The latest reply is shown only when it exists and has at least one like; a reply with
        // likeCount 0 hides the section.
        if (post.latestPost != null && post.latestPost.likeCount > 0) {
            CommunityPost reply = post.latestPost;

            // The reply's content is passed twice: once as is, and once after
            // ShareTextUitl.getShareText.
            CommunityReplyView.ReplayData replyData = new CommunityReplyView.ReplayData(reply.nickname, reply.headImgUrl,
                    String.valueOf(reply.likeCount), post.latestPost.content,
                    post.latestPost.getPostImgLists(), ShareTextUitl.getShareText(reply.content),
                    reply.webShareUrl, reply.videoUrl, reply.getImgUrl(), reply.id);

            replyView.setData(replyData);
            // Visibility and margin are set on the reply view's parent, so the whole wrapper is
            // shown or hidden, not just the reply view.
            setVisibilityWithMargin((View) replyView.getParent(), VISIBLE, (int) getResources().getDimension(R.dimen.dp_10));
        } else {
            setVisibilityWithMargin((View) replyView.getParent(), GONE, 0);
        }

        // The third value is always 0 here; the others come from the post's sonNum, likeCount and
        // isLike.
        InfoFunctionItemData functionItemData = new InfoFunctionItemData(post.sonNum, post.likeCount, 0, post.isLike);
        functionView.setData(functionItemData);
    }

    /**
     * Called by a list once every part of the row is bound: lays the view out again for the new
     * content.
     */
    public void onDataBound() {
        requestLayout();
    }

    public void resetFunctionView() {
        if (functionView != null) {
            functionView.reset();
        }
    }

    /**
     * The prepare view and player container are exposed so outside playback code can place a
     * player into this row.
     */
    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public VoteLayout getVoteView() {
        return voteLayout;
    }

    public void setOnFaceClickListener(OnFaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }
}
