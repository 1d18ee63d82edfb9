/*
 * Compound view that shows a countdown label over an image, a hint container the user can close,
 * and an SVGA open animation. A caller feeds setTime the remaining milliseconds; it formats them
 * with LuckyPkgVM.formatTime, hides the label under one second, and at three whole seconds starts
 * the animation. The animation is decoded once from assets, cached in svgaDrawable and replayed
 * from the cache; while it plays, the SVGA view takes the place of the static image. Taps on
 * filterView go to the OnViewClickListener, and taps on the hint image hide the container and set
 * hintClosed.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmebex.sncomponent.loglib.Logan;
import com.zalmebex.sncomponent.svgalib.SVGACallback;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LuckyPkgVM;

import org.jetbrains.annotations.NotNull;

public class LuckyPkgButton extends RelativeLayout {

    private Context context;
    private TextView timeText;
    private ImageView hintImage;
    private ImageView rpImage;
    private ViewGroup rpContainer;
    private OnViewClickListener viewClickListener;
    private SVGAImageView svgaImage;
    private SVGAParser svgaParser;
    private SVGADrawable svgaDrawable;
    /**
     * Set to true when the hint image is tapped and never cleared in this class; callers read it
     * through isHintClosed.
     */
    private boolean hintClosed;
    private View filterView;

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run first, because bindListeners attaches listeners to the views it
        // finds.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        hintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintClosed = true;
                rpContainer.setVisibility(View.GONE);
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            }
        });
    }

    private void initViews() {
        // Inflated into this view and attached, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.y_2, this, true);
        timeText = findViewById(R.id.tv_red_pack_time);
        hintImage = findViewById(R.id.iv_red_pack_hint);
        rpContainer = findViewById(R.id.rl_rp);
        rpImage = findViewById(R.id.iv_rp);
        filterView = findViewById(R.id.view);
        svgaImage = findViewById(R.id.svg_rp_open);
        svgaParser = SVGAParser.Companion.shareParser();
    }

    public View getFilterView() {
        return filterView;
    }

    public boolean isHintClosed() {
        return hintClosed;
    }

    private void playOpenAnimation() {
        // Shows the cached drawable in place of rpImage; onFinished swaps the two back.
        svgaImage.setImageDrawable(svgaDrawable);
        svgaImage.setVisibility(View.VISIBLE);
        rpImage.setVisibility(View.GONE);
        svgaImage.closeLoops();
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (svgaImage != null) {
                    svgaImage.setVisibility(View.GONE);
                    rpImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPause() {
            }
            @Override
            public void onRepeat() {
            }
            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        svgaImage.startAnimation();
    }

    public void loadOpenAnimation() {
        if (svgaParser == null) {
            return;
        }
        // svgaDrawable is set only in onComplete, so a call made while a decode is still pending
        // starts another decode, and after an error the next call tries again.
        if (svgaDrawable == null) {
            try {
                svgaParser.decodeFromAssets("svga_rp_open.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        svgaDrawable = new SVGADrawable(videoItem);
                        playOpenAnimation();
                    }

                    @Override
                    public void onError() {
                        Logan.w2("rp open svg play error");
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                Logan.w2("decode rp open svg assets error: " + ex.getMessage());
            }
        } else {
            playOpenAnimation();
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setRpVisibility(int visible) {
        this.rpContainer.setVisibility(visible);
    }

    public void setTime(long millis) {
        // Integer division: 3999 ms and 3000 ms both give 3 and 2999 ms gives 2, so every setTime
        // call that lands between 3000 and 3999 ms starts the animation.
        long second = millis / 1000;

        if (second == 3) {
            loadOpenAnimation();
        }

        // Below 1000 ms the second count is 0 and the label is hidden, though its text is still
        // updated.
        timeText.setVisibility(second > 0 ? VISIBLE : GONE);

        String timeTx = LuckyPkgVM.formatTime(millis);
        timeTx = DefaultV.defaultIfNullEmpty(timeTx);
        timeText.setText(timeTx);
    }

    /**
     * Receives taps on filterView; with no listener set, those taps do nothing.
     */
    public interface OnViewClickListener {

        void onClick(View v);
    }
}
