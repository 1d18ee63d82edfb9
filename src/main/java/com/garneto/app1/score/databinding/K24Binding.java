/*
 * Binds the R.layout.k_24 layout: a FrameLayout root holding one required Lottie animation view.
 * Both inflate overloads pass the new tree to bind, which checks for that single view. If it is
 * absent, bind throws instead of returning a binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.score.R;

public final class K24Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Private; bind calls it only after the animation view was found, so neither field is ever
     * null.
     */
    private K24Binding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static K24Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static K24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides layout params only; the root is attached solely by the addView call
        // below.
        View root = inflater.inflate(R.layout.k_24, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static K24Binding bind(@NonNull View rootView) {
        // With one required child, a single null check replaces the labelled-block pattern used
        // for several lookups.
        int id = R.id.loadingView;
        LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            // getResourceName turns the integer id into its package:type/entry form, making the
            // error readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a FrameLayout.
        return new K24Binding((FrameLayout) rootView, loadingView);
    }
}
