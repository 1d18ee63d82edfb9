/*
 * Binds community posts into rows. convert calls bindPostContent and then setAuditStatus, and
 * subclasses may override either one. bindPostContent wires the content view: expand and collapse
 * taps and simple-mode taps become the row's item click, face taps open the image detail, vote
 * taps are passed with the whole post to the listener set through setOnVoteItemClickListener, and
 * several child views are registered for item-child clicks. Whether the block button shows depends
 * on isSelf and on the flag set by setCommunityAdmin.
 */
package com.garneto.app1.information.ui.personal.adapter.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.data.bean.Vote;
import com.garneto.app1.common.data.bean.VoteItem;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.common.widget.textview.StatusType;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.CommunityContentView;
import com.garneto.app1.information.widget.OnVoteItemClickListener;
import com.garneto.app1.information.widget.VoteLayout;

import java.util.List;

public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    /**
     * While null, vote taps are ignored.
     */
    private OnVoteItemClickListener<CommunityPost> voteListener;

    private Context context;

    public PostReleaseAdapter(Context context, @Nullable List<CommunityPost> data) {
        super(R.layout.item_community_post, data);
        this.context = context;
    }

    /**
     * Lets a subclass supply its own layout, which must hold the same view ids that
     * bindPostContent and setAuditStatus look up.
     */
    public PostReleaseAdapter(Context context, int layoutResId, @Nullable List<CommunityPost> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Binding is skipped if either the view or the post is null.
     */
    protected void bindData(CommunityContentView contentView, CommunityPost item) {
        if (contentView != null && item != null) {
            contentView.bindPost(item);
        }
    }

    /**
     * Every bind sets new listeners that capture this item, holder and position, replacing those
     * left from the previous post on a recycled holder.
     */
    protected void bindPostContent(BaseViewHolder helper, CommunityPost item, int position) {
        CommunityContentView contentView = helper.getView(com.garneto.app1.information.R.id.communityContent);

        // The cast requires an ExpandableTextView with id tvTitle inside the content view.
        ExpandableTextView expandableTextView = (ExpandableTextView) contentView.findViewById(R.id.tvTitle);
        expandableTextView.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onExpandOrContractClick(StatusType statusType) {
                if (item != null) {
                    // An exception from the item click listener is caught and printed, so an
                    // expand tap cannot crash the list.
                    try {
                        if (getOnItemClickListener() != null)
                            getOnItemClickListener().onItemClick(PostReleaseAdapter.this, helper.itemView, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);

        contentView.setOnFaceClickListener(new OnFaceClickListener() {
            @Override
            public void onFaceClick(int pos) {
                final List<String> imgs = item.getPostImgLists();
                // A post with no images ignores face taps; otherwise pos, the tapped image index,
                // is passed on to the detail screen.
                if (imgs == null || imgs.isEmpty()) {
                    return;
                }

                // Only the share text is shortened; the full content and the web share URL are
                // passed as well.
                String shareText = ShareTextUitl.truncateShareText(item.getContent());
                NavigateToDetailUtil.navigateToDetail(mContext, imgs, pos, shareText, item.getWebShareUrl(), item.getContent(), item.getWebShareUrl(),
                        item.id, "2");
            }
        });

        contentView.getPlayerContainer();
        bindData(contentView, item);

        // The holder is stored as the row view's tag, so it can be reached from the view alone.
        helper.itemView.setTag(helper);
        if (contentView.getNewsPrepareView() != null) {
            contentView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Simple-mode taps go through the row's own click handling, the same path a
                    // tap on the row takes.
                    helper.itemView.performClick();
                }
            });
        }

        if (contentView.getVoteView() != null) {
            contentView.getVoteView().setOnItemClickListener(new OnVoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout voteLayout, Vote vote, VoteItem voteItem) {
                    if (voteListener != null) {
                        // The post is passed instead of the Vote, so the listener gets the whole
                        // CommunityPost.
                        voteListener.onVoteItemClick(voteLayout, item, voteItem);
                    }

                }
            });
        }


        boolean self = isSelf(item.getUserId());
        // The block button is hidden on your own posts; on others' posts it shows only when
        // isCommunityAdmin is true.
        if (self) {
            helper.setVisible(R.id.ivShowBlock, false);
        } else {
            helper.setVisible(R.id.ivShowBlock, isCommunityAdmin);
        }

        // Taps on these ids go to the item-child click listener along with this row's position.
        helper.addOnClickListener(R.id.iv_user_head_info
                , R.id.tv_name_info
                , R.id.tv_date_info
                , R.id.ivShowBlock
                , R.id.rlLike
                , R.id.rlShare
                , R.id.player_container
                , R.id.rlComment
        );
    }

    /**
     * Formats the publish time to minute precision; subclasses may override it.
     */
    protected String formatDate(String publishtime) {
        return TimeUtil.formatTime(publishtime, "yyyy-MM-dd HH:mm");
    }

    public Context getContext() {
        return context;
    }

    /**
     * Defaults to false, so the block button stays hidden on others' posts until
     * setCommunityAdmin(true) is called.
     */
    private boolean isCommunityAdmin = false;

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> listener) {
        voteListener = listener;
    }

    /**
     * Returns false for an empty owner id or a uid of 0. Otherwise it compares the uid's decimal
     * text exactly with the owner id, so "0123" does not match 123.
     */
    protected boolean isSelf(String ownerUserId) {
        if (TextUtils.isEmpty(ownerUserId)) {
            return false;
        }

        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        }

        return String.valueOf(uid).equals(ownerUserId);
    }

    /**
     * Only your own posts with status "0", "1" or "2" show the badge, each with its own
     * background; any other status, or another user's post, hides it. There is no null check here,
     * so the layout must contain tv_audit.
     */
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int position) {
        TextView tv_audit = helper.getView(R.id.tv_audit);
        if (isSelf(item.getUserId())) {
            tv_audit.setVisibility(View.VISIBLE);
            String status = item.getReviewStatus();
            if ("0".equals(status)) {
                tv_audit.setBackgroundResource(R.drawable.bg_audit_status_0);
            } else if ("2".equals(status)) {
                tv_audit.setBackgroundResource(R.drawable.bg_audit_status_2);
            } else if ("1".equals(status)) {
                tv_audit.setBackgroundResource(R.drawable.bg_audit_status_1);
            } else {
                tv_audit.setVisibility(View.GONE);
            }
        } else {
            tv_audit.setVisibility(View.GONE);
        }
    }

    /**
     * Content is bound first, then the audit badge.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        bindPostContent(helper, item, position);
        setAuditStatus(helper, item, position);
    }

    /**
     * Nothing is redrawn here; the new value applies to rows as they are bound next.
     */
    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }
}
