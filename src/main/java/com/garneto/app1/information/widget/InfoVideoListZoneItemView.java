/*
 * Renders one video list entry for the zone layout. It has a user header, title, thumbnail
 * preview, player container and function bar. setData binds header visibility, title text and
 * appearance, then loads the thumbnail directly and through the preview's callback. Callers can
 * fetch the prepare view and player container. Unlike the regular video item, the title margin is
 * fixed and skin changes are not handled here.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;

public class InfoVideoListZoneItemView extends LinearLayout {
    private UserInfoView userInfoView;
    private TextView titleView;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    private InfoFunctionView functionView;

    /**
     * When null, bindData skips all work, so prior content stays visible.
     */
    private InformationItemData itemData;

    public InfoVideoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Ensures only one inflated layout under this view. Inflate attaches it to this view and
        // returns this view.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.s_q, this);

        userInfoView = (UserInfoView) view.findViewById(R.id.userInfoView);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        playerContainer = (FrameLayout) view.findViewById(R.id.player_container);
        newsPrepareView = (NewsPrepareView) view.findViewById(R.id.newsPrepareView);
        functionView = (InfoFunctionView) view.findViewById(R.id.infoFunctionView);
    }

    private static void dispatchFunctionClick(OnFunctionClickListener listener, View view) {
        if (listener != null) listener.onClick(view);
    }

    private static void dispatchUserClick(OnUserInfoViewClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private void bindData() {
        if (itemData == null) {
            return;
        }

        // User data is set only for visible headers. A hidden header keeps whatever it last
        // received.
        if (itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }

        functionView.setData(itemData.toInfoFunctionItemData());

        if (itemData.isTop) {
            setTopTitle(titleView, itemData.title);
        } else {
            // The title goes in without null-to-empty mapping. Only the pinned path maps null to
            // "".
            titleView.setText(itemData.title);
        }

        if (itemData.gray) {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }

        // The thumb is found inside the prepare view's own hierarchy.
        ImageView imageView = newsPrepareView.findViewById(R.id.thumb);
        newsPrepareView.setThumbURL(itemData.imgUrl);
        // The callback sends any image view and URL it receives to the placeholder loader. The
        // next line loads the current item's URL into the thumb straight away.
        newsPrepareView.setOnLoadThumbCallback((iv, url) -> ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), url, iv));
        ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), itemData.imgUrl, imageView);
    }

    public void setData(InformationItemData data) {
        itemData = data;
        bindData();
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setOnFunctionClickListener(final OnFunctionClickListener l) {
        if (functionView != null) {
            // Only the function bar receives this listener. A null listener makes its clicks
            // no-ops.
            functionView.setOnClickListeners(v -> dispatchFunctionClick(l, v));
        }
    }

    public void setUserClickListener(final OnUserInfoViewClickListener l) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> dispatchUserClick(l, v));
        }
    }

    private void setTopTitle(TextView tv, String txt) {
        if (tv == null) return;

        String title = txt == null ? "" : txt;
        // 置顶标签的字号比标题小 8px
        int originalSize = (int) tv.getTextSize();
        // Example: 30.0f px gives 30, so the tag is 22 px.
        int s = originalSize - 8;
        String tag = BaseCommonConstant.PINNED_TAG;

        SpannableString spannableString = new SpannableString(tag + "　" + title);
        // Size-only span without a pinned color. It always spans the first two characters of tag
        // plus full-width space plus title.
        VerticalCenterSpan styleSpan = new VerticalCenterSpan(s);
        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
