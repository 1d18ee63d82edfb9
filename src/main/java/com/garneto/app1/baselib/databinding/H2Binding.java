/*
 * Holds typed references to the root RelativeLayout of layout R.layout.h_2 and four text views
 * inside it. The inflate methods inflate that layout and pass the root to bind. bind finds the
 * four text views by ID in a fixed order and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the absent ID.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class H2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMissionLine;

    @NonNull
    public final TextView tvMissionOk;

    @NonNull
    public final TextView tvMissionSpend;

    @NonNull
    public final TextView tvMissionTitle;

    private H2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvMissionLine,
            @NonNull TextView tvMissionOk, @NonNull TextView tvMissionSpend,
            @NonNull TextView tvMissionTitle) {
        this.rootView = rootView;
        this.tvMissionLine = tvMissionLine;
        this.tvMissionOk = tvMissionOk;
        this.tvMissionSpend = tvMissionSpend;
        this.tvMissionTitle = tvMissionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself. Parent, when given, only shapes the root's
        // layout parameters, and addView below attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.h_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H2Binding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        // A null lookup breaks out of this block past the return, leaving id at the failed ID. For
        // example, if only tv_mission_spend is missing, the first two lookups succeed and the
        // message names tv_mission_spend.
        missingId: {
            id = R.id.tv_mission_line;
            TextView tvMissionLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionLine == null) {
                break missingId;
            }

            id = R.id.tv_mission_ok;
            TextView tvMissionOk = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionOk == null) {
                break missingId;
            }

            id = R.id.tv_mission_spend;
            TextView tvMissionSpend = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionSpend == null) {
                break missingId;
            }

            id = R.id.tv_mission_title;
            TextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout assumes rootView is this layout's root; a view of another
            // type raises ClassCastException here.
            return new H2Binding((RelativeLayout) rootView, tvMissionLine, tvMissionOk, tvMissionSpend,
                    tvMissionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
