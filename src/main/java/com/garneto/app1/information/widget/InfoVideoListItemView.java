/*
 * Renders one video information list entry: a user header, title, thumbnail preview, player
 * container and function bar. setData stores the item and binds it: it shows or hides the header,
 * adjusts the title's top margin to match, sets the title and its skin text appearance, and loads
 * the thumbnail both directly and through the preview's load callback. The prepare view, player
 * container and current item are exposed to callers. applySkin recolours the title on skin changes
 * using the stored item's gray flag. Click listeners are wired immediately through null-checking
 * dispatch helpers.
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
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;

public class InfoVideoListItemView extends LinearLayout implements SkinCompatSupportable {

    private UserInfoView userInfoView;
    private TextView titleView;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    private InfoFunctionView functionView;

    private InformationItemData itemData;

    /**
     * Cached once from the inflated title. The cast requires the title's parent in the layout to
     * be a LinearLayout. bindData mutates this same object on each bind.
     */
    private LinearLayout.LayoutParams titleLayoutParams;

    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Removes existing children so that inflating with this as root leaves exactly one copy of
        // the layout, whose lookups follow.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.s_t, this);

        userInfoView = (UserInfoView) view.findViewById(R.id.userInfoView);
        titleView = (TextView) view.findViewById(R.id.tvTitle);

        titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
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

        // The header gets data only when shown, so a hidden header may still hold an earlier
        // item's data.
        if (itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
            // The top margin depends on the header: dp_10 below a visible header, dp_5 when it is
            // gone.
            titleLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
        } else {
            userInfoView.setVisibility(GONE);
            titleLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_5);
        }
        // Reassigning the params is what makes the changed margin take effect in layout.
        titleView.setLayoutParams(titleLayoutParams);

        functionView.setData(itemData.toInfoFunctionItemData());

        if (itemData.isTop) {
            setTopTitle(titleView, itemData.title);
        } else {
            // Unlike the pinned path, the title is passed without null-to-empty mapping.
            titleView.setText(itemData.title);
        }

        if (itemData.gray) {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
        } else {
            SkinCompatResources.setTextAppearance(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }

        // Looked up inside the prepare view, not this view's own layout.
        ImageView imageView = newsPrepareView.findViewById(R.id.thumb);
        newsPrepareView.setThumbURL(itemData.imgUrl);
        // Registers a loader that sends whatever image view and URL the prepare view supplies
        // through the same placeholder loader. The line after it loads the current URL into the
        // thumb at once.
        newsPrepareView.setOnLoadThumbCallback((iv, url) -> ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), url, iv));
        ImgLoadUtil.loadImageWithPlaceholderE24(getContext(), itemData.imgUrl, imageView);
    }

    @Override
    public void applySkin() {
        // Guards against a skin change arriving before setData or before the views exist.
        if (titleView != null && itemData != null) {
            // Gray items get a fixed opaque gray. Others take the skin's title color, overriding
            // the color from bindData's text appearance until the next bind.
            int color = itemData.gray ? 0xffaaaaaa : SkinCompatResources.getColor(getContext(), R.color.skin_comm_title_text_color_ccffffff);
            titleView.setTextColor(color);
        }
    }

    public void setData(InformationItemData data) {
        itemData = data;
        bindData();
    }

    /**
     * Returns the item from the last setData, or null if none has been set.
     */
    public InformationItemData getItemData() {
        return itemData;
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setOnFunctionClickListener(final OnFunctionClickListener l) {
        // Only the function bar is wired. This item has no whole-row click target.
        if (functionView != null) {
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
        // Example: 40.0f px becomes 40, so the tag is drawn at 32 px.
        int s = originalSize - 8;
        String tag = BaseCommonConstant.PINNED_TAG;

        SpannableString spannableString = new SpannableString(tag + "　" + title);
        int color = SkinCompatResources.getColor(getContext(), R.color.color_skin_txt_top);

        VerticalCenterSpan styleSpan = new VerticalCenterSpan(s, color);
        // Only characters 0 and 1 get the pinned color and reduced size. That end index does not
        // follow the tag's actual length.
        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
