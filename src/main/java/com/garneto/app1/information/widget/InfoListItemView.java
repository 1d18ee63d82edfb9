/*
 * Renders one text-and-image information list entry. The constructor inflates the item layout and
 * caches its child views. Each setData call copies the item's fields into the user header, title,
 * function bar and image grid. The face-click listener is only stored and then attached to the
 * grid adapter built during each bind, so it must be set before setData. Function and user
 * listeners are wired into the child views right away through null-checking dispatch helpers.
 * Pinned items get a smaller styled tag in front of the title.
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
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.data.UserInfoData;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;

public class InfoListItemView extends LinearLayout implements SkinCompatSupportable {
    private View baseLayout;
    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView nineGridView;
    private NineGridViewClickAdapter nineGridAdapter;
    private InfoFunctionView functionView;
    private SingleImageView singleImageView;

    /**
     * Last item passed to setData. bindData returns at once while this is null, so setData(null)
     * leaves the previous item's content on screen.
     */
    private InformationItemData itemData;

    /**
     * Read only inside bindData, where it goes to a newly built grid adapter. A listener set after
     * setData does not reach the current grid until setData runs again.
     */
    private OnFaceClickListener faceClickListener;

    public InfoListItemView(Context context) {
        this(context, null);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Clears any children first so the view holds only the inflated layout. Inflating with
        // this as root attaches the layout and returns this view, so the lookups below search it.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.s_x, this);

        baseLayout = view.findViewById(R.id.baseLayout);
        userInfoView = (UserInfoView) view.findViewById(R.id.userInfoView);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        nineGridView = (NineGridView) view.findViewById(R.id.nineGridView);
        functionView = (InfoFunctionView) view.findViewById(R.id.infoFunctionView);
        singleImageView = (SingleImageView) view.findViewById(R.id.singleImageView);
    }

    private String safeText(String text) {
        // TextUtils.isEmpty is true for null and for length 0, so null becomes "" and every other
        // value passes through unchanged.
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

    @Override
    public void applySkin() {

    }

    private void bindData() {
        if (itemData == null) {
            return;
        }

        UserInfoData userInfoData = itemData.userInfoData;
        // User data is pushed before the showUser check, so the header holds this item's data even
        // when it is hidden.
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

        // The grid is always shown and the single-image view always hidden here. A fresh adapter
        // over newsImgs replaces the old one on every bind.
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
            // One listener serves both the function bar and the whole item. A null listener leaves
            // both clickable but inert, and a later call replaces both handlers.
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
        // Example: a text size of 42.5f px truncates to 42, so the tag is drawn at 34 px.
        int s = originalSize - 8;
        String tag = BaseCommonConstant.PINNED_TAG;

        SpannableString spannableString = new SpannableString(tag + "　" + title);
        int color = SkinCompatResources.getColor(getContext(), R.color.color_skin_txt_top);

        VerticalCenterSpan styleSpan = new VerticalCenterSpan(s, color);
        // The span covers indexes 0 and 1 only: the first two characters of tag plus full-width
        // space plus title, whatever the tag's length. It is drawn in the skin's pinned color at
        // the reduced size. The rest of the title keeps the TextView's own size and color.
        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
