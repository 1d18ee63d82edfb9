/*
 * Binds the k_fx layout, a FrameLayout root holding one required MultTextView, to a typed field.
 * The inflate overloads inflate the layout and hand its root to bind, which finds the child by ID
 * and fails with the ID's resource name if it is absent.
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

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class KFxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MultTextView mtvText;

    private KFxBinding(@NonNull FrameLayout rootView, @NonNull MultTextView mtvText) {
        this.rootView = rootView;
        this.mtvText = mtvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KFxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KFxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately so bind
        // gets the inflated root itself. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.k_fx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KFxBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.mtv_text;
            // ViewBindings.findChildViewById searches below the given root, not the root itself,
            // so mtv_text must be a descendant of the FrameLayout.
            MultTextView mtvText = ViewBindings.findChildViewById(rootView, id);
            if (mtvText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException after the lookup has succeeded.
            return new KFxBinding((FrameLayout) rootView, mtvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
