/*
 * Binds a post's comment list in which each row is a header, a comment or a footer, chosen by the
 * item's type. The header row holds the heat/recent sort selector and a progress bar. The sort is
 * kept in the isHeat field and written into the header's RootBean args, and the footer reads those
 * args to pick its end text. Comment rows show avatar, name, time, like state, text, either one
 * video or an image grid, and an optional quoted parent comment. Child clicks are turned into
 * ItemEvent codes by getChildEventType, while media taps go to the OnElementClickListener.
 */
package com.garneto.app1.information.ui.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.webview.HtmlParseData;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.bubbleview.BubbleLinearLayout;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.ArticleBean;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.data.RootBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.widget.ExpandTextView;
import com.garneto.app1.information.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 帖子详情评论
 */
public class InforCommentQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives image and video taps from the quoted parent link and from the image grid; while it
     * is null, those taps do nothing.
     */
    private OnElementClickListener mOnElementClickListener;
    /**
     * Progress bar from the most recently bound header row; it stays null until a header is bound,
     * so the sort loading methods do nothing before then.
     */
    private ProgressBar sortLoading;
    /**
     * Only stored and returned by hasMore/setHasMore; no binding code here reads it.
     */
    private boolean hasMore = false;
    // true: 热度， false: 最新
    private boolean isHeat = true;
    /**
     * Id of a comment whose direct replies should not quote it as their parent; -1 until
     * setCommentId is called.
     */
    private int commentId = -1;
    /**
     * Each ItemType is tied to its row layout here, so items must report one of these three types.
     */
    public InforCommentQuickAdapter(List<MultiItemEntity> data,Context context) {
        super(data);
        this.context=context;
        addItemType(ItemType.HEADER, R.layout.k_y0);                  // 抬头
        addItemType(ItemType.COMMENT, R.layout.k_e8);   // 普通的帖子
        addItemType(ItemType.FOOTER, R.layout.k_yl);
    }

    /**
     * HEADER and FOOTER items must be RootBean and COMMENT items must be CommitBean, otherwise the
     * cast throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case ItemType.HEADER:
                proxyCommentHeader(holder, (RootBean) item, position);
                break;
            case ItemType.COMMENT:
                proxyComment(holder, (CommitBean) item, position);
                break;
            case ItemType.FOOTER:
                proxyFooter(holder, (RootBean) item, position);
                break;
        }
    }

    public int getVideoViewId() {
        return R.id.item_comment_video;
    }

    /**
     * Maps a clicked child view to an ItemEvent by its id: the avatar and the name both give
     * AVATAR, the sort selector gives SORT_CLICK, and any unlisted id gives NONE.
     */
    @ItemEvent
    public int getChildEventType(View view) {
        int resId = view.getId();
        if (resId == R.id.singleCommit_photo || resId == R.id.singleCommit_commiter) {
            return ItemEvent.AVATAR;
        } else if (resId == R.id.singleCommit_countLayout) {
            return ItemEvent.COUNT;
        } else if (resId == R.id.singleCommit_like) {
            return ItemEvent.LIKE;
        } else if (resId == R.id.rgCommentSwitch1) {
            return ItemEvent.SORT_CLICK;
        } else if (view.getId() == R.id.ivBlock) {
            return ItemEvent.BLOCK;
        }

        return ItemEvent.NONE;
    }

    /**
     * @description 关闭
     */
    private void proxyFooter(BaseViewHolder helper, RootBean entity, int index) {

        View llFooterRoot = helper.getView(R.id.llFooterRoot);
        TextView view1 = helper.getView(R.id.tvFinish);
        TextView view2 = helper.getView(R.id.tvNoComment);

        // The args were written by proxyCommentHeader: HEAT shows the no-comment text, RECENT
        // shows the finished text, and any other value hides both.
        if (entity.getArgs()== SortType.HEAT) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else  if (entity.getArgs() == SortType.RECENT) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
        // Whatever the sort, the footer root is then hidden and its height forced to 0, so the row
        // takes no space in the list.
        llFooterRoot.setVisibility(View.GONE);
        llFooterRoot.getLayoutParams().height = 0;
    }

    /**
     * @description 相关资讯
     */
    private void proxyNews(BaseViewHolder helper, ArticleBean entity, int index) {
        ((TextView) helper.getView(R.id.relativeNews_title)).setText(entity.getTitle());
        ImgLoadUtil.loadArticleImage(mContext, entity.getImgUrl(), (ImageView) helper.getView(R.id.relativeNews_img));
        helper.getView(R.id.relativeNews_play).setVisibility(entity.getMediaType() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * @description 评论
     */
    private void proxyComment(BaseViewHolder helper, CommitBean entity, int index) {

        // 头像
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, entity.getHeadImgUrl(), (ImageView) helper.getView(R.id.singleCommit_photo));
        // 名字
        helper.setText(R.id.singleCommit_commiter, entity.getNickName());
        ((TimerTextView) helper.getView(R.id.singleCommit_time)).setDefiniteTime(entity.getCreatedTime());
        // 点赞
        helper.setImageResource(R.id.singleCommit_like, entity.isLike() ? R.drawable.e_st : R.drawable.e_sx);
        TextView tvLike = helper.getView(R.id.singleCommit_likeCount);
        // A count of zero or less shows empty text instead of a number; larger counts are
        // formatted by formatCountCompact.
        tvLike.setText(entity.getLikeCount() > 0 ? CommondUtil.formatCountCompact(entity.getLikeCount(), context) : "");
        tvLike.setSelected(entity.isLike());

        // nullToEmpty lets a null content count as empty, so the text view is hidden instead of
        // being bound.
        String content = CommondUtil.nullToEmpty(entity.getContent());
        boolean textVisible = content.length() > 0;
        if (textVisible) {
            helper.setText(R.id.singleCommit_text, content);
        }
        // setGone shows the view when textVisible is true and hides it otherwise; the same meaning
        // applies to every setGone call below.
        helper.setGone(R.id.singleCommit_text, textVisible);
        // These clicks reach the adapter's item child click listener, where getChildEventType
        // tells them apart.
        helper.addOnClickListener(R.id.singleCommit_like, R.id.singleCommit_countLayout,
                R.id.singleCommit_photo, R.id.singleCommit_commiter, R.id.ivBlock);
        // The first row never shows the block button; later rows hide it only when the commenter
        // is the logged-in user.
        helper.setGone(R.id.ivBlock, index != 0);
        //当前登录的用户不可以拉黑
        if (index > 0) {
            helper.getView(R.id.ivBlock).setVisibility(NavigateToDetailUtil.isCurrentUser(entity.getUserId()) ? View.GONE : View.VISIBLE);
        }
        // 媒体
        int mediaType = getMediaType(entity);
        // getMediaType checks video first, so a comment with both a video URL and images is bound
        // as video only.
        if (mediaType == MediaType.VIDEO) {
            // 视频
            handleVideo(helper, entity);
        } else if (mediaType == MediaType.IMAGE) {
            // 图片
            handleImgs(helper, entity);
        } else {
            // With no media, the frame is only hidden and its old children stay; the next video or
            // image bind clears them.
            View view = helper.getView(R.id.singleCommit_frameLayout);
            view.setVisibility(View.GONE);
        }

        // 层楼
        boolean parentVisible;
        CommitBean parent = entity.getParent();
        // A parent is quoted only if it exists, its id differs from commentId, and the row is not
        // the first. For example, with commentId 42, a reply whose parent id is 42 shows no quote.
        parentVisible = parent != null && parent.getId() != getCommentId() && index > 0;


        helper.setGone(R.id.singleCommit_countLayout, parentVisible);
        if (parentVisible) {
            BubbleLinearLayout countRoot = helper.getView(R.id.singleCommit_countLayout);
            countRoot.setVisibility(View.VISIBLE);
            boolean contentVisible = !TextUtils.isEmpty(parent.getContent());
            helper.setGone(R.id.singleCommit_Content, contentVisible);
            ExpandTextView singleCommitContent = helper.getView(R.id.singleCommit_Content);
            if (contentVisible) {
                int myColor = R.color.color_ff333333;
                // The format string is filled with an empty first argument and the parent's
                // nickname, and the result becomes the prefix of the collapsed text.
                String openString = context.getString(R.string.c_v, "", CommondUtil.nullToEmpty(parent.getNickName()));

                singleCommitContent.initWidth(ViewUtils.dpToPx(259));
                singleCommitContent.setMaxLines(3);
                SpannableString spanString = new SpannableString(openString);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(myColor)), 0, openString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The collapsed text carries the nickname prefix, while setText below binds only
                // the plain parent content.
                singleCommitContent.setCloseText(openString + parent.getContent());
                helper.setText(R.id.singleCommit_Content, parent.getContent());
            }
            int secondMediaType = getMediaType(parent);
            // The link is shown only when the parent has media, and its label comes from
            // getMediaPrompt.
            boolean linkVisible = secondMediaType != MediaType.NONE;

            helper.setGone(R.id.singleCommit_Link, linkVisible);
            if (linkVisible) {
                helper.setText(R.id.singleCommit_Link, getMediaPrompt(parent, secondMediaType));
                // 层楼跳转
                helper.getView(R.id.singleCommit_Link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // parent and secondMediaType are captured at bind time, so the link opens
                        // the parent that was shown when the row was bound.
                        if (null != mOnElementClickListener) {
                            CommitBean data = parent;
                            int thisMediaType = secondMediaType;
                            if (thisMediaType == MediaType.IMAGE) {
                                // An IMAGE parent has at least one non-empty image URL, because
                                // getImgList checks the same three fields as isHasImg, so
                                // list.get(0) always finds an element.
                                List<String> list = getImgList(data);
                                mOnElementClickListener.onElementClick(list.get(0), WebMediaType.IMAGE, 0, list);
                            } else {
                                // Any type other than IMAGE here is VIDEO, because the link is
                                // only shown when the media type is not NONE.
                                mOnElementClickListener.onElementClick(data.getVideoUrl(), WebMediaType.VIDEO, 0, null);
                            }
                        }
                    }
                });
            }
        }

        View bottomLine = helper.getView(R.id.singleCommit_bottomLine);
        View bottomLine2 = helper.getView(R.id.singleCommit_bottomLine2);
        // Index 0 and one other row use the second divider. That row's index is getItemCount minus
        // 2 minus the header and footer layout counts; for example, with 7 items and no header or
        // footer layouts it is index 5.
        if (index == 0) {
            bottomLine.setVisibility(View.GONE);
            bottomLine2.setVisibility(View.VISIBLE);
        } else if (index == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            bottomLine.setVisibility(View.GONE);
            bottomLine2.setVisibility(View.VISIBLE);
        } else {
            bottomLine2.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    public List<String> getImgList(CommitBean entity) {
        // Collects the non-empty URLs among the three image fields in order, so the list holds 0
        // to 3 entries; null or empty fields are skipped rather than left as gaps.
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.getImgUrl1())) imgs.add(entity.getImgUrl1());
        if (!TextUtils.isEmpty(entity.getImgUrl2())) imgs.add(entity.getImgUrl2());
        if (!TextUtils.isEmpty(entity.getImgUrl3())) imgs.add(entity.getImgUrl3());
        return imgs;

    }

    /**
     * Returns the media link label: the video text for VIDEO, a text that takes the image count
     * when there are two or three images, the single-image text for one image, and an empty string
     * for NONE.
     */
    private String getMediaPrompt(CommitBean data, int mediaType) {
        String sourceType = "";
        if (mediaType == MediaType.VIDEO) {
            // 视频
            sourceType = context.getString(R.string.c_8);
        } else if (mediaType == MediaType.IMAGE) {
            // 图片
            int size = getImgList(data).size();
            if (size > 1) {
                sourceType = context.getString(R.string.c_a, size);
            } else {
                sourceType = context.getString(R.string.c_d);
            }
        }
        return sourceType;
    }

    /**
     * @description 处理视频
     */
    private void handleVideo(BaseViewHolder helper, CommitBean entity) {
        // Reuses the row's media frame: every child except the video view is removed, and the
        // video layout is inflated into the frame only when no video view is found.
        ViewGroup contentContainer = helper.getView(R.id.singleCommit_frameLayout);
        contentContainer.setVisibility(View.VISIBLE);
        // 对可能需要复用的视图进行复用，清除视频或者recyclerView等可能会重复出现的视图
        if (contentContainer.getChildCount() > 0) {
            // The loop walks from the last child down, so each removal leaves the indices still to
            // be visited unchanged.
            for (int i = contentContainer.getChildCount() - 1; i >= 0; i--) {
                View view = contentContainer.getChildAt(i);
                if (view.getId() != R.id.view_video) {
                    contentContainer.removeView(view);
                }
            }
        }
        if (helper.getView(R.id.view_video) == null) {
            LayoutInflater.from(context).inflate(R.layout.k_w1, (ViewGroup) helper.getView(R.id.singleCommit_frameLayout), true);
        }
        ImageView iv_video_thumb = helper.getView(R.id.iv_video_thumb);
        // The thumbnail is loaded from the video URL itself; with an empty URL no load is started
        // and the view keeps its current image.
        if (!TextUtils.isEmpty(entity.getVideoUrl())) {
            ImgLoadUtil.loadImage(context, entity.getVideoUrl(), iv_video_thumb);
        }
        // The click listener checks the URL again at tap time and opens the video only when the
        // URL is non-empty.
        if (iv_video_thumb != null) {
            iv_video_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity != null && !TextUtils.isEmpty(entity.getVideoUrl())) {
                        NavigateToDetailUtil.navigateToVideo(context, entity.getVideoUrl(), "");
                    }
                }
            });
        }


    }

    // 图片大图点击
    private BaseQuickAdapter.OnItemClickListener onItemImgsClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Passes the tapped URL, its position and the grid adapter's whole list, so the
            // receiver gets both the tapped image and the others from the same comment.
            if (null != mOnElementClickListener) {
                mOnElementClickListener.onElementClick((String) adapter.getItem(position), HtmlParseData.TYPE_IMAGE, position, adapter.getData());
            }
        }
    };

    /**
     * @description 处理图片
     */
    private void handleImgs(BaseViewHolder helper, CommitBean entity) {
        ViewGroup contentContainer = helper.getView(R.id.singleCommit_frameLayout);
        contentContainer.setVisibility(View.VISIBLE);
        // 对可能需要复用的视图进行复用，清除视频或者recyclerView等可能会重复出现的视图
        if (contentContainer.getChildCount() > 0) {
            for (int i = contentContainer.getChildCount() - 1; i >= 0; i--) {
                View view = contentContainer.getChildAt(i);
                // As in handleVideo, everything except the image grid is removed, iterating
                // backwards so the indices stay valid.
                if (view.getId() != R.id.recycle_imgs) {
                    contentContainer.removeView(view);
                }
            }
        }
        if (helper.getView(R.id.recycle_imgs) == null) {
            LayoutInflater.from(context).inflate(R.layout.k_wm, (ViewGroup) helper.getView(R.id.singleCommit_frameLayout), true);
        }
        RecyclerView imgs = helper.getView(R.id.recycle_imgs);
        // A new image adapter is created on every bind, autoFit fills it with this comment's image
        // list, and the shared click listener is then attached.
        CommentImgQuickAdapter adapter = new CommentImgQuickAdapter(null);
        imgs.setAdapter(adapter);
        adapter.autoFit(imgs, getImgList(entity));
        adapter.setOnItemClickListener(onItemImgsClickListener);
    }

    /**
     * @description 处理抬头，这里有过滤和筛选
     */
    private void proxyCommentHeader(BaseViewHolder helper, final RootBean rootBean, final int index) {
        ((TextView) helper.getView(R.id.inforDetail_title)).setText(rootBean.getCommentSize() + AppUtils.getString2(R.string.j_b));
        // The current sort is written into the header's RootBean on every bind; the footer reads
        // this value in proxyFooter.
        rootBean.setArgs(isHeat ? SortType.HEAT : SortType.RECENT);
        // Keeps this header's progress bar for isSortLoading, showSortLoading and hideSortLoading;
        // a later header bind replaces it.
        sortLoading = helper.getView(R.id.progress_bar);
        final Selector sort = helper.getView(R.id.rgCommentSwitch1);
        sort.bindClickListeners();
        // Selects item 1 when isHeat is true and item 0 otherwise, without firing the item
        // listener.
        sort.setSelectItemNoAction(isHeat ? 1 : 0);
        sort.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int which) {
                // The tapped index is ignored, and each tap flips the sort; for example, HEAT
                // becomes RECENT and isHeat becomes false.
                rootBean.setArgs(rootBean.getArgs() == SortType.HEAT ? SortType.RECENT : SortType.HEAT);
                setHeat(rootBean.getArgs() == SortType.HEAT);
                // Forwards the tap to the child click listener with the selector view, which
                // getChildEventType reports as SORT_CLICK.
                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(InforCommentQuickAdapter.this, sort, index);
            }
        });
        // INVISIBLE hides the selector but keeps its space in the header.
        sort.setVisibility(View.INVISIBLE);
    }


    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSortLoading() {
        // True only after a header has been bound and while its progress bar is VISIBLE.
        return sortLoading != null && sortLoading.getVisibility() == View.VISIBLE;
    }

    public void showSortLoading() {
        if (sortLoading != null) sortLoading.setVisibility(View.VISIBLE);
    }

    public void hideSortLoading() {
        // Uses INVISIBLE rather than GONE, so the bar keeps its space.
        if (sortLoading != null) sortLoading.setVisibility(View.INVISIBLE);

    }

    /**
     * @description 媒体类型
     */
    @MediaType
    public int getMediaType(CommitBean item) {
        // A non-empty video URL gives VIDEO; otherwise any non-empty image URL gives IMAGE;
        // otherwise the result is NONE.
        return (!TextUtils.isEmpty(item.getVideoUrl())) ? MediaType.VIDEO
                : (isHasImg(item) ? MediaType.IMAGE : MediaType.NONE);
    }

    public boolean isHeat() {
        return isHeat;
    }

    public void setHeat(boolean heat) {
        // Only changes the stored flag; the selector and the RootBean args pick it up on the next
        // header bind.
        isHeat = heat;
    }

    private boolean isHasImg(CommitBean item) {
        return !TextUtils.isEmpty(item.getImgUrl1()) || !TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3());
    }

    /**
     * Values stored in RootBean args by the header and read by the footer.
     */
    public interface SortType {
        int HEAT = 0;
        int RECENT = 1;

    }

    /**
     * Codes returned by getChildEventType to tell child clicks apart.
     */
    @IntDef({ItemEvent.NONE, ItemEvent.AVATAR, ItemEvent.LIKE,
            ItemEvent.SORT_CLICK, ItemEvent.COUNT, ItemEvent.BLOCK})
    public @interface ItemEvent {
        int NONE = 0;
        int AVATAR = 6;
        int COUNT = 7;
        int LIKE = 3;
        int SORT_CLICK = 5;
        int BLOCK = 8; //拉黑
    }

    /**
     * Row types reported by the items' getItemType, each tied to a layout in the constructor.
     */
    @IntDef({ItemType.HEADER, ItemType.COMMENT, ItemType.FOOTER
    })
    public @interface ItemType {
        int HEADER = 6;
        int COMMENT = 1; // 一个评论，可能包含图片或者视频
        int FOOTER = 5;
    }

    @IntDef({MediaType.NONE, MediaType.IMAGE, MediaType.VIDEO})
    public @interface MediaType {
        int NONE = 0;
        int IMAGE = 1;
        int VIDEO = 2;
    }

    /**
     * Type codes passed to OnElementClickListener by the quoted parent's media link.
     */
    @IntDef({WebMediaType.IMAGE, WebMediaType.VIDEO})
    public @interface WebMediaType {
        int IMAGE = 2;
        int VIDEO = 3;
    }

    public void setOnElementClickListener(OnElementClickListener listener) {
        this.mOnElementClickListener = listener;
    }

    /**
     * Updates only the like icon and count of an already bound row, without rebinding. The
     * animation plays only when the comment is now liked, and views missing from the row are
     * skipped.
     */
    public void changedLike(CommitBean rootBean, BaseViewHolder helper) {
        ImageView singleCommitLike = helper.getView(R.id.singleCommit_like);
        if (null != singleCommitLike) {
            singleCommitLike.setImageResource(rootBean.isLike() ? R.drawable.e_st : R.drawable.e_sx);
            if (rootBean.isLike())
                NavigateToDetailUtil.playLikeAnimation(singleCommitLike.getContext(), singleCommitLike);
        }
        TextView singleCommitLikeCount = helper.getView(R.id.singleCommit_likeCount);
        if (null != singleCommitLikeCount) {
            singleCommitLikeCount.setText(rootBean.getLikeCount() > 0 ? CommondUtil.formatCountCompact(rootBean.getLikeCount(),context) : "");
            singleCommitLikeCount.setSelected(rootBean.isLike());
        }

    }

    public int getCommentId() {
        return commentId;
    }

    /**
     * Affects only rows bound after the call, where it decides which replies hide their quoted
     * parent.
     */
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * Context from the constructor, used for the string, color, inflation and image loading calls
     * in this adapter.
     */
    private Context context;
}
