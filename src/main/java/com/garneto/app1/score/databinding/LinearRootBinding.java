/*
 * Wraps an inflated k_ov layout whose root is a LinearLayout. It exposes no child views, so the
 * binding only carries the root. inflate creates the view and passes it to bind, which checks for
 * null and casts without looking anything up.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_ov} layout.
 */
public final class LinearRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.k_ov, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // With no children to resolve, this explicit check is the only guard; a root that is not a
        // LinearLayout fails at the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearRootBinding((LinearLayout) rootView);
    }
}
