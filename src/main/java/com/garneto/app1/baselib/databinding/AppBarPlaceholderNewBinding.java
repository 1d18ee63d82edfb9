/*
 * Binds a LinearLayout tree built from R.layout.k_4 and exposes its app bar, navigation frame and
 * placeholder as typed fields. It uses ids with the _new suffix, so it cannot bind a tree that
 * only has the unsuffixed ids. inflate builds the tree and delegates to bind, and bind checks each
 * required child before the private constructor runs, so no field is null.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

/**
 * 页面：k_4.xml
 */
public final class AppBarPlaceholderNewBinding implements ViewBinding {

    /**
     * Set only from bind's argument, which is cast to LinearLayout; any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutNew;

    @NonNull
    public final FrameLayout navLayoutNew;

    @NonNull
    public final PlaceholderView placeholderNew;

    private AppBarPlaceholderNewBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppBarLayout appBarLayoutNew,
                                        @NonNull FrameLayout navLayoutNew,
                                        @NonNull PlaceholderView placeholderNew) {
        this.rootView = rootView;
        this.appBarLayoutNew = appBarLayoutNew;
        this.navLayoutNew = navLayoutNew;
        this.placeholderNew = placeholderNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root and not parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.k_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarPlaceholderNewBinding bind(@NonNull View rootView) {
        // The labeled block lets every lookup share one failure path: a null result breaks out
        // with id still set to the view that was not found. The order is appBarLayout_new,
        // navLayout_new, placeholder_new.
        int id;
        missingId:
        {
            id = R.id.appBarLayout_new;
            AppBarLayout appBarLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutNew == null) {
                break missingId;
            }

            id = R.id.navLayout_new;
            FrameLayout navLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (navLayoutNew == null) {
                break missingId;
            }

            id = R.id.placeholder_new;
            PlaceholderView placeholderNew = ViewBindings.findChildViewById(rootView, id);
            if (placeholderNew == null) {
                break missingId;
            }

            return new AppBarPlaceholderNewBinding((LinearLayout) rootView, appBarLayoutNew, navLayoutNew,
                    placeholderNew);
        }
        // The message carries the full resource name of the first missing id, e.g. one ending in
        // id/placeholder_new.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
