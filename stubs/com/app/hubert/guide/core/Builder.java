/*
 * Stand-in for NewbieGuide's Builder (com.app.hubert.guide): the guide's pages, its label, how
 * often it may show and its listener.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Names the guide; the times it has shown are counted under this name. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the guide unless it has already shown as often as allowed. */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
