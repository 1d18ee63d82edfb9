/*
 * Wraps a layout from R.layout.k_0 whose root FrameLayout serves as the container itself, so bind
 * does no child lookups and only rejects a null view.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

/**
 * 页面：k_0.xml
 */
public final class LayoutContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, since bind passes one view for both arguments.
     */
    @NonNull
    public final FrameLayout layoutContainer;

    private LayoutContainerBinding(@NonNull FrameLayout rootView,
                                   @NonNull FrameLayout layoutContainer) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params. The view is added to it only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.k_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContainerBinding bind(@NonNull View rootView) {
        // A null cast would not throw, so this check is what stops a null argument from producing
        // an instance with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
