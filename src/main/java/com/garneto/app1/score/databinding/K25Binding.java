/*
 * Binds the R.layout.k_25 layout: a LinearLayout root with two required TextViews under it.
 * inflate creates the tree and hands it to bind. bind looks up close and then tv_tips, and builds
 * the binding only when both exist. Otherwise it throws a NullPointerException naming the first id
 * that was not found.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K25Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind, with both TextViews already verified.
     */
    private K25Binding(@NonNull LinearLayout rootView, @NonNull TextView close,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.close = close;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static K25Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static K25Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for the root's layout params, not for attaching; that depends on
        // attachToParent below.
        View root = inflater.inflate(R.layout.k_25, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static K25Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // close is checked first, so if both views were absent, the error would name close
            // rather than tv_tips.
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only after both lookups succeed, and the root must be a LinearLayout for the
            // cast to pass.
            return new K25Binding((LinearLayout) rootView, close, tvTips);
        }
        // id holds whichever lookup failed last, and getResourceName converts it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
