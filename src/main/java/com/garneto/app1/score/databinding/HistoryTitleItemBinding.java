/*
 * Wraps an inflated k_ow layout whose root is a LinearLayout, exposing two ImageViews, a nested
 * LinearLayout, a MultTextView and two TextViews. inflate creates the tree and delegates to bind,
 * which resolves the six children by id in declaration order and returns a binding only if none is
 * absent. Each lookup result is cast to the field's declared type, so the layout entries must keep
 * those types or binding fails with ClassCastException. The shared id variable carries the failing
 * id out of the labeled block to build the exception message.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_ow} layout.
 */
public final class HistoryTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout layoutBtCompany;

    @NonNull
    public final MultTextView tvBt;

    @NonNull
    public final TextView tvBtCompany;

    @NonNull
    public final TextView tvHistoryTitle;

    private HistoryTitleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
            @NonNull ImageView ivIcon, @NonNull LinearLayout layoutBtCompany,
            @NonNull MultTextView tvBt, @NonNull TextView tvBtCompany,
            @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.ivIcon = ivIcon;
        this.layoutBtCompany = layoutBtCompany;
        this.tvBt = tvBt;
        this.tvBtCompany = tvBtCompany;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout params here; attaching is done separately, so
        // the same path serves both values of attachToParent.
        View root = inflater.inflate(R.layout.k_ow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and the first null stops the block, so later views are
            // not searched at all.
            id = R.id.iv_dot;
            ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layout_bt_company;
            LinearLayout layoutBtCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBtCompany == null) {
                break missingId;
            }

            id = R.id.tv_bt;
            // Cast to MultTextView, so the layout must declare this id with that class for the
            // cast to succeed.
            MultTextView tvBt = (MultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBt == null) {
                break missingId;
            }

            id = R.id.tv_bt_company;
            TextView tvBtCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtCompany == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            return new HistoryTitleItemBinding((LinearLayout) rootView, ivDot, ivIcon, layoutBtCompany, tvBt,
                    tvBtCompany, tvHistoryTitle);
        }
        // For example, if tv_bt_company is absent, id still equals R.id.tv_bt_company here and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
