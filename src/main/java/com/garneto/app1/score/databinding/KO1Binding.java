/*
 * Binds the k_o1 layout, whose root is a single TextView, so the root and the tvGroup field are
 * the same view. bind does no child lookups at all; it only checks for null and casts.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class KO1Binding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; setting text through either reference changes the same view.
     */
    @NonNull
    public final TextView tvGroup;

    private KO1Binding(@NonNull TextView rootView, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KO1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KO1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.k_o1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KO1Binding bind(@NonNull View rootView) {
        // There are no child IDs to report, so a null root is rejected directly with its parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as tvGroup; a root that is not a TextView throws
        // ClassCastException here.
        TextView tvGroup = (TextView) rootView;

        return new KO1Binding((TextView) rootView, tvGroup);
    }
}
