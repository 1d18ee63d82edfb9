/*
 * Stacks four lucky-package screens (home, edit, list, pay) as children of one FrameLayout and
 * hands out each one through a getter. Outside code uses the getters to wire listeners and to
 * decide which screen is visible. All three constructors build the same children and ignore attrs
 * for them.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LuckyPkgView extends FrameLayout {
    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    public LuckyPkgView(@NonNull Context context) {
        super(context);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews(context);
    }

    /**
     * Add order sets drawing order: later children draw above earlier ones, so payView sits on top
     * if several are visible. Plain ViewGroup.LayoutParams are turned into FrameLayout params
     * without gravity, so each child wraps its content at the top-left.
     */
    private void initChildViews(Context context) {
        homeView = new LuckyPkgHomeView(context);
        ViewGroup.LayoutParams homeViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(homeView,homeViewParams);

        editView = new LuckyPkgEditView(context);
        ViewGroup.LayoutParams editParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(editView,editParams);

        listView = new LuckyPkgListView(context);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(listView,listParams);

        payView = new LuckyPkgPayView(context);
        ViewGroup.LayoutParams payViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(payView,payViewParams);
    }

    /**
     * Each getter returns the single instance made in the constructor, so it is never null after
     * construction.
     */
    public LuckyPkgEditView getLuckyPkgEditView() {
        return editView;
    }

    public LuckyPkgHomeView getLuckyPkgHomeView() {
        return homeView;
    }

    public LuckyPkgListView getLuckyPkgListView() {
        return listView;
    }

    public LuckyPkgPayView getLuckyPkgPayView() {
        return payView;
    }
}
