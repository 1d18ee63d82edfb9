/*
 * Wraps an inflated k_on layout with a RelativeLayout root holding an ImageView, ivRankColor, and
 * a TextView, tvRankDesc. inflate builds the tree and hands it to bind, which looks up the two
 * children by id in that order. bind constructs the binding only when both exist; otherwise it
 * throws a NullPointerException that names the absent id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_on} layout.
 */
public final class RankDescItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRankColor;

    @NonNull
    public final TextView tvRankDesc;

    private RankDescItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRankColor,
            @NonNull TextView tvRankDesc) {
        this.rootView = rootView;
        this.ivRankColor = ivRankColor;
        this.tvRankDesc = tvRankDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankDescItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankDescItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; attaching is done by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.k_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankDescItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so if ivRankColor is found but tvRankDesc is
        // not, the message names tv_rank_desc.
        int id;
        missingId: {
            id = R.id.iv_rank_color;
            ImageView ivRankColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRankColor == null) {
                break missingId;
            }

            id = R.id.tv_rank_desc;
            TextView tvRankDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRankDesc == null) {
                break missingId;
            }

            // The casts here and above throw ClassCastException if the root or a child has another
            // view type.
            return new RankDescItemBinding((RelativeLayout) rootView, ivRankColor, tvRankDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
