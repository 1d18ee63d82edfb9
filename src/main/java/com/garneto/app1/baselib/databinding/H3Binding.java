/*
 * Holds typed references to the root RelativeLayout of layout R.layout.h_3, two STCircleImageView
 * children and one ImageView. bind looks up the three children by ID in the order iv_anchor,
 * iv_anim, tv_border and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing resource. The inflate methods inflate the
 * layout and delegate to bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class H3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final STCircleImageView ivAnchor;

    @NonNull
    public final ImageView ivAnim;

    @NonNull
    public final STCircleImageView tvBorder;

    private H3Binding(@NonNull RelativeLayout rootView, @NonNull STCircleImageView ivAnchor,
            @NonNull ImageView ivAnim, @NonNull STCircleImageView tvBorder) {
        this.rootView = rootView;
        this.ivAnchor = ivAnchor;
        this.ivAnim = ivAnim;
        this.tvBorder = tvBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false for the inflater, and the root is added to parent explicitly below.
        // That step requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.h_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H3Binding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        missingId: {
            id = R.id.iv_anchor;
            STCircleImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchor == null) {
                break missingId;
            }

            id = R.id.iv_anim;
            ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            id = R.id.tv_border;
            STCircleImageView tvBorder = ViewBindings.findChildViewById(rootView, id);
            if (tvBorder == null) {
                break missingId;
            }

            return new H3Binding((RelativeLayout) rootView, ivAnchor, ivAnim, tvBorder);
        }
        // Reached only by a break from the block above. id then holds the ID whose lookup returned
        // null, and getResourceName turns it into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
