/*
 * Wraps the R.layout.k_21 layout, whose root is itself the only view kept: a TextView, returned by
 * getRoot. Both inflate overloads end in bind, which does the type cast.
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

public final class K21Binding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private K21Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static K21Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static K21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it without
        // attaching; attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.k_21, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static K21Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with a ClassCastException instead of producing
        // a binding.
        return new K21Binding((TextView) rootView);
    }
}
