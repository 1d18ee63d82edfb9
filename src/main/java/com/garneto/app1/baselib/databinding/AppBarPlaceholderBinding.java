/*
 * Holds typed references to the app bar, navigation frame, placeholder and status views of one
 * view tree whose root is a LinearLayout, so callers avoid repeated lookups. An instance comes
 * either from inflate, which builds the tree from R.layout.k_3 and hands it to bind, or from bind
 * on a tree the caller already has. bind resolves every child in a fixed order and throws on the
 * first id it cannot find, so a returned instance has no null field.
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
 * 页面：k_3.xml
 */
public final class AppBarPlaceholderBinding implements ViewBinding {

    /**
     * bind casts the supplied view to LinearLayout, so a tree with any other root type fails with
     * ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout navLayout;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final View statusView;

    private AppBarPlaceholderBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppBarLayout appBarLayout,
                                     @NonNull FrameLayout navLayout,
                                     @NonNull PlaceholderView placeholder,
                                     @NonNull View statusView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.navLayout = navLayout;
        this.placeholder = placeholder;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a container and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while returning the
        // inflated view itself instead of parent. Attaching is then done explicitly, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.k_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarPlaceholderBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup being attempted, so after a break it names the missing
        // view. Lookups run appBarLayout, navLayout, placeholder, statusView, and only the first
        // failure is reported.
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.navLayout;
            FrameLayout navLayout = ViewBindings.findChildViewById(rootView, id);
            if (navLayout == null) {
                break missingId;
            }

            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            return new AppBarPlaceholderBinding((LinearLayout) rootView, appBarLayout, navLayout, placeholder,
                    statusView);
        }
        // getResourceName turns the int id into its full name, e.g. a name ending in id/navLayout
        // when navLayout was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
