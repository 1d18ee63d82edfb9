/*
 * Shows a three-tab bar (all, hot, search) for the match list and reports each tap to a listener
 * as a MatchEnum name and code, picked by sportType, where 1 means football and 2 means
 * basketball. Views are inflated by init, either from the three-argument constructor or later from
 * setSportType when they are still missing. setViewState restyles the tabs to mark one as selected
 * and can move a search position to the first tab when that sport's search config is off. The bar
 * also takes its own clicks.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.score.R;
import com.garneto.app1.utils.ClickQuitUtil;

import rxhttp.wrapper.utils.LogUtil;

public class MatchBasketFootBallTab extends FrameLayout implements SkinCompatSupportable {

    private LinearLayout ll_All;
    private LinearLayout ll_hot;
    private LinearLayout ll_search;
    private TextView tv_All;
    private TextView tv_hot;
    private TextView tv_search;
    private ImageView iv_All;
    private ImageView iv_hot;
    private ImageView iv_search;

    /**
     * 1 picks the football codes and 2 the basketball codes in the all and hot handlers, and any
     * other value makes those tabs send nothing; setViewState treats every value but 1 as
     * basketball.
     */
    private int sportType;


    /**
     * Leaves the child views uninflated, so setSportType must run before setViewState, which reads
     * them.
     */
    public MatchBasketFootBallTab(@NonNull Context context) {
        super(context);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor inflates at once, so a later setSportType finds ll_All set and
        // skips init.
        init(context);
    }

    /**
     * While null, taps still pass the fast-click check but notify no one.
     */
    private OnMatchTabSelectedListener listener;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.k_33, this, true);
        ll_All = findViewById(R.id.ll_All);
        ll_hot = findViewById(R.id.ll_hot);
        ll_search = findViewById(R.id.ll_search);
        tv_All = findViewById(R.id.tv_All);
        tv_hot = findViewById(R.id.tv_hot);
        tv_search = findViewById(R.id.tv_search);
        // The search label text comes from a constant instead of the layout.
        tv_search.setText(StringChartEncrypt.j_cai);
        iv_All = findViewById(R.id.iv_All);
        iv_hot = findViewById(R.id.iv_hot);
        iv_search = findViewById(R.id.iv_search);


        LinearLayout containerTab = findViewById(R.id.containerTab);


        ll_All.setOnClickListener(view -> {
            // Drops a tap that ClickQuitUtil counts as too soon after the last one.
            if (ClickQuitUtil.isFastClick()) {
                return;
            }

            if (null != listener) {
                if (1 == sportType) {
                    listener.tabSelected(MatchEnum.ALL_FOOTBALL.desc, MatchEnum.ALL_FOOTBALL.code);
                } else if (2 == sportType) {
                    listener.tabSelected(MatchEnum.ALL_BASKETBALL.desc, MatchEnum.ALL_BASKETBALL.code);
                }
            }
        });

        // Search is taken from the icon, not the ll_search row, and sends the same code for both
        // sports.
        iv_search.setOnClickListener(view -> {

            if (ClickQuitUtil.isFastClick()) {
                return;
            }

            if (null != listener) {
                listener.tabSelected(MatchEnum.SEARCH.desc, MatchEnum.SEARCH.code);
            }
        });

        ll_hot.setOnClickListener(view -> {

            if (ClickQuitUtil.isFastClick()) {
                return;
            }

            if (null != listener) {
                if (1 == sportType) {
                    listener.tabSelected(MatchEnum.HOT_FOOTBALL.desc, MatchEnum.HOT_FOOTBALL.code);
                } else if (2 == sportType) {
                    listener.tabSelected(MatchEnum.HOT_BASKETBALL.desc, MatchEnum.HOT_BASKETBALL.code);
                }
            }
        });

        // Consume clicks on the tab bar itself so they do not reach views below
        this.setOnClickListener(v -> {
            LogUtil.log("拦截事件");
        });

    }

    /**
     * Reads the stored riskFlag preference, true when absent, and returns its inverse, so with no
     * stored value the result is false.
     */
    boolean getJc() {
        String key = "riskFlag";
        boolean defaultValue = true;
        boolean b = SpUtil.getBoolean(key, defaultValue);
        return !b;
    }

    public interface OnMatchTabSelectedListener {
        /**
         * name is the MatchEnum desc and index its code.
         */
        void tabSelected(String name, int index);
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The handlers read sportType at click time, so storing it is enough to switch codes; init
     * runs only if no constructor has inflated the views.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        if (ll_All == null) {
            init(getContext());
        }
    }

    /**
     * position 1 is all, 2 hot and 3 search; any other value leaves every tab deselected with its
     * label hidden.
     */
    public void setViewState(int position) {

        // Fall back to the first tab when the search tab is disabled for this sport
        if (sportType == 1) {
            // Example: football with the search config off and position 3 ends up selecting the
            // all tab.
            if (!BaseConfig.isEnabled(ConfigId.footballSearchId()) && position == 3) {
                position = 1;
            }
        } else {
            if (!BaseConfig.isEnabled(ConfigId.basketballSearchId()) && position == 3) {
                position = 1;
            }
        }

        // Every tab is first reset to its plain icon with the label hidden, so only the chosen one
        // is restyled below.
        ll_All.setSelected(false);
        ll_hot.setSelected(false);
        ll_search.setSelected(false);
        tv_All.setVisibility(GONE);
        tv_hot.setVisibility(GONE);
        tv_search.setVisibility(GONE);
        iv_All.setImageResource(R.drawable.e_z0);
        iv_hot.setImageResource(R.drawable.e_fo);
        iv_search.setImageResource(R.drawable.e_4n);

        ViewGroup.MarginLayoutParams editEndParams = (ViewGroup.MarginLayoutParams) ll_All.getLayoutParams();
        ViewGroup.MarginLayoutParams editEndParams2 = (ViewGroup.MarginLayoutParams) ll_hot.getLayoutParams();
        ViewGroup.MarginLayoutParams editEndParams3 = (ViewGroup.MarginLayoutParams) ll_search.getLayoutParams();


        if (position == 1) {
            ll_All.setSelected(true);
            iv_All.setImageResource(R.drawable.e_zi);
            tv_All.setVisibility(VISIBLE);
        } else if (position == 2) {
            ll_hot.setSelected(true);
            iv_hot.setImageResource(R.drawable.e_f4);
            tv_hot.setVisibility(VISIBLE);
        } else if (position == 3) {
            ll_search.setSelected(true);
            iv_search.setImageResource(R.drawable.e_4e);
            tv_search.setVisibility(VISIBLE);
            // Only the search position writes margins, into the existing params of the all and hot
            // rows; positions 1 and 2 leave these margins as last set.
            editEndParams.leftMargin = (int) getResources().getDimension(R.dimen.dp_11);
            editEndParams2.leftMargin = (int) getResources().getDimension(R.dimen.dp_8);

        }

    }

    @Override
    public void applySkin() {

    }
}
