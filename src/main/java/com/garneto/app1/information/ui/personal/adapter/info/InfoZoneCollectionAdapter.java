/*
 * Binds a mixed list of news items in a RecyclerView to one of seven row types: a date-timeline
 * header, a single-image row, multi-image rows with a nine-grid and user header, and video rows
 * with a player area. convert() picks the binder by view type, then applies the shared
 * deleted-item state and a bottom margin that depends on whether the next item has a different
 * showDate. Row taps go to the overridable jumpDetail unless the item is deleted. Collect and
 * praise taps are passed to the host through the library's child-click callback, and the host
 * later calls changeLike and changeAttention to update a row's view. Playback, deletion and image
 * preview are handed to the registered listeners or to NavigateToDetailUtil.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.InfoNewsImags;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.CommentHotUtil;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.UserInfoView;
import com.garneto.app1.information.widget.VerticalCenterSpan;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class InfoZoneCollectionAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Used for image loading and image preview, and exposed through getContext().
     */
    private Context context;
    /**
     * A user id whose avatar or name taps do not open a user page; compared with each item's user
     * id.
     */
    private String personId;

    /**
     * Maps item types to layouts. Types 2-4 share one layout and types 5-6 share another;
     * subclasses may register the types again to swap layouts.
     */
    public InfoZoneCollectionAdapter(Context context, List<InfoNews> data, String personId) {
        super(data);
        this.context = context;
        this.personId = personId;
        //时间轴
        addItemType(0, R.layout.k_mf);
        // 单幅图-无tag
        addItemType(1, R.layout.k_m4);
        // 多幅图
        addItemType(2, R.layout.k_yb);
        // 多幅图
        addItemType(3, R.layout.k_yb);
        // 多幅图
        addItemType(4, R.layout.k_yb);
        // 富媒体-隐藏用户信息
        addItemType(5, R.layout.k_ya);
        // 富媒体-显示用户信息
        addItemType(6, R.layout.k_ya);
    }

    /**
     * Turns null or empty into "", so setText never receives null.
     */
    private String isNotNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Collects the HD image URLs off the UI thread, then opens the image preview at the tapped
     * index on the UI thread. The title is truncated for share text, while the full title and
     * share URL go along unchanged.
     */
    private void scanPics(final InfoNews item, final int position) {

        RxJavaUtils.executeAsyncTask(new RxAsyncTask<InfoNews, ArrayList<String>>(item) {
            @Override
            public ArrayList<String> doInThread(InfoNews model) {
                List<InfoNewsImags> listImags = model.getDetailPictureHds();
                ArrayList<String> list = new ArrayList<>();
                // Keeps the order of getDetailPictureHds(), so the position chosen in the
                // nine-grid points at the same image in the preview.
                for (InfoNewsImags infoNewsImags : listImags) {
                    list.add(infoNewsImags.getImgUrl());
                }
                return list;
            }

            @Override
            public void doInUIThread(ArrayList<String> list) {
                try {
                    NavigateToDetailUtil.toImagePreview(InfoZoneCollectionAdapter.this.getContext(), list,
                            position, ShareTextUitl.truncateShareText(item.getTitle())
                            , item.getWebShareUrl(), item.getTitle(), item.getWebShareUrl(), item.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Puts the tag string and a U+3000 ideographic space in front of the title. The first two
     * characters are drawn vertically centred at the text size minus 8 px; for example, with a 42
     * px title the span size is 34.
     */
    private void setTitleShowTag(TextView title, String showTxt) {
        if (title == null) {
            return;
        }
        // A null title becomes "", so only the tag and the space are shown.
        if (showTxt == null) showTxt = "";
        int size = (int) title.getTextSize();
        String tag = AppUtils.getString2(R.string.f_5);
        SpannableString spannableTitle = new SpannableString(tag + "\u3000" + showTxt);
        spannableTitle.setSpan(new VerticalCenterSpan(size - 8), 0, 2
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spannableTitle);
    }

    /**
     * Binds the single-image row. mediaType 1 is treated as video: the play icon is shown and the
     * cover imgUrl is kept. Other media types use the first thumbnail if its URL is non-empty.
     */
    protected void adapterItem(BaseViewHolder helper, final InfoNews item, final int pos) {
        int mediaType = item.getMediaType();
        if (mediaType == 1) {
            helper.getView(R.id.iv_info_player_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_info_player_icon).setVisibility(View.GONE);
        }
        TextView title = helper.getView(R.id.tv_title_top);
        TextView isTop = helper.getView(R.id.tv_top_tag);
        ImageView imgView = helper.getView(R.id.iv_img_top);
        isTop.setVisibility(View.GONE);
        String imgUrl = item.getImgUrl();
        title.setText(isNotNull(item.getTitle()));

        //视频取封面图
        if (mediaType == 1){
            imgUrl = item.getImgUrl();
        }else {
            //取第一张缩略图
            List<InfoNewsImags> thumbnails = item.getThumbnails();
            // Example: thumbnails of [ "" , "b" ] leave imgUrl as the item's own URL, because only
            // index 0 is checked and it is empty.
            if (thumbnails != null && thumbnails.size() > 0) {
                String url = thumbnails.get(0).getImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    imgUrl = url;
                }
            }
        }

        ImgLoadUtil.loadImageWithSkinPlaceholderB(context, imgUrl, imgView);

        // Rows with isDelete == 1 ignore the tap, so a deleted item never opens its detail.
        helper.getView(R.id.rl_root_view_img).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (item.getIsDelete() == 1){
                    return;
                }
                item.getId();
                jumpDetail(item, item.getMediaType() == 1);
            }
        });


        ImageView iv_collect_icon = helper.getView(R.id.iv_collect_icon);
        // Set VISIBLE on every bind because view holders are reused and subclasses may hide it;
        // the selected state mirrors isFavorite().
        iv_collect_icon.setVisibility(View.VISIBLE);
        iv_collect_icon.setSelected(item.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(R.id.iv_collect_icon));
        // The tap goes to the adapter's item-child-click listener, which must apply the change and
        // then call changeAttention.
        helper.addOnClickListener(R.id.iv_collect_icon);

        //评论统计
        CommentHotUtil.setCommentCount(mContext, helper.getView(R.id.iv_comment_icon),
                helper.getView(R.id.tv_comment_count_top), item.getCommentCount());
    }

    /**
     * Binds a multi-image row with a user header. The type argument is not read here; whether the
     * header shows comes from itemData.showUser.
     */
    protected void adapterItemMultiImgWithHead(int type, final BaseViewHolder helper, final InfoNews item, final int pos) {
        UserInfoView uiv = helper.getView(R.id.userInfoView);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        NineGridView nineGridView = helper.getView(R.id.nineGridView);

        // All display fields (user info, title, top flag, gray flag, image list) come from one
        // conversion. Setting the user data even when the view is hidden keeps a reused holder
        // from showing stale user data.
        InformationItemData itemData = item.toInformationItemData();
        uiv.setData(itemData.userInfoData);
        if (itemData.showUser) {
            uiv.setVisibility(View.VISIBLE);
        } else {
            uiv.setVisibility(View.GONE);
        }
        if (itemData.isTop) {
            setTitleShowTag(tvTitle, itemData.title);
        } else {
            tvTitle.setText(isNotNull(itemData.title));
        }

        // Gray items get the muted skin text style; others get the normal one. Both branches run
        // on every bind so a recycled row never keeps the wrong style.
        if (itemData.gray) {
            SkinCompatResources.setTextAppearance(tvTitle, com.garneto.app1.baselib.R.style.skin_text_9BA7BD_66ffffff,
                    com.garneto.app1.baselib.R.color.skin_959db0_66ffffff);
        } else {
            SkinCompatResources.setTextAppearance(tvTitle, com.garneto.app1.baselib.R.style.skin_text_505B71_ccffffff,
                    com.garneto.app1.baselib.R.color.skin_505B71_ccffffff
            );
        }

        // A fresh grid adapter is set on each bind. Tapping image i calls scanPics with i.
        NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(getContext(), itemData.newsImgs);
        nineGridViewClickAdapter.setListener(new OnFaceClickListener() {
            @Override
            public void onFaceClick(int position) {
                scanPics(item, position);
            }
        });
        nineGridView.setAdapter(nineGridViewClickAdapter);

        uiv.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the avatar and the name open a user page, and only when the item's user id
                // is non-empty and differs from personId.
                int id = v.getId();
                if (id == R.id.iv_user_head_info
                        || id == R.id.tv_name_info) {
                    if (item.getUser() != null) {
                        String userId = item.getUser().getId();
                        if (!TextUtils.isEmpty(userId)
                                && !userId.equals(personId)) {
                            NavigateToDetailUtil.toUserPage(mContext, item.getUser().getId());
                        }
                    }
                }
            }
        });

        helper.getView(R.id.ll_root_view_multi).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Deleted items ignore row taps; the video flag is derived from mediaType 1.
                if (item.getIsDelete() == 1){
                    return;
                }
                jumpDetail(item, item.getMediaType() == 1);
            }
        });

        //评论与点赞统计
        CommentHotUtil.setCommentCount(mContext, helper.getView(R.id.iv_comment_icon),
                helper.getView(R.id.tv_comment_count), item.getCommentCount());

        TextView tv_praise_info = helper.getView(R.id.tv_praise_info);


        boolean like = item.isIsLike();
        int likeCount = item.getLikeCount();

        // Shows the count when it is above zero, otherwise the f_n string; for example 12 shows
        // "12" and 0 shows the f_n text.
        tv_praise_info.setText(likeCount > 0 ? likeCount + "" : AppUtils.getString2(R.string.f_n));
        tv_praise_info.setSelected(like);
        helper.getView(R.id.iv_praise_icon).setSelected(like);
        // Praise taps go through the child-click callback; the host then updates the item and
        // calls changeLike.
        helper.addOnClickListener(R.id.rl_praise_root);

        // Share is hidden in this row kind; InfoAuditAdapter shows it again after this call.
        helper.getView(R.id.rl_share_root_view).setVisibility(View.GONE);
        ImageView iv_collect_icon = helper.getView(R.id.iv_collect_icon);
        iv_collect_icon.setVisibility(View.VISIBLE);
        iv_collect_icon.setSelected(item.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(R.id.iv_collect_icon));
        helper.addOnClickListener(R.id.iv_collect_icon);
    }

    /**
     * Binds a video row. type 0 shows and fills the user header, and any other value hides it.
     * convert passes 0 for view type 6 and 1 for view type 5.
     */
    protected void adapterItemVideo(final int type, final BaseViewHolder helper, final InfoNews item, final int pos) {
        UserInfoView uiv = helper.getView(R.id.userInfoView);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        FrameLayout playerContainer = helper.getView(R.id.player_container);
        NewsPrepareView newsPrepareView = helper.getView(R.id.newsPrepareView);

        InformationItemData itemData = item.toInformationItemData();
        if (type == 0) {
            uiv.setData(itemData.userInfoData);
            uiv.setVisibility(View.VISIBLE);
        } else {
            uiv.setVisibility(View.GONE);
        }
        if (itemData.isTop) {
            setTitleShowTag(tvTitle, itemData.title);
        } else {
            tvTitle.setText(itemData.title);
        }
        if (itemData.gray) {
            SkinCompatResources.setTextAppearance(tvTitle, com.garneto.app1.baselib.R.style.skin_text_9BA7BD_66ffffff,
                    com.garneto.app1.baselib.R.color.skin_959db0_66ffffff);
        } else {

            SkinCompatResources.setTextAppearance(tvTitle, com.garneto.app1.baselib.R.style.skin_text_505B71_ccffffff,
                    com.garneto.app1.baselib.R.color.skin_505B71_ccffffff
            );
        }
        uiv.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_user_head_info
                        || id == R.id.tv_name_info) {
                    if (item.getUser() != null) {
                        String userId = item.getUser().getId();
                        if (!TextUtils.isEmpty(userId)
                                && !userId.equals(personId)) {
                            NavigateToDetailUtil.toUserPage(mContext, item.getUser().getId());
                        }
                    }
                }
            }
        });
        // Playback is left to the host: the tap only reports the bound position to the play
        // listener, if one is set.
        playerContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnPlayItemChildClickListener != null) {
                    mOnPlayItemChildClickListener.onPlayItemChildClick(pos);
                }
            }
        });
        // Stores the holder on the item view, so code that only has the view can get back to its
        // holder.
        helper.itemView.setTag(helper);
        // The thumb image is looked up inside the prepare view and loaded both now and through the
        // thumb callback, which the prepare view calls with the URL set just above.
        ImageView imageView = newsPrepareView.findViewById(com.garneto.app1.baselib.R.id.thumb);
        newsPrepareView.setThumbURL(itemData.imgUrl);
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String thumbUrl) {
                ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), thumbUrl, thumb);
            }
        });
        ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), itemData.imgUrl, imageView);
        helper.getView(R.id.ll_root_view_video).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Deleted items ignore taps; this row always opens the detail as video.
                if (item.getIsDelete() == 1){
                    return;
                }
                jumpDetail(item, true);
            }
        });


        //评论与点赞统计
        CommentHotUtil.setCommentCount(mContext, helper.getView(R.id.iv_comment_icon),
                helper.getView(R.id.tv_comment_count), item.getCommentCount());

        TextView tv_praise_info = helper.getView(R.id.tv_praise_info);

        int likeCount = item.getLikeCount();
        boolean like = item.isIsLike();

        tv_praise_info.setText(likeCount > 0 ? likeCount + "" : AppUtils.getString2(R.string.f_n));
        tv_praise_info.setSelected(like);
        helper.getView(R.id.iv_praise_icon).setSelected(like);
        helper.addOnClickListener(R.id.rl_praise_root);

        //分享
        View view_share = helper.getView(R.id.rl_share_root_view);
        // The share handler is bound even though the next step hides the view, so a subclass that
        // shows it (InfoAuditAdapter) gets a working share button.
        NavigateToDetailUtil.bindShare(view_share, mContext, new ShareSdkParamBean(
                item.getTitle(), item.getWebShareUrl(),
                item.getPreview(), item.getImgUrl(),
                item.getWebShareUrl(), item.getId(), "1"
        ));

        helper.getView(R.id.rl_share_root_view).setVisibility(View.GONE);

        // Same collect binding as the other row kinds: visible, selected from isFavorite, and tap
        // routed to the child-click callback.
        ImageView iv_collect_icon = helper.getView(R.id.iv_collect_icon);
        iv_collect_icon.setVisibility(View.VISIBLE);
        iv_collect_icon.setSelected(item.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(R.id.iv_collect_icon));
        helper.addOnClickListener(R.id.iv_collect_icon);
    }

    /**
     * 用于点赞通知同步页面状态
     */
    public void changeLike(View v, InfoNews news) {
        // Looks up views inside v, so v should be the row's item view. Each lookup is
        // null-checked, so rows without praise views, such as timeline rows, are skipped.
        ImageView iv_praise_icon = v.findViewById(R.id.iv_praise_icon);
        TextView tv_praise_info = v.findViewById(R.id.tv_praise_info);
        if (iv_praise_icon != null) {
            iv_praise_icon.setSelected(news.isIsLike());

            // Plays the praise animation whenever the icon exists, whether the item is now liked
            // or not.
            NavigateToDetailUtil.animatePraise(iv_praise_icon.getContext(), iv_praise_icon);
        }
        if (tv_praise_info != null) {
            // Same count rule as binding: a positive count is shown as a number, and zero or less
            // shows the f_n string.
            String sss = news.getLikeCount() > 0 ? String.valueOf(news.getLikeCount()) : AppUtils.getString2(R.string.f_n);
            tv_praise_info.setText(sss);
            tv_praise_info.setSelected(news.isIsLike());
        }
    }

    /**
     * 用于同步收藏状态
     */
    public void changeAttention(View v, boolean news) {
        // Only sets the collect icon's selected state to the given flag; the item's data is not
        // touched.
        ImageView iv_praise_icon = v.findViewById(R.id.iv_collect_icon);
        iv_praise_icon.setSelected(news);
    }

    public Context getContext() {
        return context;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener l) {
        mOnPlayItemChildClickListener = l;
    }

    /**
     * Set through setOnPlayItemChildClickListener; when it is null, taps on the player area do
     * nothing.
     */
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;

    public interface OnPlayItemChildClickListener {
        /**
         * 点击播放item
         *
         * @param position item的位置
         */
        void onPlayItemChildClick(int position);
    }

    /**
     * Default detail navigation; subclasses override it to send more data, as the audit adapter
     * does with review status.
     */
    protected void jumpDetail(InfoNews item, boolean isVideo) {
        NavigateToDetailUtil.toDetail(mContext, item.getId(), isVideo);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InfoNews item, int pos) {
        // View types 2-4 go to the multi-image binder and 5-6 to the video binder; any unknown
        // type falls back to the single-image binder.
        switch (helper.getItemViewType()) {
            case 0:
                //时间轴
                helper.setText(R.id.tvTitle, item.getShowDate().replace("-", "."));
                break;
            case 1:
                // 单幅图-无tag
                adapterItem(helper, item, pos);
                break;
            case 2:
                // 多幅图
                adapterItemMultiImgWithHead(0, helper, item, pos);
                break;
            case 3:
                // 多幅图
                adapterItemMultiImgWithHead(1, helper, item, pos);
                break;
            case 4:
                // 多幅图
                adapterItemMultiImgWithHead(2, helper, item, pos);
                break;
            case 5:
                // 富媒体-隐藏用户信息
                adapterItemVideo(1, helper, item, pos);
                break;
            case 6:
                // 富媒体-显示用户信息
                adapterItemVideo(0, helper, item, pos);
                break;
            default:
                adapterItem(helper, item, pos);
                break;
        }

        // Alpha is reset to 1 on the non-deleted branch because holders are reused; without it a
        // recycled row would stay faded at 0.2.
        View view_content = helper.getView(R.id.llContentRoot);
        if (item.getIsDelete() == 1 && view_content != null) {
            view_content.setAlpha(0.2f);
        }else {
            if (view_content!=null){
                view_content.setAlpha(1.0f);
            }
        }

        View view = helper.getView(R.id.rlDeleteLayout);
        // The delete overlay is shown only if the layout has one and it is a RelativeLayout. Its
        // button hands the item to the delete listener, if one is set.
        if (item.getIsDelete() == 1 && view != null && view instanceof RelativeLayout) {
            view.setVisibility(View.VISIBLE);
            RelativeLayout rlDelete = helper.getView(R.id.rlDelete);
            rlDelete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemDeleteListener != null){
                        onItemDeleteListener.onItemDelete(item);
                    }
                }
            });
        } else {
            // Hidden again for non-deleted items so a reused holder doesn't show a stale overlay.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // The divider is always hidden; the gap between rows is controlled by the bottom margin
        // below.
        View line = helper.getView(R.id.line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }

        //更改底部margin

        try {
            // True when the next item's showDate differs from this one's. Example: at pos 2 in a
            // 5-item list, index 3 is compared; at pos 4 there is no next item, so it stays false
            // and the 5 dp margin applies.
            boolean isDrawLine = false;
            if (getData() != null){
                if (getData().size() > pos+1) {
                    InfoNews infoNews = getData().get(pos+1);
                    if (infoNews != null){
                        if (!infoNews.getShowDate().equals(item.getShowDate()))
                            isDrawLine = true;
                    }
                }
            }

            // Rows with the same date as the next item get a 5 dp bottom margin, and the last row
            // of a date group gets 0. The cast and comparisons are inside the try, so a failure
            // only skips the margin update.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (isDrawLine){
                layoutParams.bottomMargin = 0;
            }else {
                layoutParams.bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_5);
            }
            helper.itemView.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Notified when the delete button on a deleted item's overlay is tapped; if it is null, the
     * tap does nothing.
     */
    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(InfoNews item);
    }
}
