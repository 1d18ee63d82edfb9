/*
 * Wraps an inflated k_oq layout with a RelativeLayout root and seven TextViews, plus rlBgRoot,
 * which is the root itself rather than a child. inflate creates the tree and delegates to bind.
 * bind resolves tv_01 through tv_06 and then tv_match_rank_center_line in that order, building the
 * binding only when every one is found. On the first missing child the labeled block is left and a
 * NullPointerException names that id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_oq} layout.
 */
public final class MatchRankItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root, so it never fails the
     * missing-view check.
     */
    @NonNull
    public final RelativeLayout rlBgRoot;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tv05;

    @NonNull
    public final TextView tv06;

    @NonNull
    public final TextView tvMatchRankCenterLine;

    private MatchRankItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBgRoot,
            @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03,
            @NonNull TextView tv04, @NonNull TextView tv05, @NonNull TextView tv06,
            @NonNull TextView tvMatchRankCenterLine) {
        this.rootView = rootView;
        this.rlBgRoot = rlBgRoot;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tv06 = tv06;
        this.tvMatchRankCenterLine = tvMatchRankCenterLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only informs layout params; the manual addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.k_oq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchRankItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken before id is assigned; this step has no break, and id is set by a later lookup
            // before any break can reach the throw.
            RelativeLayout rlBgRoot = (RelativeLayout) rootView;

            id = R.id.tv_01;
            TextView tv01 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_03;
            TextView tv03 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv03 == null) {
                break missingId;
            }

            id = R.id.tv_04;
            TextView tv04 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv04 == null) {
                break missingId;
            }

            id = R.id.tv_05;
            TextView tv05 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv05 == null) {
                break missingId;
            }

            id = R.id.tv_06;
            TextView tv06 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv06 == null) {
                break missingId;
            }

            id = R.id.tv_match_rank_center_line;
            TextView tvMatchRankCenterLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMatchRankCenterLine == null) {
                break missingId;
            }

            return new MatchRankItemBinding((RelativeLayout) rootView, rlBgRoot, tv01, tv02, tv03, tv04, tv05,
                    tv06, tvMatchRankCenterLine);
        }
        // For example, if tv_04 is missing, the first three lookups succeed, id is left at
        // R.id.tv_04, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
