/*
 * Builds a white card dialog in code rather than from a layout file: a square picture, the name,
 * an optional subtitle, then one label and value row per fact. Subclasses supply only the four
 * abstract values, and onCreate asks for them when the dialog is created. Any data a subclass
 * holds must therefore be set in its constructor. facts turns alternating label and value
 * arguments into the ordered map that getFacts returns.
 */
package com.garneto.app1.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Card of a person at a football match: picture, name and team, then one row per fact. The
 * subclasses give the facts.
 */
abstract class FootballInfoDialog extends Dialog {

    FootballInfoDialog(Context context) {
        super(context);
    }

    protected abstract String getLogo();

    protected abstract String getName();

    protected abstract String getSubtitle();

    /** Label to value, in display order. */
    protected abstract Map<String, String> getFacts();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels is the base unit for all spacing. At density 2.0 it is 32 px, which
        // makes the picture 128 px square and gives each row 8 px of vertical padding.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        ImageView logo = new ImageView(getContext());
        root.addView(logo, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        ImgLoadUtil.loadAvatar(getContext(), getLogo(), logo);
        root.addView(text(getName(), Color.BLACK, 17));
        // The subtitle line is left out when it is null or empty, so the name then sits directly
        // above the facts.
        if (!TextUtils.isEmpty(getSubtitle())) {
            root.addView(text(getSubtitle(), Color.GRAY, 13));
        }
        for (Map.Entry<String, String> fact : getFacts().entrySet()) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(0, pad / 4, 0, pad / 4);
            TextView label = text(fact.getKey(), Color.GRAY, 14);
            // Width 0 with weight 1 lets the label take all spare width, which pushes the value to
            // the row's right edge.
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(text(fact.getValue(), Color.DKGRAY, 14));
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is four fifths of the screen width, for example 864 px on a 1080 px
            // screen.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
    }

    private TextView text(String value, int color, int sp) {
        TextView view = new TextView(getContext());
        // Null text becomes an empty string; sizes are in sp, the unit setTextSize assumes.
        view.setText(value == null ? "" : value);
        view.setTextColor(color);
        view.setTextSize(sp);
        return view;
    }

    static Map<String, String> facts(Object... labelValue) {
        Map<String, String> facts = new LinkedHashMap<>();
        // Arguments are read in pairs, so with an odd count the last label has no value and is
        // dropped. A null value shows as "-". A repeated label keeps its first position but takes
        // the later value, as LinkedHashMap does.
        for (int i = 0; i + 1 < labelValue.length; i += 2) {
            facts.put(String.valueOf(labelValue[i]), labelValue[i + 1] == null ? "-" : String.valueOf(labelValue[i + 1]));
        }
        return facts;
    }
}
