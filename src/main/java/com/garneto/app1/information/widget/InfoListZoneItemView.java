/*
 * Renders one text-and-image list entry for the zone layout. It follows the same bind flow as the
 * regular item: inflate once, cache child views, then copy fields into the header, title, function
 * bar and image grid on each setData. The grid adapter is rebuilt per bind and picks up the face
 * listener stored at that moment. Function and user clicks go through null-checking dispatch
 * helpers. Pinned titles get a smaller, vertically centred tag with no explicit color.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.data.UserInfoData;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;

public class InfoListZoneItemView extends LinearLayout {
    private View baseLayout;
    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView nineGridView;
    private NineGridViewClickAdapter nineGridAdapter;
    private InfoFunctionView functionView;
    private SingleImageView singleImageView;

    /**
     * Stays null until setData. While it is null, bindData changes nothing.
     */
    private InformationItemData itemData;

    /**
     * Passed only to the adapter created inside bindData. Set it before setData for it to take
     * effect on the current item.
     */
    private OnFaceClickListener faceClickListener;

    public InfoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Clearing before inflating keeps a single copy of the layout. The returned view is this
        // same view, because the layout is attached to it.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.s_2, this);

        baseLayout = view.findViewById(R.id.baseLayout);
        userInfoView = (UserInfoView) view.findViewById(R.id.userInfoView);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        nineGridView = (NineGridView) view.findViewById(R.id.nineGridView);
        functionView = (InfoFunctionView) view.findViewById(R.id.infoFunctionView);
        singleImageView = (SingleImageView) view.findViewById(R.id.singleImageView);
    }

    private String safeText(String text) {
        // Null and "" both yield "". Any other string is returned as is.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private static void dispatchFunctionClick(OnFunctionClickListener listener, View view) {
        if (listener != null) listener.onClick(view);
    }

    private static void dispatchBaseClick(OnFunctionClickListener listener, View view) {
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

        UserInfoData userInfoData = itemData.userInfoData;
        // Set regardless of showUser, so a hidden header still carries the current user data.
        userInfoView.setData(userInfoData);

        functionView.setData(itemData.toInfoFunctionItemData());

        if (itemData.showUser) {
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }

        if (itemData.isTop) {
            setTopTitle(titleView, itemData.title);
        } else {
            titleView.setText(safeText(itemData.title));
        }

        if (itemData.gray) {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }

        // Each bind forces the grid visible and the single image gone. A new adapter is built from
        // newsImgs, replacing the previous one.
        nineGridView.setVisibility(VISIBLE);
        singleImageView.setVisibility(GONE);
        nineGridAdapter = new NineGridViewClickAdapter(getContext(), itemData.newsImgs);
        nineGridAdapter.setListener(faceClickListener);
        nineGridView.setAdapter(nineGridAdapter);
    }

    public void setData(InformationItemData data) {
        itemData = data;
        bindData();
    }

    public void setOnFaceClickListener(OnFaceClickListener l) {
        faceClickListener = l;
    }

    public void setOnFunctionClickListener(final OnFunctionClickListener l) {
        if (functionView != null) {
            // The same listener is installed on the function bar and on the item's base layout.
            // Passing null makes clicks do nothing rather than fail.
            functionView.setOnClickListeners(v -> dispatchFunctionClick(l, v));
        }
        if (baseLayout != null) {
            baseLayout.setOnClickListener(v -> dispatchBaseClick(l, v));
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
        // Example: a 36.0f px title gives an int of 36, so the tag uses 28 px.
        int s = originalSize - 8;
        String tag = BaseCommonConstant.PINNED_TAG;

        SpannableString spannableString = new SpannableString(tag + "　" + title);
        // Built with size only, so the tag is not given a separate pinned color here. The span
        // covers the first two characters of the combined string regardless of the tag's length.
        VerticalCenterSpan styleSpan = new VerticalCenterSpan(s);
        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
