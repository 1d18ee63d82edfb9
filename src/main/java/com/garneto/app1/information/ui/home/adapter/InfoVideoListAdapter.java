/*
 * Binds each news item to a video row in a RecyclerView list. convert skips placeholder rows and
 * items without an id. For the rest it fills in the comment count, share target, title style, like
 * state and video thumbnail, and sets the row's outer margins by its position. Row taps go to the
 * base adapter's item click listener. Taps on the player container go to the
 * OnPlayItemChildClickListener. The praise area is a child click handled through the base adapter.
 * changeLike can refresh the like views of a row already on screen without a full rebind.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.CommentHotUtil;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;

import java.util.List;

public class InfoVideoListAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Receives the bound position when a row's player container is tapped; it may stay null, and
     * taps are then ignored.
     */
    private InfoVideoListAdapter.OnPlayItemChildClickListener mOnPlayItemChildClickListener;
    /**
     * Shared prepare view set from outside. Any row's play click pushes that row's thumbnail URL
     * into it; while it is null, nothing happens.
     */
    private NewsPrepareView globalNewsPrepareView = null;

    public InfoVideoListAdapter(List<InfoNews> data) {
        super(R.layout.k_md, data);
    }

    /**
     * Updates a visible row in place after its like state changes. The null checks let it run on
     * holders whose layout lacks these views. Unlike convert, it writes the count as a plain
     * number even when it is zero.
     */
    public void changeLike(BaseViewHolder holder, InfoNews dataBean) {
        ImageView likeImg = holder.getView(R.id.iv_praise_icon);
        TextView likeNum = holder.getView(R.id.tv_praise_video);
        if (likeImg != null) {
            likeImg.setSelected(dataBean.isIsLike());
        }
        if (likeNum != null) {
            likeNum.setText(String.valueOf(dataBean.getLikeCount()));
            likeNum.setSelected(dataBean.isIsLike());
        }
    }

    public void setGlobalNewsPrepareView(NewsPrepareView newsPrepareView) {
        globalNewsPrepareView = newsPrepareView;
    }

    public interface OnPlayItemChildClickListener {
        void onPlayClick(int position);
    }

    public void setOnPlayItemChildClickListener(InfoVideoListAdapter.OnPlayItemChildClickListener onPlayItemChildClickListener) {
        mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews dataBean, int pos) {
        // Rows whose item view is a MyTempView are placeholders, so nothing is bound to them.
        if (holder.itemView instanceof MyTempView) {
            return;
        }
        // Items with an empty or null id are left unbound.
        if (TextUtils.isEmpty(dataBean.getId())) {
            return;
        }

        ImageView commentIcon = holder.getView(R.id.iv_comment_icon);
        TextView commentCount = holder.getView(R.id.tv_comment_count_video);
        CommentHotUtil.showCommentCount(mContext, commentIcon, commentCount, dataBean.getCommentCount());

        View shareView = holder.getView(R.id.rl_share_root_view);
        ShareSdkParamBean shareSdkParamBean = new ShareSdkParamBean(dataBean.getTitle(),
                dataBean.getWebShareUrl(), dataBean.getPreview(), dataBean.getImgUrl(),
                dataBean.getWebShareUrl(), dataBean.getId(), "1");
        NavigateToDetailUtil.bindShareClick(shareView, mContext, shareSdkParamBean);

        View llRootView = holder.getView(R.id.ll_root_view_video);
        // A row tap reports the position captured at bind time to the base adapter's item click
        // listener, if one is set.
        llRootView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InfoVideoListAdapter.this, llRootView, pos);
                }
            }
        });


        TextView title = holder.getView(R.id.tv_title);
        String content = dataBean.getTitle();
        // An empty or null title shows the literal text "title".
        title.setText(TextUtils.isEmpty(content) ? "title" : content);

        // isGray picks a muted text appearance; otherwise the darker one is used. Both go through
        // skin resources so they follow the current skin.
        if ((dataBean.isGray() == true)) {
            // 灰色
            SkinCompatResources.setTextAppearance(title, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            // 黑色
            SkinCompatResources.setTextAppearance(title, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }

        String url = dataBean.getImgUrl();

        TextView praiseView = holder.getView(R.id.tv_praise_video);

        int likeNum = dataBean.getLikeCount();
        String likeShowStr;
        // Example: 12 likes shows "12". Zero or a negative count shows a string resource instead
        // of a number.
        if (likeNum > 0) {
            likeShowStr = likeNum + "";
        } else {
            likeShowStr = AppUtils.getString2(R.string.f_n);
        }

        praiseView.setText(likeShowStr);
        praiseView.setSelected(dataBean.isIsLike());

        int pos1 = pos;
        // The thumbnail URL is handed to the prepare view, which loads it through the callback
        // below. The same image is also loaded into the thumb view directly further down.
        NewsPrepareView newsPrepareView = holder.getView(R.id.newsPrepareView);

        ImageView thumbImg = newsPrepareView.findViewById(R.id.thumb);
        newsPrepareView.setThumbURL(url);
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String url) {
                ImgLoadUtil.loadImageWithPlaceholderE24(mContext, url, thumb);
            }
        });
        newsPrepareView.setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
            @Override
            public void onClickPlay(ImageView playBtn, String url) {
                if (globalNewsPrepareView != null) {
                    globalNewsPrepareView.setThumbURL(url);
                }
            }
        });

        // A tap in simple mode is replayed as a click on the row's item view, so the item view's
        // own click handling runs.
        newsPrepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.performClick();
            }
        });

        ImgLoadUtil.loadImageWithPlaceholderE24(mContext, url, thumbImg);

        // Praise taps are delivered through the base adapter's item child click listener, not
        // handled here.
        holder.addOnClickListener(R.id.rl_praise_root);
        View playerContainer = holder.getView(R.id.player_container);
        // The play listener gets pos1, the position captured at bind time.
        playerContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnPlayItemChildClickListener != null) {
                    mOnPlayItemChildClickListener.onPlayClick(pos1);
                }
            }
        });

        boolean isLike = dataBean.isIsLike();

        View praiseIcon = holder.getView(R.id.iv_praise_icon);
        praiseIcon.setSelected(isLike);

        // Stores the holder on the item view, so code that holds only the view can get the holder
        // back.
        holder.itemView.setTag(holder);
        replenishMarginLeftUp(holder.itemView, pos1);

    }

    /**
     * Sets 7dp left and right margins on every row. Row 0 gets a 6dp top margin and all other rows
     * get 0. The bottom margin is 2 raw pixels, not converted from dp.
     */
    private void replenishMarginLeftUp(View holderItemV, int pos) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holderItemV.getLayoutParams();
        if (pos == 0) {
            // 第一项额外留出顶部边距
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(7.0F), DisplayUtil.dpToPxAlias(6.0F), DisplayUtil.dpToPxAlias(7.0F), 2);
        } else if (pos == getItemCount() - 1) {
            // 最后一项
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(7.0F), DisplayUtil.dpToPxAlias(0.0F), DisplayUtil.dpToPxAlias(7.0F), 2);
        } else {
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(7.0F), DisplayUtil.dpToPxAlias(0.0F), DisplayUtil.dpToPxAlias(7.0F), 2);
        }
        holderItemV.setLayoutParams(layoutParams);
    }
}
