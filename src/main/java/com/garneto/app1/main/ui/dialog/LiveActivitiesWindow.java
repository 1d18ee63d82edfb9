/*
 * Dialog that plays an SVGA animation decoded from the app's assets, with a close button that
 * dismisses it and an enter button that forwards the tap to a listener set by the caller. The
 * decode callback writes into the image view found in initView, so the animation only appears if
 * that view is already set when decoding completes.
 */
package com.garneto.app1.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.main.R;

import org.jetbrains.annotations.NotNull;

/**
 * @功能: 直播间 活动窗口
 *
 */
public class LiveActivitiesWindow extends BaseDialogFragment {

    private OnEnterAnchorListener listener;

    private SVGAParser svgaParser;
    private SVGAImageView giftAnimIv;

    @Override
    protected int getLayoutId() {
        return R.layout.j_5;
    }

    @Override
    protected void initData() {

        svgaParser = SVGAParser.Companion.shareParser();
        // The shared parser is initialised with the application context before it decodes
        // anything.
        SVGAParser.Companion.shareParser().init(AppContext.getContext());

        loadSvgImg();
    }

    private void loadSvgImg() {

        if (svgaParser == null) {
            return;
        }
        try {
            // Failures passed to onError are ignored, and exceptions thrown from this call are
            // only logged, so the dialog still works without the animation.
            svgaParser.decodeFromAssets("svga_activities_icon.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {

                    SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                    // If the view has not been looked up yet, the decoded drawable is dropped and
                    // nothing plays.
                    if (giftAnimIv == null) return;
                    giftAnimIv.setImageDrawable(svgaDrawable);
                    giftAnimIv.startAnimation();
                }

                @Override
                public void onError() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {

        TextView enterAnchorTv = (TextView) findView(R.id.tv_in_live);
        ImageView closeWindowIv = (ImageView) findView(R.id.iv_activities_back);
        giftAnimIv = (SVGAImageView) findView(R.id.svg_gift_anim);

        closeWindowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        // 进入直播间
        enterAnchorTv.setOnClickListener(v -> {
            // The listener is read at click time, so it may be set at any point before the tap.
            // The dialog stays open after the callback.
            if (listener != null) {
                listener.onEnterAnchor();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public interface OnEnterAnchorListener {

        void onEnterAnchor();
    }

    public void setEnterAnchorListener(OnEnterAnchorListener listener) {

        this.listener = listener;
    }
}
