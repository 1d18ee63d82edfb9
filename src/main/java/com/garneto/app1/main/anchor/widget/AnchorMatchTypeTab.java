/*
 * Sport selector with four fixed tab slots. On construction, each sport enabled in
 * AnchorSortConfig is appended, in the fixed order football, basketball, tennis, baseball, to
 * three parallel lists: names, normal icons and selected icons. tabCount counts them, and slots
 * beyond it are hidden. Tapping slot n calls setViewState(n) to highlight it and then passes that
 * sport's name to the listener. The first slot is highlighted at construction without notifying
 * anyone.
 */
package com.garneto.app1.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneto.app1.config.anchor.AnchorSortConfig;
import com.garneto.app1.main.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

public class AnchorMatchTypeTab extends FrameLayout {

    private FrameLayout rootLayout;
    private ConstraintLayout tabLayout1;
    private ConstraintLayout tabLayout2;
    private ConstraintLayout tabLayout3;
    private ConstraintLayout tabLayout4;
    private TextView nameText1;
    private TextView nameText2;
    private TextView nameText3;
    private TextView nameText4;
    private ImageView background1;
    private ImageView background2;
    private ImageView background3;
    private ImageView background4;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    /**
     * Index i of tabNames, normalIcons and selectedIcons all belong to slot i + 1; they are filled
     * together and must stay the same length as tabCount.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Integer> normalIcons = new ArrayList<>();
    private List<Integer> selectedIcons = new ArrayList<>();
    private int tabCount = 0;
    private OnMatchTabSelectedListener tabSelectedListener;

    public AnchorMatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_anchor_match_type_tab, this, true);
        rootLayout = findViewById(R.id.ll_root);
        tabLayout1 = findViewById(R.id.cl1);
        tabLayout2 = findViewById(R.id.cl2);
        tabLayout3 = findViewById(R.id.cl3);
        tabLayout4 = findViewById(R.id.cl4);
        nameText1 = findViewById(R.id.tvName1);
        nameText2 = findViewById(R.id.tvName2);
        nameText3 = findViewById(R.id.tvName3);
        nameText4 = findViewById(R.id.tvName4);
        background1 = findViewById(R.id.iv_bg1);
        background2 = findViewById(R.id.iv_bg2);
        background3 = findViewById(R.id.iv_bg3);
        background4 = findViewById(R.id.iv_bg4);
        icon1 = findViewById(R.id.iv_icon1);
        icon2 = findViewById(R.id.iv_icon2);
        icon3 = findViewById(R.id.iv_icon3);
        icon4 = findViewById(R.id.iv_icon4);

        // Because only enabled sports are appended, a sport's slot depends on which sports before
        // it are enabled. With football disabled, basketball takes slot 1.
        if (AnchorSortConfig.isFootballEnabled()) {
            tabCount++;
            tabNames.add("足球");
            normalIcons.add(R.drawable.ic_anchor_tab_football_normal);
            selectedIcons.add(R.drawable.ic_anchor_tab_football_selected);
        }

        if (AnchorSortConfig.isBasketballEnabled()) {
            tabCount++;
            tabNames.add("篮球");
            normalIcons.add(R.drawable.ic_anchor_tab_basketball_normal);
            selectedIcons.add(R.drawable.ic_anchor_tab_basketball_selected);
        }

        if (AnchorSortConfig.isTennisEnabled()) {
            tabCount++;
            tabNames.add("网球");
            normalIcons.add(R.drawable.ic_anchor_tab_tennis_normal);
            selectedIcons.add(R.drawable.ic_anchor_tab_tennis_selected);
        }

        if (AnchorSortConfig.isBaseballEnabled()) {
            tabCount++;
            tabNames.add("棒球");
            normalIcons.add(R.drawable.ic_anchor_tab_baseball_normal);
            selectedIcons.add(R.drawable.ic_anchor_tab_baseball_selected);
        }

        // Two and three tabs get the same background; one or four tabs keep the layout's default.
        if (tabCount == 2) {
            rootLayout.setBackgroundResource(R.drawable.bg_anchor_match_type_tab);
        } else if (tabCount == 3) {
            rootLayout.setBackgroundResource(R.drawable.bg_anchor_match_type_tab);
        }

        updateTabVisibility();


        tabLayout1.setOnClickListener(this::onFirstTabClick);
        tabLayout2.setOnClickListener(this::onSecondTabClick);
        tabLayout3.setOnClickListener(this::onThirdTabClick);
        tabLayout4.setOnClickListener(this::onFourthTabClick);
        // Giving the root its own click listener makes taps that miss every tab land here and only
        // be logged, instead of reaching views behind this one.
        setOnClickListener(this::onInterceptClick);

        // Initial selection goes straight to setViewState, so the listener, which is not set yet
        // anyway, is not called.
        setViewState(1);
    }

    private void updateTabVisibility() {


        // Every slot is hidden first, so only the first tabCount slots end up visible.
        tabLayout1.setVisibility(GONE);
        tabLayout2.setVisibility(GONE);
        tabLayout3.setVisibility(GONE);
        tabLayout4.setVisibility(GONE);

        // An index error from a list shorter than tabCount is caught here and only printed.
        try {
            if (tabCount >= 1) {
                tabLayout1.setVisibility(VISIBLE);
                nameText1.setText(tabNames.get(0));
                icon1.setImageResource(normalIcons.get(0));
            }
            if (tabCount >= 2) {
                tabLayout2.setVisibility(VISIBLE);
                nameText2.setText(tabNames.get(1));
                icon2.setImageResource(normalIcons.get(1));
            }

            if (tabCount >= 3) {
                tabLayout3.setVisibility(VISIBLE);
                nameText3.setText(tabNames.get(2));
                icon3.setImageResource(normalIcons.get(2));
            }

            if (tabCount >= 4) {
                tabLayout4.setVisibility(VISIBLE);
                nameText4.setText(tabNames.get(3));
                icon4.setImageResource(normalIcons.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four click handlers differ only in the slot index; GONE slots take no touches, so a
     * handler only fires for a slot backed by a list entry.
     */
    private void onFirstTabClick(View v) {
        setViewState(1);
        if (tabSelectedListener != null) {
            try {
                // Inside the try, an exception thrown by the listener itself is also caught and
                // only printed.
                tabSelectedListener.onTabSelected(tabNames.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onSecondTabClick(View v) {
        setViewState(2);
        if (tabSelectedListener != null) {
            try {
                tabSelectedListener.onTabSelected(tabNames.get(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onThirdTabClick(View v) {
        setViewState(3);
        if (tabSelectedListener != null) {
            try {
                tabSelectedListener.onTabSelected(tabNames.get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onFourthTabClick(View v) {
        setViewState(4);
        if (tabSelectedListener != null) {
            try {
                tabSelectedListener.onTabSelected(tabNames.get(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onInterceptClick(View v) {
        LogUtil.log("拦截事件");
    }

    /**
     * Resets every slot: names GONE, backgrounds INVISIBLE so they keep their space, and existing
     * icons set to normal. It then shows the background, name and selected icon of the chosen
     * slot, so a name is visible only on the selected tab. For example, with tabCount 2 and index
     * 2, slot 2 shows selectedIcons.get(1) and slot 1 reverts to normalIcons.get(0). An index
     * outside 1 to 4 leaves every slot unselected.
     */
    private void setViewState(int index) {
        try {
            nameText1.setVisibility(GONE);
            nameText2.setVisibility(GONE);
            nameText3.setVisibility(GONE);
            nameText4.setVisibility(GONE);
            background1.setVisibility(INVISIBLE);
            background2.setVisibility(INVISIBLE);
            background3.setVisibility(INVISIBLE);
            background4.setVisibility(INVISIBLE);
            if (tabCount >= 1) {
                icon1.setImageResource(normalIcons.get(0));
            }
            if (tabCount >= 2) {
                icon2.setImageResource(normalIcons.get(1));
            }
            if (tabCount >= 3) {
                icon3.setImageResource(normalIcons.get(2));
            }
            if (tabCount >= 4) {
                icon4.setImageResource(normalIcons.get(3));
                
            }
            if (index == 1) {
                background1.setVisibility(VISIBLE);
                nameText1.setVisibility(VISIBLE);
                icon1.setImageResource(selectedIcons.get(0));
            } else if (index == 2) {
                background2.setVisibility(VISIBLE);
                nameText2.setVisibility(VISIBLE);
                icon2.setImageResource(selectedIcons.get(1));
            } else if (index == 3) {
                background3.setVisibility(VISIBLE);
                nameText3.setVisibility(VISIBLE);
                icon3.setImageResource(selectedIcons.get(2));
            } else if (index == 4) {
                background4.setVisibility(VISIBLE);
                nameText4.setVisibility(VISIBLE);
                icon4.setImageResource(selectedIcons.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of enabled sports, from 0 to 4, which is also the number of visible slots.
     */
    public int getNum() {
        return tabCount;
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public interface OnMatchTabSelectedListener {
        void onTabSelected(String name);
    }
}
