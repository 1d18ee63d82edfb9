/*
 * Drives a mixed community feed in which each MultiItemEntity picks its layout by item type: 0 for
 * a horizontal strip of hot circles, 1 for a best-post banner and 2 for a full post. convert
 * checks both the type and the concrete class before binding, so an item whose type and class
 * disagree is left unbound. Post rows route taps three ways. Registered child view ids go to the
 * base adapter's item-child click callback. Player and vote taps go to listeners set on this
 * adapter. Title, image and best-post taps open screens directly. Admin mode and the listeners are
 * plain fields read during binding.
 */
package com.garneto.app1.information.ui.community;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.circle.ui.activity.CircleDetailActivity;
import com.garneto.app1.circle.ui.adapter.CircleHotAdapter;
import com.garneto.app1.common.data.bean.Vote;
import com.garneto.app1.common.data.bean.VoteItem;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.common.widget.textview.StatusType;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.ui.community.data.CommunityBestPostList;
import com.garneto.app1.information.ui.community.data.CommunityHotCircle;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.BestPostsItemView;
import com.garneto.app1.information.widget.CommunityContentView;
import com.garneto.app1.information.widget.OnVoteItemClickListener;
import com.garneto.app1.information.widget.VoteLayout;

import java.util.List;

/**
 * desc   : 热门圈子适配器
 **/

public class CommunityHotAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types returned by getItemType; the constructor ties each one to its own layout.
     */
    private static final int TYPE_LEVEL_0 = 0;
    private static final int TYPE_LEVEL_1 = 1;
    private static final int TYPE_LEVEL_2 = 2;


    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;
    private OnVoteItemClickListener<CommunityPost> voteListener;
    /**
     * Read only in bindPostContent, so a change affects rows bound afterwards, not rows already on
     * screen.
     */
    private boolean isCommunityAdmin = false;

    /**
     * Receives the adapter position of a post whose video player area was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemClick(int position);
    }

    private final int leftV = 1;

    public CommunityHotAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.k_y6);
        addItemType(TYPE_LEVEL_1, R.layout.k_wo);
        addItemType(TYPE_LEVEL_2, R.layout.k_w3);
    }

    /**
     * 一级标题内容
     *
     * @param helper
     * @param item
     */
    private void bindHotCircles(BaseViewHolder helper, List<CircleHotItemBean> item) {
        // Each bind of this row creates a new layout manager and CircleHotAdapter, replacing
        // whatever a recycled holder held; tapping a circle opens its detail screen by the
        // circle's id.
        RecyclerView rvHotCircles = helper.getView(R.id.rvHotCircles);
        rvHotCircles.setLayoutManager(
                RecyclerViewLayoutManagerUtil.createSmoothHorizontalLayoutManager(mContext));
        CircleHotAdapter circleHotAdapter = new CircleHotAdapter(item);
        rvHotCircles.setAdapter(circleHotAdapter);
        circleHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            CircleDetailActivity.launch(mContext, circleHotAdapter.getData().get(position).id);
        });

        View leftView = helper.getView(R.id.v_left);
        View rightView = helper.getView(R.id.v_right);

        // v_left and v_right change only when a scroll comes to rest, so until the first scroll
        // they keep the visibility the layout gives them. A first child at position 0 hides
        // v_left, and a last child at the final adapter position hides v_right.
        rvHotCircles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //SCROLL_STATE_IDLE表示当前recycleView不是处于滑动状态
                    int firstVisibleItem = rvHotCircles.getChildLayoutPosition(rvHotCircles.getChildAt(0));
                    int lastVisibleItem = rvHotCircles.getChildLayoutPosition(rvHotCircles.getChildAt(rvHotCircles.getChildCount() - 1));
                    if (firstVisibleItem == 0) {
                        //判断是否滑到第一个item，是的话，左边的view设置为不显示
                        leftView.setVisibility(View.GONE);
                    } else {
                        //如果不是在第一个，左边的view设置为显示
                        leftView.setVisibility(View.VISIBLE);
                    }
                    if (lastVisibleItem == rvHotCircles.getAdapter().getItemCount() - 1) {

                        //判断是否滑到最后一个，是的话，右边的view设置不显示
                        rightView.setVisibility(View.GONE);
                    } else {
                        //如果不是在最后一个，右边的view设置为显示
                        rightView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 二级标题内容
     *
     * @param helper
     * @param item
     */
    private void bindBestPost(BaseViewHolder helper, CommunityBestPostList item) {
        // Hands the best posts to the banner view; a tap that supplies a non-null post opens its
        // topic detail, with the int id turned into the string that screen takes.
        BestPostsItemView bestPostsItemView = helper.getView(R.id.bpivBest);
        bestPostsItemView.setBannerData(item.getBestPosts());
        bestPostsItemView.setOnItemClickListener((view, position) -> {
            if (view != null) {
                //点击进详情
                TopicDetailActivity.start(mContext, view.id + "");
            }
        });
    }

    protected void bindPostContent(final BaseViewHolder holder, final CommunityPost item, final int pos) {
        CommunityContentView communityContent = holder.getView(R.id.communityContent);
        // Tapping the title's full-text or collapse control opens the post's detail screen with
        // item.id.
        ExpandableTextView expandableTextView = (ExpandableTextView) communityContent.findViewById(R.id.tvTitle);

        //全文/收起监听
        expandableTextView.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType mStatus) {
                TopicDetailActivity.start(mContext, item.id);
            }
        }, false);

        // An image tap opens the preview at the tapped index, with the post's image list and share
        // text; it is ignored when the list is null or empty.
        communityContent.setOnFaceClickListener(new OnFaceClickListener() {
            @Override
            public void onFaceClick(int position) {
                List<String> imgLists = item.getPostImgLists();
                if (imgLists != null && !imgLists.isEmpty()) {
                    NavigateToDetailUtil.navigateToImagePreview(mContext, imgLists, position, ShareTextUitl.truncateShareText(item.content), item.webShareUrl, item.content, item.webShareUrl, item.id, "2");
                }
            }
        });

        //设置子控件的点击事件，注意id
        holder.addOnClickListener(
                R.id.iv_user_head_info,
                R.id.tv_name_info,
                R.id.ivShowBlock,
                R.id.avatar_comment,
                R.id.tv_name_comment,
                R.id.tv_attention,
                R.id.rlComment,
                R.id.rlLike,
                R.id.rlShare,
                R.id.circleTag
        );

        //播放器点击监听
        if (communityContent.getPlayerContainer() != null) {
            // Player taps bypass the child-click mechanism and go to OnPlayItemChildClickListener
            // with the position captured at bind time; nothing happens if no listener is set or
            // the content view has no player container.
            communityContent.getPlayerContainer().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayItemClick(pos);
                    }
                }
            });
        }
        //播放器列表模式
        communityContent.bindPost(item);
        //跳转到详情
        holder.itemView.setTag(holder);

        //信息组件设置item点击事件
        if (communityContent.getNewsPrepareView() != null) {
            // In simple mode, a tap on the news preview is turned into a click on the whole row,
            // so it follows whatever click listener the row view has.
            communityContent.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.itemView.performClick();
                }
            });
        }
        //投票item事件
        if (communityContent.getVoteView() != null) {
            // Vote taps are passed on with the CommunityPost in place of the Vote object the vote
            // view supplies, so the listener can tell which post was voted on.
            communityContent.getVoteView().setOnItemClickListener(new OnVoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout vView, Vote vVote, VoteItem voteItem) {
                    if (voteListener != null) {
                        voteListener.onVoteItemClick(vView, item, voteItem);
                    }
                }
            });
        }
        // The block icon shows only in admin mode; when hidden, setVisible keeps its space in the
        // layout.
        holder.setVisible(R.id.ivShowBlock, isCommunityAdmin);
    }

    //圈子管理员屏蔽帖子权限
    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> onVoteItemClickListener) {
        this.voteListener = onVoteItemClickListener;
    }

    /**
     * 二级方式刷新列表,此方式不适合细粒度更新
     * 需要的话直接notify对应的item
     *
     * @param communityPost
     */
    @Deprecated
    public void updateItem(CommunityPost communityPost) {
        // Copies isAttention from the given post onto every loaded post with the same userId, so
        // following one author marks all of that author's posts. It then redraws the whole list,
        // which rebinds each visible row.
        for (int i = 0; i < getItemCount(); i++) {
            // Only CommunityPost rows are compared; circle and best-post rows are skipped.
            if (getItem(i) != null && getItem(i) instanceof CommunityPost) {
                CommunityPost communityPost2 = (CommunityPost) getItem(i);
                if (communityPost2.userId.equals(communityPost.userId)) {
                    if (communityPost2.isAttention != communityPost.isAttention) {
                        communityPost2.isAttention = communityPost.isAttention;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int pos) {
        // Dispatch checks the concrete class as well as the type, so a type-1 CommunityBestPost,
        // for example, is not bound here, because it is not a CommunityBestPostList.
        int type = item.getItemType();
        switch (type) {
            case TYPE_LEVEL_0:
                if (item instanceof CommunityHotCircle) {
                    bindHotCircles(helper, ((CommunityHotCircle) item).getHotCircleList());
                }
                break;
            // The literal 1 has the same value as TYPE_LEVEL_1.
            case 1:
                if (item instanceof CommunityBestPostList) {
                    bindBestPost(helper, (CommunityBestPostList) item);
                }
                break;
            case TYPE_LEVEL_2:
                if (item instanceof CommunityPost) {
                    bindPostContent(helper, (CommunityPost) item, pos);
                }
                break;
            default:
                break;
        }

    }
}
