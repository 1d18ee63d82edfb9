/*
 * Fills one row of a micro-video list from an ObriBex bean on every bind: it hands the shared
 * GestureDetector to the top layout, writes the like, comment and share counts, chooses between
 * the more menu and the share control by ownership, and shows the author's avatar, nickname and
 * follow state. convert reads the detector field on each bind, so setGestureDetector must be
 * called before rows bind; rows bound earlier keep the value they were given.
 */
package com.garneto.app1.micro_video.adapter;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.utils.StringUtils;
import com.garneto.app1.micro_video.bean.ObriBex;
import com.garneto.app1.micro_video.widget.MyRelativeLayout;

import java.util.List;

/**
 * Binds one ObriBex item: counts, owner-only controls, author info and title. Taps on the ids
 * registered at the end reach BaseQuickAdapter's child-click listener.
 */
public class ObriBexAdapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    /**
     * Shared by every row. It stays null until setGestureDetector is called, and convert passes it
     * to each row's MyRelativeLayout.
     */
    private GestureDetector gestureDetector;

    public ObriBexAdapter(@Nullable List<ObriBex> data) {
        super(R.layout.k_ef, data);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    protected void convert(BaseViewHolder holder, ObriBex bean, int position) {
        MyRelativeLayout rlTopLayout = holder.getView(R.id.rlTopLayout);
        // The null check lets a row whose layout has no rlTopLayout bind without failing.
        if (rlTopLayout != null) {
            rlTopLayout.setGestureDetector(gestureDetector);
        }
        ImageView ivLike = holder.getView(R.id.ivLike);
        TextView tvLikeCount = holder.getView(R.id.tvLikeCount);
        TextView tvCommentCount = holder.getView(R.id.tvCommentCount);
        LinearLayout llShare = holder.getView(R.id.llShare);
        TextView tvShareCount = holder.getView(R.id.tvShareCount);

        ImageView ivMore = holder.getView(R.id.ivMore);

        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        TextView tvNickname = holder.getView(R.id.tvNickname);
        FollowLayout followLayout = holder.getView(R.id.follow_attention); // 关注
        // Set again on each bind because holders are recycled between items.
        followLayout.setTextTheme(2);

        TextView tvVideoTitle = holder.getView(R.id.tvVideoTitle);

        DKVideoView dkVideoView = holder.getView(R.id.dkVideoView);
        dkVideoView.getVideoBgView();

        ivLike.setSelected(bean.isLike());
        // A count goes through formatCount only when it parses to more than zero. Zero or a
        // negative value shows a fixed string resource instead, and the comment and share counts
        // below follow the same rule with their own strings.
        if (StringParser.toInt(bean.getLikeCount()) > 0) {
            tvLikeCount.setText(StringUtils.formatCount(bean.getLikeCount()));
        } else {
            tvLikeCount.setText(AppUtils.getString(R.string.f_n));
        }
        if (StringParser.toInt(bean.getCommentCount()) > 0) {
            tvCommentCount.setText(StringUtils.formatCount(bean.getCommentCount()));
        } else {
            tvCommentCount.setText(AppUtils.getString(R.string.l_3));
        }
        if (StringParser.toInt(bean.getSharesCount()) > 0) {
            tvShareCount.setText(StringUtils.formatCount(bean.getSharesCount()));
        } else {
            tvShareCount.setText(AppUtils.getString(R.string.l_a));
        }

        // The video's owner gets the more menu and no share control, and anyone else gets the
        // reverse. Both branches set both views, so a recycled row never keeps the other state.
        if (NavigateToDetailUtil.isCurrentUser(bean.getUserId())) {
            ivMore.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
        } else {
            llShare.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        }

        // getUser() is dereferenced three times here, so every bean bound by this adapter needs a
        // non-null user.
        ImgLoadUtil.loadAvatar(mContext, bean.getUser().getHeadImgUrl(), ivAvatar);
        tvNickname.setText(bean.getUser().getNickname());
        followLayout.setSelected(bean.getUser().isAttentionStatus());

        tvVideoTitle.setText(bean.getTitle());
        holder.addOnClickListener(R.id.ivComment, R.id.ivShare, R.id.ivMore, R.id.ivAvatar, R.id.tvNickname, R.id.ivLike, R.id.follow_attention);
    }
}
