/*
 * Wraps an inflated k_os layout with a RelativeLayout root and one child LinearLayout,
 * llLoseLayout. inflate builds the tree and hands it to bind, which looks up that single child by
 * id. bind then either constructs the binding or throws a NullPointerException naming the id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_os} layout.
 */
public final class LoseLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLoseLayout;

    private LoseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLoseLayout) {
        this.rootView = rootView;
        this.llLoseLayout = llLoseLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params at inflation; the explicit addView attaches the view,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.k_os, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoseLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only hold R.id.ll_lose_layout when the block is left by
        // break, and that is what the message reports.
        int id;
        missingId: {
            id = R.id.ll_lose_layout;
            LinearLayout llLoseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoseLayout == null) {
                break missingId;
            }

            return new LoseLayoutBinding((RelativeLayout) rootView, llLoseLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
