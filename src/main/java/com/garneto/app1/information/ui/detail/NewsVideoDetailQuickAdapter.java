/*
 * Binds the rows of a news detail list in a RecyclerView: related news rows, a comment sort
 * header, single comments with optional images or video, and a footer status row, each chosen by
 * its item type code. convert sends each bound item to one proxy method by that code and casts it
 * to the matching bean. The host updates shared state on the adapter: the heat-sort flag, the
 * related-news count and the has-more flag. The adapter also keeps the sort progress bar from the
 * last bound header. Partial updates for likes and reply counts change the bean first, then patch
 * the on-screen views found by position without a full rebind.
 */
package com.garneto.app1.information.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.webview.HtmlParseData;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.ArticleBean;
import com.garneto.app1.information.data.CommentRootBean;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.data.RootBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.widget.FlowTagLayout;
import com.garneto.app1.information.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情Adapter
 */
public class NewsVideoDetailQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private FlowTagLayout.OnTagClickListener mOnTagClickListener;

    /**
     * Receives taps on comment images; while it is null, image taps do nothing.
     */
    private OnElementClickListener mOnElementClickListener;

    private OnShareOrLikeClickListener mOnShareOrLikeClickListener;

    /**
     * 是否有下一页
     */
    private boolean hasMore = false;

    /**
     * Used to inflate media layouts, format counts and open the video screen; the row binders also
     * use the base adapter's mContext.
     */
    private Context context;

    /**
     * True means heat sort order. It is read when the comment header binds and toggled by the
     * selector there.
     */
    private boolean isHeat = true;

    /**
     * Number of related news rows; while it is zero, every related row keeps its divider.
     */
    private int newsSize = 0;

    /**
     * Registers one layout per item type code. convert branches on the same codes, so the two must
     * be changed together.
     */
    public NewsVideoDetailQuickAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        //新闻头部
        addItemType(2, R.layout.k_wh);
        //相关新闻
        addItemType(0, R.layout.k_ea);
        //评论区Selector
        addItemType(6, R.layout.k_my);
        // 评论项目.
        addItemType(1, R.layout.k_wt);
        //评论底部
        addItemType(5, R.layout.k_yl);
    }

    /**
     * Copies a comment's like state and count from the bean into a holder that is already bound,
     * without any notify call. The like animation plays only when the bean is liked, and a count
     * of zero or less leaves the text empty instead of showing 0.
     */
    public void changedLike(CommitBean commitBean, BaseViewHolder holder) {
        ImageView likeImageView = holder.getView(R.id.singleCommit_like);
        if (likeImageView != null) {
            likeImageView.setImageResource(
                    commitBean.isLike() ? R.drawable.e_st : R.drawable.e_sx);
            if (commitBean.isLike()) {
                NavigateToDetailUtil.playLikeAnimation(likeImageView.getContext(), likeImageView);
            }
        }
        TextView likeCountText = holder.getView(R.id.singleCommit_likeCount);
        if (likeCountText != null) {
            int likeCount = commitBean.getLikeCount();
            likeCountText.setText(likeCount > 0 ? CommondUtil.formatCountCompact(likeCount, context) : "");
            likeCountText.setSelected(commitBean.isLike());
        }
    }

    /**
     * Moves an article item's like count by one in the given direction, sets its liked flag, then
     * rebinds that row. The previous flag is not read, so callers must pass only real changes.
     * Items that are not ArticleBean are ignored, and any exception is printed and swallowed.
     */
    public void changedLike(boolean isLike, int position) {
        try {
            MultiItemEntity entity = getItem(position);
            if (entity instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) entity;
                if (articleBean != null) {
                    articleBean.setLikeCount(articleBean.getLikeCount() + (isLike ? 1 : -1));
                    articleBean.setLike(isLike);

                    notifyItemChanged(position);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a tapped child view to an event code for the host: avatar or nickname 6, replies area
     * 7, like icon 3, sort selector 5, block icon 8, and any other view 0.
     */
    public int getChildEventType(View view) {
        int viewId = view.getId();
        if (viewId == R.id.singleCommit_photo || viewId == R.id.singleCommit_commiter){
            return 6;
        } else if (viewId == R.id.singleCommit_countLayout) {
            return 7;
        } else if (viewId == R.id.singleCommit_like) {
            return 3;
        } else if (viewId == R.id.rgCommentSwitch1) {
            return 5;
        } else if (viewId == R.id.ivBlock) {
            return 8;
        }
        return 0;
    }

    /**
     * Collects the non-empty image URLs of a comment in slot order and skips gaps; for example, if
     * only slots 1 and 3 are set, the list has two entries.
     */
    public List<String> getImgList(CommitBean item) {
        List<String> imgList = new ArrayList<>();
        String img1Url = item.getImgUrl1();
        if (!TextUtils.isEmpty(img1Url)) imgList.add(img1Url);
        String img2Url = item.getImgUrl2();
        if (!TextUtils.isEmpty(img2Url)) imgList.add(img2Url);
        String img3Url = item.getImgUrl3();
        if (!TextUtils.isEmpty(img3Url)) imgList.add(img3Url);
        return imgList;
    }

    /**
     * Video takes priority: a comment with both a video URL and images returns 2, so its images
     * are not shown.
     */
    public int getMediaType(CommitBean item) {
        if (!TextUtils.isEmpty(item.getVideoUrl())) { //视频
            return 2;
        } else if (isHasImg(item)) {  //多图
            return 1;
        } else {
            //无媒体内容
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, int position) {
        // The cast in each branch relies on the item's class matching its type code.
        int type = item.getItemType();
        if (type == 0) { //相关新闻
            proxyNews(holder, (ArticleBean) item, position);
        } else if (type == 1) {  // 普通的评论条
            proxyComment(holder, (CommitBean) item, position);
        } else if (type == 2) {
            proxyNewsHeader(holder, (ArticleBean) item, position);
        } else if (type == 6) {
            proxyCommentHeader(holder, (CommentRootBean) item, position);
        } else if (type == 5) {
            proxyFooter(holder, (RootBean) item, position);
        }

        // Both branches set bottomMargin to 0, so a recycled row never keeps a margin, whatever
        // hasMore is.
        if (hasMore()) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = 0;
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = 0;
        }
    }

    /**
     * Progress bar of the most recently bound comment header that shows its selector. While it is
     * null, the show and hide methods do nothing and isSortLoading returns false.
     */
    private ProgressBar sortLoading;

    /**
     * Resource id of the comment video view, for callers that look it up in a row.
     */
    public int getVideoViewId() {
        return R.id.item_comment_video;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Shows the comment's images in a RecyclerView inside the media frame. Children are removed
     * from the last index down so each removal does not shift the ones still to visit. Only the
     * image list survives, which clears a video view left by a recycled row. The image layout is
     * inflated only when it is absent, and a new image adapter is attached on each bind.
     */
    private void handleImgs(BaseViewHolder holder, CommitBean item) {
        ViewGroup singleCommitLayout = holder.getView(R.id.singleCommit_frameLayout);
        singleCommitLayout.setVisibility(View.VISIBLE);
        if (singleCommitLayout.getChildCount() > 0) {
            for (int i = singleCommitLayout.getChildCount() - 1; i >= 0; i--) {
                View child = singleCommitLayout.getChildAt(i);
                if (child.getId() == R.id.recycle_imgs) {
                    continue;
                }
                singleCommitLayout.removeView(child);
            }
        }

        if (holder.getView(R.id.recycle_imgs) == null) {
            LayoutInflater.from(context).inflate(R.layout.k_wm, holder.getView(R.id.singleCommit_frameLayout), true);
        }

        RecyclerView recyclerView = holder.getView(R.id.recycle_imgs);
        CommentImgQuickAdapter adapter = new CommentImgQuickAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.autoFit(recyclerView, getImgList(item));
        adapter.setOnItemClickListener(onItemImgsClickListener);
    }

    /**
     * Forwards an image tap with its URL, the item click type, its index and the full URL list.
     */
    private BaseQuickAdapter.OnItemClickListener onItemImgsClickListener = (adapter, view, position) -> {
        if (mOnElementClickListener != null) {
            mOnElementClickListener.onElementClick((String) adapter.getItem(position), HtmlParseData.CLICK_TYPE_ITEM, position, adapter.getData());
        }
    };



    /**
     * Reuses the frame the same way as handleImgs, but keeps the video view. When there is no
     * cover, the thumbnail is cleared so a recycled row does not show another comment's image. A
     * tap opens the video only when the URL is non-empty.
     */
    private void handleVideo(BaseViewHolder holder, CommitBean item) {
        ViewGroup singleCommitLayout = holder.getView(R.id.singleCommit_frameLayout);
        singleCommitLayout.setVisibility(View.VISIBLE);
        if (singleCommitLayout.getChildCount() > 0) {
            for (int i = singleCommitLayout.getChildCount() - 1; i >= 0; i--) {
                View child = singleCommitLayout.getChildAt(i);
                if (child.getId() == R.id.view_video) {
                    continue;
                }
                singleCommitLayout.removeView(child);
            }
        }
        if (holder.getView(R.id.view_video) == null) {
            LayoutInflater.from(context).inflate(R.layout.k_w1, holder.getView(R.id.singleCommit_frameLayout), true);
        }
        ImageView thumb = holder.getView(R.id.iv_video_thumb);
        if (!TextUtils.isEmpty(item.getVideoCoverUrl())) {
            ImgLoadUtil.loadImage(context, item.getVideoCoverUrl(), thumb);
        } else if (null != thumb) {
            thumb.setImageDrawable(null);
        }
        if (null != thumb) {
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != item && !TextUtils.isEmpty(item.getVideoUrl())) {
                        NavigateToDetailUtil.navigateToVideo(context, item.getVideoUrl(), "");
                    }
                }
            });
        }
    }

    /**
     * True when any of the three image slots holds a non-empty URL.
     */
    private boolean isHasImg(CommitBean item) {
        return !TextUtils.isEmpty(item.getImgUrl1()) || !TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3());
    }

    /**
     * Binds one comment: avatar, name, time, like state and count, text, reply count, block icon
     * and media. It also registers the clickable children whose codes getChildEventType returns.
     */
    private void proxyComment(BaseViewHolder holder, CommitBean item, final int position) {
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), holder.getView(R.id.singleCommit_photo));
        holder.setText(R.id.singleCommit_commiter, item.getNickName());
        TimerTextView timeText = holder.getView(R.id.singleCommit_time);  //时间转换
        timeText.setDefiniteTime(item.getCreatedTime());


        holder.setImageResource(R.id.singleCommit_like, item.isLike() ? R.drawable.e_st : R.drawable.e_sx);
        TextView likeCountText = holder.getView(R.id.singleCommit_likeCount);

        int likeCount = item.getLikeCount();
        likeCountText.setText(likeCount > 0 ? CommondUtil.formatCountCompact(likeCount, context) : "");
        likeCountText.setSelected(item.isLike());

        String content = CommondUtil.nullToEmpty(item.getContent());
        boolean showText = content.length() > 0;
        if (showText) holder.setText(R.id.singleCommit_text, content);
        // setGone hides the text view when the comment has no content, so an empty body takes no
        // space.
        holder.setGone(R.id.singleCommit_text, showText);

        // The replies row appears only when there are child comments, with the formatted count
        // placed between two string parts.
        boolean showLike = item.getSonNum() > 0;
        if (showLike) holder.setText(R.id.singleCommit_count, AppUtils.getString2(R.string.q_0) + CommondUtil.formatCountWithUnit(item.getSonNum(), context) + AppUtils.getString2(R.string.q_i));
        holder.setGone(R.id.singleCommit_countLayout, showLike);
        // The block icon is hidden on the current user's own comments.
        holder.getView(R.id.ivBlock).setVisibility(NavigateToDetailUtil.isSelf(item.getUserId())?View.GONE:View.VISIBLE);

        holder.addOnClickListener(R.id.singleCommit_like, R.id.singleCommit_countLayout,R.id.singleCommit_photo, R.id.singleCommit_commiter,R.id.ivBlock);
        int type = getMediaType(item);
        if (type == 2) {
            handleVideo(holder, item);
        } else if (type == 1) {
            handleImgs(holder, item);
        } else {
            holder.getView(R.id.singleCommit_frameLayout).setVisibility(View.GONE);
        }
        View t = holder.getView(R.id.singleCommit_bottomLine);
        View t1 = holder.getView(R.id.singleCommit_bottomLine2);
        // Marks one comment as the last one by comparing its position with the item count minus
        // two, minus the header and footer view counts. For example, 12 items with no header or
        // footer views give 10, so only position 10 shows the second bottom line and hides the
        // first.
        int count=getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount();
        if (position ==  count) {
            t.setVisibility(View.GONE);
            t1.setVisibility(View.VISIBLE);
        }else{

            t1.setVisibility(View.GONE);
            t.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the comment sort header. When selection is hidden the method returns early, so
     * sortLoading is not taken from this header. Otherwise the bean's args mirrors the adapter
     * flag (0 for heat, 1 otherwise). The selector is set without firing its listener, to index 1
     * for heat and 0 otherwise.
     */
    private void proxyCommentHeader(BaseViewHolder holder, CommentRootBean item, final int position) {
        final Selector selector = holder.getView(R.id.rgCommentSwitch1);
        selector.setVisibility(item.isSelectionShow() ? View.VISIBLE : View.GONE);
        if (!item.isSelectionShow()) {
            return;
        }

        if (item.getCommentCount() > 0) {
            TextView titleText = holder.getView(R.id.inforDetail_title);
            titleText.setText(AppUtils.getString2(R.string.z_a) + CommondUtil.formatCountShort(item.getCommentCount(), context));
        }

        sortLoading = holder.getView(R.id.progress_bar);
        item.setArgs(isHeat ? 0 : 1);
        selector.bindClickListeners();
        selector.setSelectItemNoAction(isHeat ? 1 : 0);
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                // Every tap flips the order whatever index was tapped and updates the adapter flag
                // to match. It then reports the selector as a child click, which getChildEventType
                // maps to 5.
                item.setArgs(item.getArgs() == 0 ? 1 : 0);

                setHeat(item.getArgs()==0);

                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(NewsVideoDetailQuickAdapter.this, selector, position);
                }

            }
        });
    }

    /**
     * Footer state comes from args: 0 shows the no-comment text, 1 shows the finished text, and
     * any other value hides both.
     */
    private void proxyFooter(BaseViewHolder holder, RootBean idem, final int position) {
        TextView tvFinish=holder.getView(R.id.tvFinish);
        TextView noCommentTxt=holder.getView(R.id.tvNoComment);
        if(idem.getArgs()==0){
            tvFinish.setVisibility(View.GONE);
            noCommentTxt.setVisibility(View.VISIBLE);
        }else if(idem.getArgs()==1){
            tvFinish.setVisibility(View.VISIBLE);
            noCommentTxt.setVisibility(View.GONE);
        }else{
            tvFinish.setVisibility(View.GONE);
            noCommentTxt.setVisibility(View.GONE);
        }
    }

    private void proxyNewsHeader(BaseViewHolder holder, ArticleBean item, final int position) {

    }

    /**
     * Binds a related news row; the play icon appears only when the article's media type is
     * positive.
     */
    private void proxyNews(BaseViewHolder holder, ArticleBean item, final int position) {
        TextView newsTitle = holder.getView(R.id.relativeNews_title);
        newsTitle.setText(item.getTitle());

        ImageView imageView = holder.getView(R.id.relativeNews_img);
        ImgLoadUtil.loadImageWithSkinPlaceholderB(mContext, item.getImgUrl(), imageView);

        holder.getView(R.id.relativeNews_play).setVisibility(item.getMediaType()>0 ? View.VISIBLE : View.GONE);
        // 最后一条相关新闻不显示分隔线
        if(newsSize>0&& position== newsSize - 1){
            holder.getView(R.id.view_line_info).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view_line_info).setVisibility(View.VISIBLE);
        }
    }

    public boolean isHeat() {
        return isHeat;
    }

    /**
     * True only when a header's progress bar has been kept and is currently visible.
     */
    public boolean isSortLoading() {
        return null != sortLoading && View.VISIBLE == sortLoading.getVisibility();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the header keeps its layout when the spinner is hidden.
     */
    public void hideSortLoading() {
        if (null != sortLoading) sortLoading.setVisibility(View.INVISIBLE);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Changes only the flag; the header picks it up the next time it binds.
     */
    public void setHeat(boolean heat) {
        isHeat = heat;
    }

    /**
     * Must equal the number of related news rows, or the last one will not hide its divider.
     */
    public void setNewsSize(int newsSize) {
        this.newsSize = newsSize;
    }

    public void setOnElementClickListener(OnElementClickListener mOnElementClickListener) {
        this.mOnElementClickListener = mOnElementClickListener;
    }

    public void setOnShareOrLikeClickListener(OnShareOrLikeClickListener mOnShareOrLikeClickListener) {
        this.mOnShareOrLikeClickListener = mOnShareOrLikeClickListener;
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

    public void showSortLoading() {
        if (null != sortLoading) sortLoading.setVisibility(View.VISIBLE);
    }
    /**
     * 更新某一条评论下的子评论数量
     *
     * @param position
     */
    public void updateCommentCount(int position, int commentCount) {
        // The bean is updated first so that a later full rebind shows the same count as the patch
        // below.
        MultiItemEntity multiItemEntity = getItem(position);
        if (multiItemEntity != null && multiItemEntity instanceof CommitBean) {
            ((CommitBean)multiItemEntity).setSonNum(commentCount);
        }
        // Adapter positions include header views, so the header count is added before the visible
        // row is looked up. When that row is not on screen, only the bean changes.
        View repliesLayout = getViewByPosition(position + getHeaderLayoutCount(), R.id.singleCommit_countLayout);
        if (null != repliesLayout) {
            boolean showLike = commentCount > 0;
            if (showLike)
                ((TextView) repliesLayout.findViewById(R.id.singleCommit_count)).setText("共" + CommondUtil.formatCountWithUnit(commentCount, context) + AppUtils.getString2(R.string.q_i));
            repliesLayout.setVisibility(showLike ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 局部更新likecount
     *
     * @param position
     * @param isLike
     */
    public void updateCommentLike(int position, boolean isLike) {
        try {

            MultiItemEntity multiItemEntity = getItem(position);
            if (multiItemEntity != null && multiItemEntity instanceof CommitBean) {
                // Acts only on a change from not liked to liked; an unlike or a repeated like
                // leaves the bean and the views unchanged.
                if (isLike && !((CommitBean) multiItemEntity).isLike()) {
                    ((CommitBean) multiItemEntity).setLike(isLike);
                    //先更新likeCount
                    int likeCount = ((CommitBean) multiItemEntity).getLikeCount();
                    ((CommitBean) multiItemEntity).setLikeCount(likeCount+1);
                    // Views are looked up by adapter position with header views included. Any
                    // exception raised here is printed and swallowed by the catch below.
                    ImageView likeImgView = (ImageView) getViewByPosition(position + getHeaderLayoutCount(), R.id.singleCommit_like);

                    TextView likeCountText = (TextView) getViewByPosition(position + getHeaderLayoutCount(), R.id.singleCommit_likeCount);

                    likeImgView.setImageResource(isLike ? R.drawable.e_st : R.drawable.e_sx);
                    if (null != likeCountText) {

                        int likeCount1 = ((CommitBean) multiItemEntity).getLikeCount();
                        likeCountText.setText(likeCount1 > 0 ? CommondUtil.formatCountCompact(likeCount1, context) : "");
                        likeCountText.setSelected(isLike);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
