/*
 * Holds typed references to the root LinearLayout of layout R.layout.h_5 and one child
 * LinearLayout with ID unlock_linearlayout. The inflate methods inflate the layout and pass the
 * root to bind. bind constructs the binding when that child is found and otherwise throws a
 * NullPointerException naming its resource.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class H5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout unlockLinearlayout;

    private H5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout unlockLinearlayout) {
        this.rootView = rootView;
        this.unlockLinearlayout = unlockLinearlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H5Binding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        missingId: {
            id = R.id.unlock_linearlayout;
            LinearLayout unlockLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockLinearlayout == null) {
                break missingId;
            }

            return new H5Binding((LinearLayout) rootView, unlockLinearlayout);
        }
        // Runs only after the single lookup returned null. id still holds the unlock_linearlayout
        // ID, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
