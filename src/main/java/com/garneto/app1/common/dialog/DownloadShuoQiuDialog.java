/*
 * Shows a full-screen promotion dialog whose artwork comes from a VersionSQ, chosen by showType.
 * The artwork is either a static image or an SVGA animation decoded from assets. setVersionSQ and
 * setShowType only store values and must be called before initData runs. The download button opens
 * the version's URL in an external viewer, and the close button dismisses while allowing state
 * loss.
 */
package com.garneto.app1.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.VersionSQ;
import com.garneto.app1.common.utils.ImgLoadUtil;

import org.jetbrains.annotations.NotNull;

public class DownloadShuoQiuDialog extends BaseDialogFragment {

    /**
     * 1- show iv_common_dialog_sq_bg
     * 2- show siv_common_dialog_sq_svg
     */
    private int showType = 0;

    private ImageView bgIv;
    private ImageView downloadIv;
    private ImageView closeIv;

    private SVGAImageView svgaImageView;

    private VersionSQ versionSQ;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_shuo_qiu;
    }

    @Override
    protected void initView() {
        setFullScreen(true);

        bgIv = findView(R.id.iv_common_dialog_sq_bg);
        downloadIv = findView(R.id.iv_common_dialog_sq_download);
        closeIv = findView(R.id.iv_common_dialog_sq_close);
        svgaImageView = findView(R.id.siv_common_dialog_sq_svg);
    }

    @Override
    protected void setListener() {
        downloadIv.setOnClickListener(this::onDownloadClick);
        closeIv.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void initData() {
        // Without a VersionSQ, only the background view is shown, and nothing is loaded into it.
        if (versionSQ == null) {
            bgIv.setVisibility(View.VISIBLE);
            return;
        }
        // Type 1 loads getImgPath as an image and type 2 treats the same path as an SVGA asset. 0
        // or any other value just shows the background.
        switch (showType) {
            case 1:
                ImgLoadUtil.loadImageNoTransition(getContext(), versionSQ.getImgPath(), bgIv);
                bgIv.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                loadSvg();
                break;
            default:
                bgIv.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void onDownloadClick(View view) {
        // Does nothing when no version is set or its download URL is null or empty.
        if (versionSQ == null || TextUtils.isEmpty(versionSQ.getDownloadUrl())) {
            return;
        }
        openWeb(getContext(), versionSQ.getDownloadUrl());
    }

    private void onCloseClick(View view) {
        // Allowing state loss avoids an IllegalStateException when closing after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    private void loadSvg() {
        if (versionSQ == null) {
            return;
        }
        // Visibility is switched before decoding, so the animation view shows empty until decoding
        // completes or onError restores the background.
        bgIv.setVisibility(View.INVISIBLE);
        svgaImageView.setVisibility(View.VISIBLE);
        SVGAParser.Companion companion = SVGAParser.Companion;
        SVGAParser parser = companion.shareParser();
        // init is given the application context before decodeFromAssets is called.
        companion.shareParser().init(AppContext.getContext());
        try {
            parser.decodeFromAssets(versionSQ.getImgPath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    if (svgaImageView == null){
                        return;
                    }
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    // The fallback background has no image loaded on this path, so it shows only
                    // what the layout gives it.
                    bgIv.setVisibility(View.VISIBLE);
                    svgaImageView.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }


    private void openWeb(Context context, String url) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the view intent start even when the context is not an activity. Any
            // failure, such as no app handling the URI, is only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(BaseCommonConstant.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVersionSQ(VersionSQ shuoQiu) {
        this.versionSQ = shuoQiu;
    }
}
