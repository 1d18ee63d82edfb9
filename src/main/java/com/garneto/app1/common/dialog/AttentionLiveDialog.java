/*
 * Shows a bottom, full-screen dialog with an anchor's nickname, avatar, an optional level badge
 * and a tappable attention area. setData and addOnAttentionListener only store values. initView
 * attaches the click listener and initData fills the views from those values, so both setters must
 * run before the fragment builds its view. Tapping either the background view or the content area
 * dismisses the dialog.
 */
package com.garneto.app1.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.utils.CacheVideoHeightManager;

public class AttentionLiveDialog extends BaseDialogFragment {

    private ImageView ivIcon;
    private TextView tvName;
    private ImageView ivLevel;
    private View.OnClickListener clickListener;
    private String nickname;
    private String strIcon;
    private String levelImg;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attention_live;
    }

    @Override
    protected void initView() {
        ivIcon = findView(R.id.iv_anchor_icon);
        tvName = findView(R.id.tv_anchor_name);
        ivLevel = findView(R.id.iv_dialog_anchor_image);
        // The listener's current value is captured here, so a listener passed to
        // addOnAttentionListener afterwards never reaches this view.
        findView(R.id.rl_attention_anchor).setOnClickListener(clickListener);

        // 关注直播间不显示背景
        showBackground(false);
        View mViewBg = findView(R.id.view_bg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin is the cached video height minus 2 pixels, so the dismissing background
        // starts just above that height; a cached height of 600 gives a margin of 598.
        layoutParams.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2, 0, 0);
        mViewBg.setLayoutParams(layoutParams);
        mViewBg.setOnClickListener(this::onBgClick);
        findView(R.id.rl_content).setOnClickListener(this::onContentClick);
    }

    private void onContentClick(View v) {
        dismiss();
    }

    private void onBgClick(View v) {
        dismiss();
    }

    @Override
    protected void setListener() {

    }

    public void setData(String nickName, String strIcon, String levelImage) {
        nickname = nickName;
        this.strIcon = strIcon;
        levelImg = levelImage;
    }

    @Override
    protected void initData() {
        setBottom(true);
        setFullScreen(true);
        tvName.setText(nickname);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), strIcon, ivIcon);
        // Hidden first so that a null or empty level image leaves the badge gone.
        ivLevel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(levelImg)) {
            ivLevel.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(getContext(), levelImg, ivLevel);
        }
    }

    public void addOnAttentionListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
