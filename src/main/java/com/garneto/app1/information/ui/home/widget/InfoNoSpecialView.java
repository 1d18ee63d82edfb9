/*
 * Shows one news item as a list row with a title, a pinned tag, a thumbnail with an optional play
 * icon, and a comment count. The constructors inflate the row layout and look up the child views;
 * each call to setDetailData then fills those views from an InfoNews. A tap on the thumbnail goes
 * to OnFaceClickListener. A tap on the image area opens the item's detail page and says whether
 * the item is a video (mediaType 1). Calling setDetailData again redraws the row and replaces the
 * image-area click handler.
 */
package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.InfoNewsImags;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

public class InfoNoSpecialView extends RelativeLayout implements SkinCompatSupportable {

    /**
     * Kept from the constructor; setDetailData uses it for image loading, colour lookup and
     * navigation.
     */
    private Context context;

    /**
     * 图片根布局
     */
    private View imageRoot;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 置顶标识
     */
    private TextView topTag;
    /**
     * 缩略图
     */
    private ImageView topImage;

    /**
     * Read at tap time, so it may be set before or after initView; when null, thumbnail taps do
     * nothing.
     */
    private OnFaceClickListener faceClickListener;

    /**
     * 评论图标
     */
    private ImageView commentIcon;

    /**
     * 评论数
     */
    private TextView commentCountView;
    /**
     * 播放按钮图标，mediaType 为 1 时显示
     */
    private View playerIcon;

    public void setOnFaceClickListener(OnFaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }

    /**
     * The callback carries no data, so the receiver must already know which item this row shows.
     */
    public interface OnFaceClickListener {
        //缩略图点击事件
        void onFaceClick();
    }

    private InfoNews news;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end up here, so the child views exist before any call to
     * setDetailData.
     */
    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Clears any existing children so the inflated layout becomes the only child; it is
        // inflated with attachToRoot false and then added explicitly.
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View customView = layoutInflater.inflate(R.layout.k_m4, this, false);
        addView(customView);
        playerIcon = customView.findViewById(R.id.iv_info_player_icon);
        titleText = customView.findViewById(R.id.tv_title_top);
        topTag = customView.findViewById(R.id.tv_top_tag);
        topImage = customView.findViewById(R.id.iv_img_top);
        imageRoot = customView.findViewById(R.id.rl_root_view_img);
        commentIcon = customView.findViewById(R.id.iv_comment_icon);
        commentCountView = customView.findViewById(R.id.tv_comment_count_top);
        topImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick();
                }
            }
        });
    }

    /**
     * 返回一个不为null的字符串
     */
    private String nullToEmpty(String s) {
        // TextUtils.isEmpty is true for both null and "", so null becomes "" and any other string
        // is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    public void setDetailData(InfoNews info) {
        // A null item is ignored, and the views keep showing whatever the previous call set.
        if (info == null) {
            return;
        }
        news = info;
        // 是否展示播放图标
        int mediaType = info.getMediaType();
        // Only mediaType 1 shows the play icon; every other value hides it with GONE, so it takes
        // no space.
        if (mediaType == 1) {
            playerIcon.setVisibility(View.VISIBLE);
        } else {
            playerIcon.setVisibility(GONE);
        }

        // 是否置顶
        topTag.setVisibility(info.isTop() ? View.VISIBLE : View.GONE);
        // 上传的图片
        String txImg = info.getImgUrl();
        // For mediaType 1 the image URL is getImgUrl. Otherwise the first thumbnail's URL wins if
        // it is non-empty, with getImgUrl as the fallback. For example, with no thumbnails, or a
        // first thumbnail whose URL is "", getImgUrl is loaded.
        if (mediaType == 1) {
            txImg = info.getImgUrl();
        } else {
            List<InfoNewsImags> imagsList = info.getThumbnails();

            if (imagsList != null && imagsList.size() > 0) {
                InfoNewsImags infoNewsImags = imagsList.get(0);
                //判断图片地址
                String imgUrl = infoNewsImags.getImgUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = txImg;
                }
                txImg = imgUrl;
            }
        }
        // 设置标题
        String tvInfoTitle = info.getTitle();
        titleText.setText(nullToEmpty(tvInfoTitle));
        // Gray items get a dimmer skin text style than normal items.
        if (info.isGray()) {
            SkinCompatResources.setTextAppearance(titleText, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            SkinCompatResources.setTextAppearance(titleText, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }
        // set image
        int imgWidth = (int) AppUtils.getDimension2(R.dimen.dp_116);
        int imgHeight = (int) AppUtils.getDimension2(R.dimen.dp_65);

        // The placeholder drawable depends on whether the default skin is active.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImgLoadUtil.loadImageResizedWithPlaceholder(context, txImg, topImage, R.drawable.e_2d, imgWidth, imgHeight);
        } else {
            ImgLoadUtil.loadImageResizedWithPlaceholder(context, txImg, topImage, R.drawable.e_2b, imgWidth, imgHeight);
        }
        // 点击跳转
        imageRoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String id = info.getId();
                int mediaType = info.getMediaType();
                NavigateToDetailUtil.navigateToDetail(context, id, mediaType == 1);
            }
        });
        // 评论数量
        int commentCount = info.getCommentCount();
        // From 999 up, the count gets a different icon and a fixed red colour: 999 is red, while
        // 998 uses the skin style.
        if (commentCount >= 999) {
            commentIcon.setImageResource(R.drawable.e_xl);
            commentCountView.setTextColor(context.getResources().getColor(R.color.color_ef4d4d));
        } else {
            commentIcon.setImageResource(R.drawable.k_53);
            SkinCompatResources.setTextAppearance(commentCountView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66FFFFFF);
        }

        String countTitle;
        // Zero or negative counts show only the label; for example, 5 gives "评论  5" with two
        // spaces.
        if (commentCount > 0) {
            countTitle = "评论  " + commentCount;
        } else {
            countTitle = "评论";
        }
        commentCountView.setText(countTitle);
    }

    @Override
    public void applySkin() {

    }
}
