/*
 * Binds news search results into a RecyclerView, where each item's multi-item type picks one of
 * three layouts and one of three binders. Type 1 and unregistered types go to adapterItem, which
 * fills a title, thumbnail and comment count row. Types 2 to 4 hand the converted item to an
 * InfoListItemView, and types 5 and 6 hand it to an InfoVideoListItemView. After any binder runs,
 * handleItemBg applies margins, background, padding and divider visibility from the item's shadow
 * type and its position in the list. The list and video rows report header, name, comment, like
 * and share taps through the library's child-click listener.
 */
package com.garneto.app1.main.anchor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.InfoNewsImags;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.widget.InfoListItemView;
import com.garneto.app1.information.widget.InfoVideoListItemView;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorSearchNewsAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    public AnchorSearchNewsAdapter(List<InfoNews> data) {
        super(data);
        // Each row's type comes from the InfoNews item's multi-item type. Types 2, 3 and 4 share
        // one layout, and types 5 and 6 share another.
        addItemType(1, R.layout.z_l);
        addItemType(2, R.layout.z_0);
        addItemType(3, R.layout.z_0);
        addItemType(4, R.layout.z_0);
        addItemType(6, R.layout.z_i);
        addItemType(5, R.layout.z_i);

    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews data, int position) {
        // Type 5 binds the video row without the user header and type 6 binds it with the header.
        // Any type not listed falls back to the single-image row binder.
        switch (helper.getItemViewType()) {
            case 1: {
                adapterItem(helper, data, position);
                break;
            }
            case 2: {
                adapterItemMultiImgWithHead(0, helper, data, position);
                break;
            }
            case 3:
                adapterItemMultiImgWithHead(1, helper, data, position);
                break;
            case 4: {
                adapterItemMultiImgWithHead(2, helper, data, position);
                break;
            }
            case 5: {
                adapterItemVideo(1, helper, data, position);
                break;
            }
            case 6: {
                adapterItemVideo(0, helper, data, position);
                break;
            }
            default: {
                adapterItem(helper, data, position);
                break;
            }
        }
        // This runs for every type on every bind, so a recycled view never keeps the margins or
        // background of the row it showed before.
        handleItemBg(helper, data, position);
    }


    /**
     * Binds the single-image row. For a video item (media type 1) it uses the item's own image
     * URL. For any other media type it prefers the first thumbnail's URL when that URL is
     * non-empty and otherwise falls back to the item's image URL. For example, media type 0 with
     * thumbnails ["", …] keeps getImgUrl().
     */
    private void adapterItem(BaseViewHolder helper, InfoNews item, int position) {
        ImageView ivPlayerIcon = helper.getView(R.id.iv_info_player_icon);
        TextView tvTitle = helper.getView(R.id.tv_title_top);
        TextView tvTopTag = helper.getView(R.id.tv_top_tag);
        ImageView ivImgTop = helper.getView(R.id.iv_img_top);
        ImageView ivCommentIcon = helper.getView(R.id.iv_comment_icon);
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count_top);

        int mediaType = item.getMediaType();
        if (mediaType == 1) {
            ivPlayerIcon.setVisibility(View.VISIBLE);
        } else {
            ivPlayerIcon.setVisibility(View.GONE);
        }
        // The top tag is shown only for items flagged as top, and it is hidden again on recycled
        // views.
        tvTopTag.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        String imgUrl = item.getImgUrl();
        if (mediaType == 1) {
            imgUrl = item.getImgUrl();
        } else {
            List<InfoNewsImags> thumbnails = item.getThumbnails();
            if (thumbnails != null && thumbnails.size() > 0) {
                String url = thumbnails.get(0).getImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    imgUrl = url;
                }
            }
        }
        String title = item.getTitle();
        // A null title is shown as empty text, so no stale title from a recycled view remains.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // Gray items are drawn at 20% opacity and all others at full opacity, so the alpha is
        // reset on each bind.
        tvTitle.setAlpha(item.isGray() ? 0.2f : 1);
        ImgLoadUtil.loadImageWithSkinPlaceholderB(mContext, imgUrl, ivImgTop);
        setHotComment(mContext, ivCommentIcon, tvCommentCount, item.getCommentCount());
    }

    /**
     * style of multi img,show header
     */
    private void adapterItemMultiImgWithHead(int showHeadWidthType, BaseViewHolder helper, InfoNews item, int position) {
        // The whole row is drawn by the custom view from the InformationItemData converted from
        // this item.
        InfoListItemView twoImgInfoView = helper.getView(R.id.infoView);
        twoImgInfoView.setData(item.toInformationItemData());
        // These ids are reported through the adapter's OnItemChildClickListener together with the
        // row position.
        helper.addOnClickListener(R.id.iv_user_head_info, R.id.tv_name_info,
                R.id.rlComment, R.id.rlLike, R.id.rlShare);
    }

    private void adapterItemVideo(int headType, BaseViewHolder helper, InfoNews item, int position) {
        InfoVideoListItemView videoView = helper.getView(R.id.infoVideoView);
        InformationItemData data = item.toInformationItemData();
        // A head type of 0 shows the user header in the video view and any other value hides it.
        if (headType == 0) {
            data.showUser = true;
        } else {
            data.showUser = false;
        }
        videoView.setData(data);
        // Storing the holder on the item view lets code that only has the view get back to its
        // holder and position.
        helper.itemView.setTag(helper);
        helper.addOnClickListener(R.id.iv_user_head_info, R.id.tv_name_info,
                R.id.rlComment, R.id.rlLike, R.id.rlShare);
    }

    /**
     * Margins are chosen first. The last row takes precedence over the shadow type and gets a 6dp
     * top margin, or 0dp when the shadow type is 3. Shadow types 1 and "other" pull every row
     * after the first up with a -10dp top margin so it overlaps the row above. For shadow types
     * outside 1 to 3, the background block below sets the margins again, which replaces even the
     * last-row margins.
     */
    private void handleItemBg(BaseViewHolder helper, InfoNews item, int position) {
        View view = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 最后一个的距离
        if ((getItemCount() - 1) == position) {
            params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(6), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(2));
            if (item.getShadowType() == 3)
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(2));
        } else if (item.getShadowType() == 1) {
            if (position == 0)
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(4), DisplayUtil.dpToPxAlias(1), 0);
            else
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), 0);
        } else if (item.getShadowType() == 2) {
            if (position == 0)
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(1), 0);
            else
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), 0);
        } else if (item.getShadowType() == 3) {
            if (position == 0)
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(0));
            else
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
        } else {
            if (position == 0)
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(4), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
            else
                params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
        }
        View rlItemBg = helper.itemView;

        int shadowType = item.getShadowType();

        // Each shadow type gets its own background drawable and padding. Type 1 has no bottom
        // padding, type 2 has no vertical padding, type 3 has 22dp of bottom padding, and any
        // other type has 10dp on top and 16dp at the bottom.
        if (rlItemBg != null) {
            if (shadowType == 1) {
                rlItemBg.setBackgroundResource(R.drawable.k_o6);
                rlItemBg.setPadding(DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(10), 0);
            } else if (shadowType == 2) {
                rlItemBg.setBackgroundResource(R.drawable.k_ta);
                rlItemBg.setPadding(DisplayUtil.dpToPxAlias(10), 0, DisplayUtil.dpToPxAlias(10), 0);
            } else if (shadowType == 3) {
                rlItemBg.setBackgroundResource(R.drawable.k_ts);
                rlItemBg.setPadding(DisplayUtil.dpToPxAlias(10), 0, DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(22));
            } else {
                rlItemBg.setBackgroundResource(R.drawable.k_tq);
                rlItemBg.setPadding(DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(16));
                if (position == 0)
                    params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(4), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                else
                    params.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
            }
        }
        // The layout params are set back on the view so the changed margins take effect.
        view.setLayoutParams(params);

        // The line view exists only in some layouts, so getView can return null here. The divider
        // is visible only for shadow types 1 and 2.
        View viewLine = helper.getView(R.id.line);
        if (viewLine != null)
            viewLine.setVisibility((shadowType == 1 || shadowType == 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * A count of 99 or more switches to the highlighted icon and the red text color, and anything
     * lower uses the grey pair. A count of zero or less shows the fixed label instead of a number.
     * For example, 120 shows a red "120", 5 shows a grey "5", and 0 shows the grey label.
     */
    private void setHotComment(Context context, ImageView ivIcon, TextView tvCommentCount, int commentCount) {
        if (commentCount >= 99) {
            ivIcon.setImageResource(R.drawable.e_xl);
            tvCommentCount.setTextColor(context.getResources().getColor(R.color.color_ef4d4d));
        } else {
            ivIcon.setImageResource(R.drawable.e_x0);
            tvCommentCount.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        String s = commentCount > 0 ? commentCount + "" : "评论";
        tvCommentCount.setText(s);
    }
}
