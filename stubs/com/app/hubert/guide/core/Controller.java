/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide): shows a guide's pages one by one
 * over the activity (a tap moves to the next page; after the last the guide is removed) and counts
 * its showings per label in shared preferences.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout layout;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (layout != null || builder.pages.isEmpty()) return;
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = builder.label == null ? "" : builder.label;
        int shown = prefs.getInt(key, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) return;
        prefs.edit().putInt(key, shown + 1).apply();
        index = 0;
        layout = new GuideLayout(builder.activity, this);
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setPage(builder.pages.get(0));
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    /** Moves to the next page, or removes the guide after the last one. */
    void next() {
        if (++index < builder.pages.size()) {
            layout.setPage(builder.pages.get(index));
        } else {
            remove();
        }
    }

    public void remove() {
        if (layout == null) return;
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
        layout = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }
}
