/*
 * Shows a row of filter buttons (all, home, away and two half buttons) for one sport, reports the
 * tapped one to a listener as a MatchEnum name and code, then marks that button selected. The
 * constructors only keep the context; setSportType stores the sport and runs init, which inflates
 * the layout, hides the half buttons for basketball and wires the handlers through
 * handlerClickEvent. updateBtnSelectStatus sets selection and text color for all buttons from the
 * code sent to the listener. The row also takes its own clicks.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;

import rxhttp.wrapper.utils.LogUtil;

public class MatchFloatTab extends FrameLayout {
    /**
     * 1 is football and 2 basketball; it is read when init runs and on each tap, so any other
     * value wires all, home and away buttons whose taps send nothing and change no selection.
     */
    private int sportType;
    private Button btn_all;
    private Button btn_host_place;
    private Button btn_away_place;
    private Button btn_half_up;
    private Button btn_half_down;

    /**
     * Kept because init inflates with it after construction, not in the constructor.
     */
    private Context context;

    public MatchFloatTab(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.k_3b, this, true);

        btn_all = view.findViewById(R.id.btn_all);
        // The all button starts selected with white text before any tap.
        btn_all.setSelected(true);
        btn_all.setTextColor(Color.parseColor("#ffffff"));
        btn_host_place =view.findViewById(R.id.btn_host_place);
        btn_away_place = view.findViewById(R.id.btn_away_place);
        btn_half_up =view.findViewById(R.id.btn_half_up);
        btn_half_down =view.findViewById(R.id.btn_half_down);

        // Basketball hides both half buttons, and handlerClickEvent gives them no listeners for
        // any sport but football.
        if (2 == sportType) {
            btn_half_up.setVisibility(GONE);
            btn_half_down.setVisibility(GONE);
        }

        handlerClickEvent();

        // Consume clicks on the tab bar itself so they do not reach views below
        this.setOnClickListener(v -> {
            LogUtil.log("拦截事件");
        });
    }

    public interface OnMatchTabSelectedListener {
        void tabSelected(String name, int index);
    }

    /**
     * While null, taps still vibrate but neither notify nor change the selection.
     */
    private OnMatchTabSelectedListener listener;

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before showHalfUp or showHalfDown, whose buttons exist only after init; each call
     * runs init again, which inflates the layout into this view and rewires the handlers for the
     * new sport.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        init();
    }

    private void handlerClickEvent() {
        // Each handler vibrates first, then notifies the listener and only after that restyles the
        // buttons, so the selection follows the code just reported.
        btn_all.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                if (null != listener) {
                    if (1 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_FOOTBALL_ALL.desc, MatchEnum.MATCH_FOOTBALL_ALL.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
                    } else if (2 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_BASKETBALL_ALL.desc, MatchEnum.MATCH_BASKETBALL_ALL.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_BASKETBALL_ALL.code);
                    }
                }
            }
        });

        btn_host_place.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                if (null != listener) {
                    if (1 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_FOOTBALL_HOST.desc, MatchEnum.MATCH_FOOTBALL_HOST.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);
                    } else if (2 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_BASKETBALL_HOST.desc, MatchEnum.MATCH_BASKETBALL_HOST.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_BASKETBALL_HOST.code);
                    }
                }
            }
        });

        btn_away_place.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                if (null != listener) {
                    if (1 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_FOOTBALL_AWAY.desc, MatchEnum.MATCH_FOOTBALL_AWAY.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                    } else if (2 == sportType) {
                        listener.tabSelected(MatchEnum.MATCH_BASKETBALL_AWAY.desc, MatchEnum.MATCH_BASKETBALL_AWAY.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_BASKETBALL_AWAY.code);
                    }
                }
            }
        });
        // Checks sportType at wiring time, so a row set up for basketball never gets half-button
        // handlers even if both buttons are shown later.
        if (1 == sportType) {
            btn_half_up.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    VibratorManager.INSTANCE.vibrate();
                    if (null != listener) {
                        listener.tabSelected(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc, MatchEnum.MATCH_FOOTBALL_HALF_UP.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HALF_UP.code);
                    }
                }
            });

            btn_half_down.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    VibratorManager.INSTANCE.vibrate();
                    if (null != listener) {
                        listener.tabSelected(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc, MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code);
                        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code);
                    }
                }
            });
        }
    }

    public void setViewState(int position) {


    }

    /**
     * Sets visibility only; a hidden button keeps its listener and its selected state.
     */
    public void showHalfUp(boolean show) {
        btn_half_up.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHalfDown(boolean show) {
        btn_half_down.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A button is selected when index equals its football or its basketball code; selected buttons
     * get white text and the rest take color_AFAFAF from the current skin. Example: index equal to
     * MATCH_BASKETBALL_AWAY.code selects only the away button and greys all and home.
     */
    private void updateBtnSelectStatus(int index) {
        btn_all.setSelected(index == MatchEnum.MATCH_FOOTBALL_ALL.code || index == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btn_all.setTextColor(((index == MatchEnum.MATCH_FOOTBALL_ALL.code) || (index == MatchEnum.MATCH_BASKETBALL_ALL.code)) ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        btn_host_place.setSelected(index == MatchEnum.MATCH_FOOTBALL_HOST.code || index == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btn_host_place.setTextColor(((index == MatchEnum.MATCH_FOOTBALL_HOST.code) || (index == MatchEnum.MATCH_BASKETBALL_HOST.code)) ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        btn_away_place.setSelected(index == MatchEnum.MATCH_FOOTBALL_AWAY.code || index == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btn_away_place.setTextColor(((index == MatchEnum.MATCH_FOOTBALL_AWAY.code) || (index == MatchEnum.MATCH_BASKETBALL_AWAY.code)) ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        // Half buttons are restyled only for football and compare against the literal codes 115
        // and 116; for basketball they are hidden and left as they are.
        if (1 == sportType) {
            btn_half_up.setSelected(index == 115);
            btn_half_up.setTextColor(index == 115 ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
            btn_half_down.setSelected(index == 116);
            btn_half_down.setTextColor(index == 116 ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        }
    }
}
