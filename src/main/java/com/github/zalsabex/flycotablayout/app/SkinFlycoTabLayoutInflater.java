/*
 * Maps a fully qualified widget class name to a skin-aware widget built from the same context and
 * attributes. There are three mappings, and every other name returns null. The two title bar and
 * score tab names come from app packages, while the sliding tab name comes from the tab layout
 * library.
 */
package com.github.zalsabex.flycotablayout.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.zalsabex.flycotablayout.widget.SkinCommonTitleBar;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout2;
import com.github.zalsabex.support.app.SkinLayoutInflater;

/**
 * Replaces known title bar and tab layout widgets with their skinnable counterparts.
 */
public class SkinFlycoTabLayoutInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attributeSet) {
        View view = null;
        // Matching needs the exact fully qualified name, so a short tag or a subclass name returns
        // null. A null name throws NullPointerException, because Java's switch on a String does
        // that.
        switch (name) {
            case "com.flyco.tablayout.SlidingTabLayout":
                view = new SkinSlidingTabLayout(context, attributeSet);
                break;
            case "com.garneto.app1.common.widget.CommonTitleBar":
                view = new SkinCommonTitleBar(context, attributeSet);
                break;
            case "com.garneto.app1.common.widget.ScoreInfoTabLayout":
                // The score info tab layout is replaced by SkinSlidingTabLayout2, not by the plain
                // SkinSlidingTabLayout used above.
                view = new SkinSlidingTabLayout2(context, attributeSet);
                break;
        }
        return view;
    }
}
