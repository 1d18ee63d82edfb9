/*
 * A two-tab header that reports taps as type codes 55 and 66 through its own listener interface
 * and highlights the tapped tab. It also has a description icon and text that are shown or hidden
 * together. The first tab is highlighted at creation without calling the listener. Both tabs take
 * their reset color from SkinCompatResources before the chosen one gets a fixed white text color
 * and drawable.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.information.R;

public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept from the constructor for color and drawable lookups in updateTabSelection.
     */
    private Context context;
    private onMaterialClickListener listener;
    private TextView tab5, tab6;
    private ImageView descIcon;
    private TextView descText;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.b_5, this, true);
        tab5 = findViewById(R.id.tv_tab_5);
        tab5.setOnClickListener(this);
        tab6 = findViewById(R.id.tv_tab_6);
        tab6.setOnClickListener(this);
        descIcon = findViewById(R.id.iv_show_desc);
        descText = findViewById(R.id.tv_show_desc);
        updateTabSelection(55);
    }

    /**
     * Both tabs are reset first, so exactly one is highlighted for 55 or 66. Any other value
     * leaves both unhighlighted.
     */
    private void updateTabSelection(int position) {
        tab5.setTextColor(SkinCompatResources.getColor(context, R.color.skin_9BA7BD_99FFFFFF));
        tab6.setTextColor(SkinCompatResources.getColor(context, R.color.skin_9BA7BD_99FFFFFF));
        tab5.setBackground(null);
        tab6.setBackground(null);
        if (position == 55) {
            tab5.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            tab5.setBackground(ContextCompat.getDrawable(context, R.drawable.h_s));
        } else if (position == 66) {
            tab6.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            tab6.setBackground(ContextCompat.getDrawable(context, R.drawable.h_s));
        }

    }

    //设置tab click监听
    public void setOnMaterialClickListener(onMaterialClickListener listener) {
        this.listener = listener;
    }

    //设置提示按钮点击监听
    public void addDialogShowListener(OnClickListener listener) {
        if (descIcon != null) {
            // Only the icon gets this listener; taps on the description text are not handled.
            descIcon.setOnClickListener(listener);
        }
    }

    //是否显示提示按钮
    public void setDescVisible(boolean isVisible) {
        descIcon.setVisibility(isVisible ? VISIBLE : GONE);
        descText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // The listener runs before the highlight moves, so during onItemClick the previous tab
        // still looks selected. Tapping the tab that is already selected still calls the listener.
        if (id == R.id.tv_tab_5) {
            listener.onItemClick(view, 55);
            updateTabSelection(55);
        } else if (id == R.id.tv_tab_6) {
            listener.onItemClick(view, 66);
            updateTabSelection(66);
        }
    }

    public interface onMaterialClickListener {
        /**
         * type is 55 for the first tab and 66 for the second.
         */
        void onItemClick(View v, int type);
    }

}
