/*
 * Holds typed references to the root LinearLayout of layout R.layout.h_0 and seven of its child
 * views: a circular image, two image views, a FollowLayout1, a RelativeLayout and two text views.
 * The inflate methods inflate that layout and hand the root to bind, and bind can also be called
 * on a view inflated elsewhere from the same layout. bind fetches the seven children by ID in
 * declaration order and constructs the binding only once every lookup succeeds, so an instance
 * always has all references set. A missing child stops the lookups at once with a
 * NullPointerException naming that child's resource.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.common.widget.STCircleImageView;

public final class H0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final STCircleImageView headerImage;

    @NonNull
    public final ImageView ivAnchorLevelIcon;

    @NonNull
    public final ImageView ivOnLine;

    @NonNull
    public final FollowLayout1 layoutFollow;

    @NonNull
    public final RelativeLayout rlOnline;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvProfile;

    /**
     * Private, so bind is the only way to create an instance and its all-found check cannot be
     * bypassed.
     */
    private H0Binding(@NonNull LinearLayout rootView, @NonNull STCircleImageView headerImage,
            @NonNull ImageView ivAnchorLevelIcon, @NonNull ImageView ivOnLine,
            @NonNull FollowLayout1 layoutFollow, @NonNull RelativeLayout rlOnline,
            @NonNull TextView tvNickname, @NonNull TextView tvProfile) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.ivAnchorLevelIcon = ivAnchorLevelIcon;
        this.ivOnLine = ivOnLine;
        this.layoutFollow = layoutFollow;
        this.rlOnline = rlOnline;
        this.tvNickname = tvNickname;
        this.tvProfile = tvProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H0Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater uses parent only to build layout
        // parameters. The explicit addView below does the attaching, which throws if parent is
        // null while attachToParent is true.
        View root = inflater.inflate(R.layout.h_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H0Binding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        // Each failed lookup breaks out of this block, skipping the return, with id still holding
        // that lookup's ID. If headerImage and tvProfile are both absent, only headerImage is
        // reported, because it is checked first.
        missingId: {
            id = R.id.headerImage;
            STCircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.iv_anchor_level_icon;
            ImageView ivAnchorLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorLevelIcon == null) {
                break missingId;
            }

            id = R.id.ivOnLine;
            ImageView ivOnLine = ViewBindings.findChildViewById(rootView, id);
            if (ivOnLine == null) {
                break missingId;
            }

            id = R.id.layout_follow;
            FollowLayout1 layoutFollow = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollow == null) {
                break missingId;
            }

            id = R.id.rlOnline;
            RelativeLayout rlOnline = ViewBindings.findChildViewById(rootView, id);
            if (rlOnline == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvProfile;
            TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            return new H0Binding((LinearLayout) rootView, headerImage, ivAnchorLevelIcon, ivOnLine,
                    layoutFollow, rlOnline, tvNickname, tvProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
