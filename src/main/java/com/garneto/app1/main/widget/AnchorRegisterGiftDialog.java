/*
 * Dialog that lists sign-in gifts and shows the result of claiming one. After onCreate inflates
 * the layout and wires the views in initViews, callers push data through setGifts, showWithGifts
 * or showReceiveGift. setGifts refills the gifts list that the adapter renders, sizes the card for
 * the login state and starts the header SVGA animation. showReceiveResult opens a result overlay
 * that shows an SVGA animation, an image, or the receiveNot panel, chosen from the gift's fields
 * and URL ending. Claim clicks from list rows and from the login prompt go to the
 * OnGetBtClickListener.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmebex.sncomponent.loglib.Logan;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.main.gift.RegisterListAdapter;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主播签到礼物弹出框
 */
public class AnchorRegisterGiftDialog extends Dialog implements View.OnClickListener {

    private RegisterListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * This same instance is handed to the adapter in initViews, so it is changed in place with
     * clear and addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private List<LoginGift> gifts = new ArrayList<>();
    private FrameLayout receiveFrame;
    /**
     * Shared SVGA parser. It stays null until initViews runs, which is why both animation paths
     * check it first.
     */
    private SVGAParser parser;
    private SVGAImageView receiveSvga;
    private ImageView receiveImage;
    private RelativeLayout receiveNot;
    private RelativeLayout registerGiftType;
    private FrameLayout hasGiftLayout;
    private FrameLayout receiveNotLayout;
    private TextView inRegister;
    private SVGAImageView giftAnimView;
    private TextView registerHint;

    /**
     * Views and the adapter exist only after onCreate, so the public update methods need show() to
     * have run first. showWithGifts calls show() itself.
     */
    public AnchorRegisterGiftDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        giftAnimView = findViewById(R.id.svg_gift_anim);
        ImageView backIv = findViewById(R.id.iv_activities_back);
        parser = SVGAParser.Companion.shareParser();
        // The shared parser gets the application context before any decode call in this dialog.
        SVGAParser.Companion.shareParser().init(AppContext.getContext());
        receiveFrame = findViewById(R.id.frame_receive);
        receiveSvga = findViewById(R.id.svg_receive);
        receiveImage = findViewById(R.id.iv_receive);
        receiveNot = findViewById(R.id.rl_receive_not);
        registerGiftType = findViewById(R.id.rl_register_gift_type);
        hasGiftLayout = findViewById(R.id.frame_has_gift_list_layout);
        inRegister = findViewById(R.id.tv_in_register);
        // The list and its detail link live inside hasGiftLayout, and the hint and back link live
        // inside receiveNotLayout. That is why those lookups are scoped to the container.
        recyclerView = hasGiftLayout.findViewById(R.id.rv_register_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RegisterListAdapter(gifts);
        recyclerView.setAdapter(adapter);
        TextView checkInfoTv = hasGiftLayout.findViewById(R.id.tv_in_info);
        // 没有获得礼物布局
        receiveNotLayout = findViewById(R.id.frame_receive_not_layout);
        TextView checkInfoNotTv = receiveNotLayout.findViewById(R.id.tv_not_receive_info);
        registerHint = receiveNotLayout.findViewById(R.id.tv_register_hint);
        LinearLayout backLl = receiveNotLayout.findViewById(R.id.ll_back_register_gift);
        backIv.setOnClickListener(this);
        backLl.setOnClickListener(this);
        checkInfoNotTv.setOnClickListener(this);
        checkInfoTv.setOnClickListener(this);
        receiveFrame.setOnClickListener(this);
        inRegister.setOnClickListener(this);
        // This must come after the adapter is created above, because it registers on that adapter.
        bindItemClicks();
    }

    // 播放svg动效
    private void playIconAnimation() {
        if (null == parser) {
            return;
        }
        try {
            // Decoding is asynchronous. The completion callback attaches the drawable and starts
            // it, and decode errors are ignored.
            parser.decodeFromAssets("svga_activities_icon.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    if (giftAnimView == null) {
                        return;
                    }
                    giftAnimView.setImageDrawable(drawable);
                    giftAnimView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemClicks() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Each listener instance keeps its own timestamp as a 600 ms debounce. For example,
            // clicks at 1000 and 1400 ms: the second is dropped, since 400 < 600. A click at 1700
            // ms passes, since 700 ≥ 600.
            private long lastClickTime = 0L;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (System.currentTimeMillis() - lastClickTime < 600) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                int id = view.getId();
                // Only the rl_receive_tab1 child of a row triggers a claim, and it hands the
                // listener the gift at that row's position.
                if (id == R.id.rl_receive_tab1) {
                    if (listener != null) {
                        if (gifts.size() >= position) {
                            listener.onGetClick(gifts.get(position));
                        } else {
                            listener.onGetClick(null);
                        }
                    }
                }
            }
        });
    }

    // 显示获取礼物提示语
    private void showRegisterHint() {
        // The spans below use fixed character offsets into this text, so any edit to the wording
        // must re-derive all four ranges.
        String info = "小斗：“亲爱的示例平台用户”\n" +
                "研发人员为了上新活动都快被运营折磨秃头啦！\n" +
                "活动期待值 99.99999999999%\n" +
                "即将呈现，敬请期待！ coming soon\n\n" +
                "小斗在透漏一个 小秘密！\n" +
                "球钻，贵族，喇叭，通通送送送！\n\n" +
                "感谢您的关注与支持！";
        SpannableString ss = new SpannableString(info);
        ForegroundColorSpan firstColor = new ForegroundColorSpan(Color.parseColor("#ff8500"));
        // Passing true makes these sizes dp rather than px.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan(11, true);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(11, true);
        ss.setSpan(firstColor, 96, 113, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(absoluteSizeSpan, 96, 113, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(absoluteSizeSpan0, 113, 123, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(absoluteSizeSpan1, 0, 96, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // registerHint is null if initViews did not complete.
        if (null != registerHint) {
            registerHint.setText(ss);
        }
    }

    /**
     * 更新获得礼物布局
     */
    public void updateLayout() {
        // Switches to the list view and sizes the card by login state. Logged in uses background
        // e_8l, hides the login prompt and sets height dp_294. Otherwise it uses e_8i, keeps the
        // prompt visible and sets height dp_334.
        hasGiftLayout.setVisibility(View.VISIBLE);
        receiveNotLayout.setVisibility(View.GONE);
        inRegister.setVisibility(View.VISIBLE);
        // The cast requires registerGiftType's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) registerGiftType.getLayoutParams();
        // 是否登录
        if (LoginManager.isLogin()) {
            registerGiftType.setBackgroundResource(R.drawable.e_8l);
            inRegister.setVisibility(View.GONE);
            // getDimension returns pixels as a float, which is truncated to int here.
            layoutParams.height = (int) (getContext().getResources().getDimension(R.dimen.dp_294));
        } else {
            registerGiftType.setBackgroundResource(R.drawable.e_8i);
            layoutParams.height = (int) (getContext().getResources().getDimension(R.dimen.dp_334));
        }
        registerGiftType.setLayoutParams(layoutParams);
    }

    /**
     * 签到成功 领取到新的礼物
     *
     * @param item 获得的礼物
     */
    public void showReceiveGift(LoginGift item, List<LoginGift> list, String refreshType) {
        // Refreshes the list, layout and icon animation first, then opens the result overlay on
        // top.
        setGifts(list);
        showReceiveResult(item, refreshType);
    }

    /**
     * 签到成功 领取到新的礼物
     *
     * @param item 获得的礼物
     */
    public void showReceiveResult(LoginGift item, String refreshType) {
        // A null item leaves the overlay in whatever state it already had.
        if (null == item) {
            return;
        }
        // The overlay is opened with all three content views hidden, and the checks below reveal
        // at most one of them.
        receiveFrame.setVisibility(View.VISIBLE);
        receiveImage.setVisibility(View.GONE);
        receiveSvga.setVisibility(View.GONE);
        receiveNot.setVisibility(View.GONE);
        // Prize type "3" together with refresh type "1" shows the receiveNot panel instead of any
        // image.
        if (item.getPrizeType().equals("3") && refreshType.equals("1")) {
            receiveNot.setVisibility(View.VISIBLE);
            return;
        }
        // With no image URL, the overlay stays visible but empty.
        if (TextUtils.isEmpty(item.getAppOpenImg())) {
            return;
        }
        String url = item.getAppOpenImg();
        // Choose the player by URL ending: "a.svga" and "a.svg" go to the SVGA parser, and "a.gif"
        // or "a.png" go to ImgLoadUtil.
        if (url.endsWith(".svga") || url.endsWith("svg")) {
            try {
                if (null == parser) {
                    return;
                }
                receiveSvga.setVisibility(View.VISIBLE);
                // new URL throws MalformedURLException on a bad string, which the catch below
                // absorbs. The decode result arrives asynchronously.
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        if (receiveSvga == null) {
                            return;
                        }
                        receiveSvga.setImageDrawable(drawable);
                        receiveSvga.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Logan.w4("noble register_gift svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.endsWith(".gif")) {
            receiveImage.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(getContext(), url, receiveImage);
        } else {
            receiveImage.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(getContext(), url, receiveImage);
        }
    }

    /**
     * 展示领取礼物列表
     */
    public void showWithGifts(List<LoginGift> list) {
        // show() runs first so onCreate has built the views that updateLayout and setGifts touch.
        show();
        updateLayout();
        setGifts(list);
    }

    /**
     * 展示未领取到礼物 显示机器人信息
     */
    public void showNotReceive() {
        // These checks make the call a no-op before onCreate has built the views.
        if (null != receiveNotLayout && null != hasGiftLayout) {
            hasGiftLayout.setVisibility(View.GONE);
            receiveNotLayout.setVisibility(View.VISIBLE);
            showRegisterHint();
        }
    }

    /**
     * list must not be null, since ArrayList.addAll throws NullPointerException on null. An empty
     * list clears the rows.
     */
    public void setGifts(List<LoginGift> list) {
        gifts.clear();
        gifts.addAll(list);
        adapter.notifyDataSetChanged();
        updateLayout();
        playIconAnimation();
    }


    /**
     * Stays null until setOnGetBtClickListener is called, and each use checks for null.
     */
    private OnGetBtClickListener listener;

    // 获取
    public interface OnGetBtClickListener {
        // 点击获取
        void onGetClick(LoginGift item);
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }
        int id = v.getId();
        // Both detail links open the same activity-detail web page.
        if (id == R.id.tv_not_receive_info || id == R.id.tv_in_info) { // 查看活动详情
            WebActivity.start(getContext(), H5UrlConstant.getActivityDetailUrl(), "活动详情", true, -1);
        } else if (id == R.id.tv_in_register) {  // 登录
            if (null != listener) {
                // The login prompt reuses onGetClick with a null item, so the listener must handle
                // null.
                listener.onGetClick(null);
            }
        } else if (id == R.id.iv_activities_back) { // 返回
            // Back closes the result overlay first when it is open, and only a second back
            // dismisses the dialog.
            if (receiveFrame.getVisibility() == View.VISIBLE) {
                receiveFrame.setVisibility(View.GONE);
                return;
            }
            dismiss();
        } else if (id == R.id.ll_back_register_gift) {// 返回到礼物列表
            hasGiftLayout.setVisibility(View.VISIBLE);
            receiveNotLayout.setVisibility(View.GONE);
        } else if (id == R.id.frame_receive) {  // 获得的签到的礼物展示框 点击其他地方关闭该界面
            receiveFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up views.
        setContentView(R.layout.q_5);
        // Failures in window setup or view wiring are only printed. Fields left null are what the
        // later null checks guard against.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Matching both dimensions makes the dialog fill the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnGetBtClickListener(OnGetBtClickListener listener) {
        this.listener = listener;
    }
}
