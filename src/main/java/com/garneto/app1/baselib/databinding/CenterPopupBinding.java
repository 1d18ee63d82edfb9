/*
 * Wraps a layout from R.layout.j whose root FrameLayout is itself the popup container, so bind
 * needs no child lookups and only checks the argument for null.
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
 * 页面：j.xml
 */
public final class CenterPopupBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView: bind passes the one view for both, so getRoot() and this
     * field are interchangeable.
     */
    @NonNull
    public final FrameLayout centerPopupContainer;

    private CenterPopupBinding(@NonNull FrameLayout rootView,
                               @NonNull FrameLayout centerPopupContainer) {
        this.rootView = rootView;
        this.centerPopupContainer = centerPopupContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterPopupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterPopupBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield an
        // instance with null fields instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CenterPopupBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
