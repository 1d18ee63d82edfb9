/*
 * Holds typed references to the root LinearLayout of layout R.layout.g and five of its child
 * views, so callers reach them without their own ID lookups. Callers start from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or they call bind directly
 * on a view already inflated from that layout. bind looks up each child by ID in a fixed order and
 * calls the private constructor only when all five are found. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. All references are final, so an
 * instance never changes after construction.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;

public final class GBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the given view to LinearLayout, so a
     * root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final LinearLayout topLayout;

    private GBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
            @NonNull LinearLayout itemLayout, @NonNull PlaceholderView placeholder,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.itemLayout = itemLayout;
        this.placeholder = placeholder;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so that its layout parameters apply to the
        // root, and attaching is done separately below. Parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        missingId: {
            id = R.id.commonTitleBar;
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            return new GBinding((LinearLayout) rootView, commonTitleBar, itemLayout, placeholder,
                    smartRefreshLayout, topLayout);
        }
        // Reached only through a break above, when id holds the ID whose lookup returned null.
        // getResourceName turns that integer into a resource name, so the message names
        // commonTitleBar when that is the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
