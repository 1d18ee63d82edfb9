/*
 * Shows a football player's avatar, shirt number, name and rows of event icons. The constructor
 * inflates the layout and caches the child views. setData then fills them from a
 * MatchLineupItemBean and rebuilds both icon rows. The events string is split on '^' and the first
 * segment is skipped. Each later segment is read as a count, and that many icons are made for its
 * position. Positions 1 to 5 go to the bottom row and later ones to the top row, and each row
 * shows at most four icons. The two ImageView lists are shared state that setData clears and
 * refills on every call.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球球员球衣头像
 */
public class FootballPlayerView extends LinearLayout {

    /**
     * Log tag passed to Logan when setData traces the parsed event segments.
     */
    private static final String TAG = "FootballPlayerView";

    //头像
    private AppCompatImageView ivAvatar;

    //号码
    private View vNumBg;
    private TextView tvNum;

    //事件
    private LinearLayout llTopEvents;
    private LinearLayout llBottomEvents;
    /**
     * Placeholder params object; setData replaces it with a new instance for every icon before
     * use, so its initial value is never attached to a view.
     */
    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-2, -2);

    //球员名称
    private TextView tvName;

    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs exactly once
     * whichever constructor the framework uses.
     */
    public FootballPlayerView(Context context) {
        this(context, null);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * inflate(..., this) attaches the layout's views to this LinearLayout, so findViewById below
     * searches them; the event rows are emptied so only icons added by setData ever appear.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_av, this);
        ivAvatar = findViewById(R.id.ivAvatar);
        vNumBg = findViewById(R.id.vNumBg);
        tvNum = findViewById(R.id.tvNum);
        llTopEvents = findViewById(R.id.llTopEvents);
        llBottomEvents = findViewById(R.id.llBottomEvents);
        tvName = findViewById(R.id.tvName);
        llTopEvents.removeAllViews();
        llBottomEvents.removeAllViews();
    }

    /**
     * bean must be non-null; isHome picks the number badge drawable and white text for home, black
     * text for away.
     */
    public void setData(MatchLineupItemBean bean, boolean isHome) {
        ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), bean.getPicUrl(), ivAvatar);
        if (isHome) {
            vNumBg.setBackgroundResource(R.drawable.n_x5);
            tvNum.setTextColor(Color.parseColor("#ffffff"));
        } else {
            vNumBg.setBackgroundResource(R.drawable.n_2y);
            tvNum.setTextColor(Color.parseColor("#000000"));
        }
        tvNum.setText(bean.getShirtNumber());
        tvName.setText(bean.getPlayerName());
        // Clearing both lists and both rows first keeps a second call, for example with another
        // player, from appending to the previous player's icons.
        topImageViews.clear();
        bottomImageViews.clear();
        llTopEvents.removeAllViews();
        llBottomEvents.removeAllViews();

        String stringEventList = bean.getEvents();
        if (!TextUtils.isEmpty(stringEventList)) {
            // A non-empty string without '^' produces no icons at all.
            if (stringEventList.contains("^")) {
                // '^' is a regex anchor, so it is escaped; for "a^2^0^1" the segments are a, 2, 0,
                // 1, giving two icons of type 1 and one of type 3, all in the bottom row.
                String[] eventList = stringEventList.split("\\^");
                Logan.i(TAG, "setGiftsData: ----》》 " + eventList.length);
                for (int i = 0; i < eventList.length; i++) {
                    // Segment 0 is never read as a count, so icon types start at index 1.
                    if (i != 0) {
                        Logan.i(TAG, "setGiftsData: " + eventList[i]);
                        int count = 0;
                        // A non-numeric segment leaves count at 0 after printing the stack trace,
                        // and a negative count also skips the loop, so bad segments add no icons.
                        try {
                            count = Integer.parseInt(eventList[i]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int j = 0; j < count; j++) {
                            ImageView iv = new ImageView(getContext());
                            iv.setImageResource(imgResId(i));
                            // Index 1–5 goes to the bottom row, 6 and above to the top row; within
                            // a row, order follows segment order, then repeats.
                            if (i <= 5) {
                                bottomImageViews.add(iv);
                            } else {
                                topImageViews.add(iv);
                            }
                        }
                    }
                }
            }
        }
        // Caps each row at four; e.g. six bottom icons means only the first four built are added,
        // the rest are discarded.
        int count1 = bottomImageViews.size() < 4 ? bottomImageViews.size() : 4;//数量
        int count2 = topImageViews.size() < 4 ? topImageViews.size() : 4;
        for (int i = 0; i < count1; i++) {
            // A fresh params object per icon lets the first icon keep zero margin while each
            // following one gets a 2dp left gap.
            ll = new LinearLayout.LayoutParams(-2, -2);
            if (i == 0) {
                ll.setMargins(0, 0, 0, 0);
            } else {
                ll.setMargins(DensityUtil.dp2px(2), 0, 0, 0);
            }
            ImageView iv = bottomImageViews.get(i);
            iv.setLayoutParams(ll);
            llBottomEvents.addView(iv);
        }
        for (int i = 0; i < count2; i++) {
            ll = new LinearLayout.LayoutParams(-2, -2);
            if (i == 0) {
                ll.setMargins(0, 0, 0, 0);
            } else {
                ll.setMargins(DensityUtil.dp2px(2), 0, 0, 0);
            }
            ImageView iv = topImageViews.get(i);
            iv.setLayoutParams(ll);
            llTopEvents.addView(iv);
        }
    }

    /**
     * Filled and drained only inside setData; they hold every created icon, including those beyond
     * the four shown.
     */
    List<ImageView> topImageViews = new ArrayList<>();
    List<ImageView> bottomImageViews = new ArrayList<>();


    /**
     * Maps a segment index to its icon; indexes 0–10 each have their own drawable and any other
     * index, e.g. 11, falls back to mipmap a_x.
     */
    private int imgResId(int i) {
        int resImgId;
        switch (i) {
            case 0:
                resImgId = R.drawable.k_hv;
                break;
            case 1:
                resImgId = R.drawable.k_h5;
                break;
            case 2:
                resImgId = R.drawable.k_l1;
                break;
            case 3:
                resImgId = R.drawable.k_hq;
                break;
            case 4:
                resImgId = R.drawable.k_h6;
                break;
            case 5:
                resImgId = R.drawable.k_lx;
                break;
            case 6:
                resImgId = R.drawable.k_hb;
                break;
            case 7:
                resImgId = R.drawable.k_hd;
                break;
            case 8:
                resImgId = R.drawable.k_ha;
                break;
            case 9:
                resImgId = R.drawable.k_h8;
                break;
            case 10:
                resImgId = R.drawable.k_hs;
                break;
            default:
                resImgId = R.mipmap.a_x;
                break;
        }
        return resImgId;
    }

}
