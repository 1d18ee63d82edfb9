/*
 * Binds a ConstraintLayout tree from R.layout.k_2 that holds a progress bar, a
 * NestedScrollWebView, a placeholder and a SmartRefreshLayout, and exposes them as typed fields.
 * inflate creates the tree and passes its root to bind. bind looks up the four children in order
 * and stops at the first one missing with a NullPointerException naming that id. The constructor
 * is private, so every instance has passed all four lookups.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.NestedScrollWebView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

/**
 * 页面：k_2.xml
 */
public final class BaseWebBinding implements ViewBinding {

    /**
     * Comes from casting bind's argument to ConstraintLayout; a tree rooted in another view type
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar baseWebProgressBar;

    @NonNull
    public final NestedScrollWebView baseWebView;

    @NonNull
    public final PlaceholderView placeholderWeb;

    /**
     * Typed as the SmartRefreshLayout library class, so the view with this id must be that class
     * or a subclass, or the assignment from the lookup fails with ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private BaseWebBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ProgressBar baseWebProgressBar,
                           @NonNull NestedScrollWebView baseWebView,
                           @NonNull PlaceholderView placeholderWeb,
                           @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.baseWebProgressBar = baseWebProgressBar;
        this.baseWebView = baseWebView;
        this.placeholderWeb = placeholderWeb;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseWebBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so parent only contributes layout params. It is added to
        // parent only when attachToParent is true, and parent may be null only when it is false.
        View root = inflater.inflate(R.layout.k_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseWebBinding bind(@NonNull View rootView) {
        // After a break, id is the id whose lookup returned null. Order is baseWebProgressBar,
        // baseWebView, placeholder_web, smartRefreshLayout, so if several are missing only the
        // earliest is named.
        int id;
        missingId:
        {
            id = R.id.baseWebProgressBar;
            ProgressBar baseWebProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseWebProgressBar == null) {
                break missingId;
            }

            id = R.id.baseWebView;
            NestedScrollWebView baseWebView = ViewBindings.findChildViewById(rootView, id);
            if (baseWebView == null) {
                break missingId;
            }

            id = R.id.placeholder_web;
            PlaceholderView placeholderWeb = ViewBindings.findChildViewById(rootView, id);
            if (placeholderWeb == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new BaseWebBinding((ConstraintLayout) rootView, baseWebProgressBar, baseWebView,
                    placeholderWeb, smartRefreshLayout);
        }
        // Converts the int id to a readable full resource name, such as one ending in
        // id/baseWebView, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
