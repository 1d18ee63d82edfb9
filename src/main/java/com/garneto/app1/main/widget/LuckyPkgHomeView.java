/*
 * Home panel of the lucky package feature. It shows either the current package with a countdown or
 * an empty-state message, and forwards presses to a LuckyPkgManager.OnViewClickListener as click
 * codes 0, 1 and 2 or as action 8. updateTimer is called with the remaining milliseconds and
 * switches between a plain timer, an open button with a seconds count, and the empty state. It
 * also remembers the package it was given, so the open button can send that package's id. Pressing
 * open plays a stamp animation whose SVGA asset is decoded on first use and cached.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmebex.sncomponent.loglib.Logan;
import com.zalmebex.sncomponent.svgalib.SVGACallback;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LuckyPkgManager;
import com.garneto.app1.main.vm.LuckyPkgVM;

import org.jetbrains.annotations.NotNull;

public class LuckyPkgHomeView extends FrameLayout {
    /**
     * 红包
     */
    private ImageView luckyPkgButton;

    /**
     * 有红包布局
     */
    private ViewGroup hasLuckyPkgLayout;

    /**
     * 无红包提示
     */
    private TextView noLuckyPkgText;

    /**
     * 倒计时
     */
    private TextView timerText;

    /**
     * 红包队列
     */
    private TextView listText;

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    private ViewGroup timerLayout;
    private ViewGroup openClickLayout;
    private TextView openTimeText;
    private TextView tipText;

    /**
     * Receiver for click codes 2 (package button), 1 (queue link) and 0 (close), and for action 8
     * (open). All of these are dropped while it is null.
     */
    private LuckyPkgManager.OnViewClickListener listener;

    /**
     * 红包引导弹窗
     */
    private LuckyPkgGuideDialog guideDialog;

    /**
     * 盖章动画
     */
    private LuckPkgStampAnimView stampAnimView;
    /**
     * stampDrawable stays null until an asset decode succeeds; svgaParser holds the library's
     * shared parser.
     */
    private SVGAImageView stampSvga;
    private SVGADrawable stampDrawable;
    private SVGAParser svgaParser;

    /**
     * 当前红包
     */
    private LuckyPkg luckyPkg;

    /**
     * Every constructor finds the child views before binding listeners, because bindListeners
     * dereferences the fields that initViews sets.
     */
    public LuckyPkgHomeView(@NonNull Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        luckyPkgButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(2);
                }
            }
        });
        listText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(1);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(0);
                }
            }
        });
        tipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused afterwards; a tap while it is
                // already showing does nothing.
                if (guideDialog == null) {
                    guideDialog = new LuckyPkgGuideDialog(getContext());
                }

                if (!guideDialog.isShowing()) {
                    guideDialog.show();
                }

            }
        });
        openClickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id of the package last passed to updateTimer, or null params if none
                // has been passed yet. The stamp plays whether or not a listener is set.
                if (listener != null) {
                    if (luckyPkg != null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setLuckyPkgId(luckyPkg.getId());
                        listener.onViewAction(8, params);
                    } else {
                        listener.onViewAction(8, null);
                    }
                }

                loadStamp();
            }
        });
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout here and returns this view, so the
        // stamp lookups on this view find the same children as contentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.j_v, this);
        luckyPkgButton = contentView.findViewById(R.id.bt_lucky_pkg);
        hasLuckyPkgLayout = contentView.findViewById(R.id.layout_has_lucky_pkg);
        noLuckyPkgText = contentView.findViewById(R.id.tv_no_lucky_pkg);
        timerText = contentView.findViewById(R.id.tv_timer);
        listText = contentView.findViewById(R.id.tv_lucky_pkg_list);
        closeButton = contentView.findViewById(R.id.iv_close);
        timerLayout = contentView.findViewById(R.id.layout_timer);
        openClickLayout = contentView.findViewById(R.id.layout_open_click);
        openTimeText = contentView.findViewById(R.id.tv_open_time);
        tipText = contentView.findViewById(R.id.tv_lucky_pkg_tip);
        stampAnimView = findViewById(R.id.stamp_anim_view);
        stampSvga = findViewById(R.id.svg_stamp);
        svgaParser = SVGAParser.Companion.shareParser();

        ((TextView) contentView.findViewById(R.id.tv_next1111)).setText("下一个"+StringChartEncrypt.hb+"即将来袭");
        noLuckyPkgText.setText("现在还没有"+StringChartEncrypt.hb+"\n来做第一个发"+StringChartEncrypt.hb+"的壕吧！");
        listText.setText("查看"+StringChartEncrypt.hb+"队列 >>");
        tipText.setText("屏蔽领取"+StringChartEncrypt.hb+"弹窗?");
    }

    private void playStamp() {
        // The stamp view animation restarts on every call. The SVGA layer is skipped while a
        // previous run is still animating, so rapid taps do not restart it.
        stampAnimView.playStampAnimation();
        if (stampSvga.isAnimating()) {
            return;
        }
        // Shows the cached drawable, and the callback hides it again as INVISIBLE, keeping its
        // space, when playback finishes.
        stampSvga.setImageDrawable(stampDrawable);
        stampSvga.setVisibility(VISIBLE);
        stampSvga.closeLoops();
        stampSvga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (stampSvga != null) {
                    stampSvga.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        stampSvga.startAnimation();
    }

    public void loadStamp() {
        // Decoding happens only while no drawable is cached: onComplete stores it and plays, and
        // later calls play the cached drawable directly. A decode error or thrown exception is
        // only logged, leaving stampDrawable null so the next call tries again.
        if (svgaParser == null) {
            return;
        }
        if (stampDrawable == null) {
            try {
                svgaParser.decodeFromAssets("svga_rp_stamp.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        stampDrawable = new SVGADrawable(svgaVideoEntity);
                        playStamp();
                    }

                    @Override
                    public void onError() {
                        Logan.w2("rp stamp svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logan.w2("decode rp stamp svg assets error: " + e.getMessage());
            }
        } else {
            playStamp();
        }
    }

    /**
     * 刷新倒计时
     * @param countDown 毫秒
     */
    public void updateTimer(long countDown, LuckyPkg luckyPkg, int responseCode) {

        // 计时器
        String showMs = LuckyPkgVM.formatTime(countDown);
        // An empty formatted string leaves the previous timer text in place.
        if (!TextUtils.isEmpty(showMs)) {
            timerText.setText(showMs);
        }

        // 初始化各个布局可见性
        hasLuckyPkgLayout.setVisibility(VISIBLE);
        noLuckyPkgText.setVisibility(GONE);
        // Under one second with response code 1, the empty state shows. Under 11 seconds, the open
        // button shows whole seconds by integer division: 7500 gives "7秒开", 10999 gives "10秒开",
        // and 500 with another response code gives "0秒开". From 11000 up, only the timer shows.
        if (countDown < 1000 && responseCode == 1) {
            hasLuckyPkgLayout.setVisibility(GONE);
            noLuckyPkgText.setVisibility(VISIBLE);
            listText.setVisibility(GONE);
            luckyPkgButton.setSelected(false);
        } else if (countDown < 11000) {
            openTimeText.setText(countDown / 1000 + "秒开");
            openClickLayout.setVisibility(VISIBLE);
            timerLayout.setVisibility(GONE);
            listText.setVisibility(VISIBLE);
            luckyPkgButton.setSelected(true);
        } else {
            openClickLayout.setVisibility(GONE);
            timerLayout.setVisibility(VISIBLE);
            listText.setVisibility(VISIBLE);
            luckyPkgButton.setSelected(false);
        }

        // Stored after the state switch so a later open press sends this package's id.
        this.luckyPkg = luckyPkg;
    }

    public void setContentState(boolean hasRedPacket) {
        // Makes the whole panel visible and picks package or empty-state content, without touching
        // the timer or open-button layouts.
        setVisibility(VISIBLE);
        if (hasRedPacket) {
            hasLuckyPkgLayout.setVisibility(VISIBLE);
            noLuckyPkgText.setVisibility(GONE);
            listText.setVisibility(VISIBLE);
        } else {
            hasLuckyPkgLayout.setVisibility(GONE);
            noLuckyPkgText.setVisibility(VISIBLE);
            listText.setVisibility(GONE);
        }
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener listener) {
        this.listener = listener;
    }

    public void setTipVisibility(int visibility) {
        // A null tip view is skipped.
        if (tipText != null) {
            tipText.setVisibility(visibility);
        }
    }
}
