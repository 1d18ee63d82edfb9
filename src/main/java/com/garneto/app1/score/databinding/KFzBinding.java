/*
 * Binds the k_fz layout, a FrameLayout root holding one MultTextView and two TextViews, to typed
 * final fields. inflate creates the views and passes the root to bind. bind checks mtv_text, then
 * tv_001, then tv_002, and either returns a binding holding all three or throws naming the first
 * one missing.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class KFzBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MultTextView mtvText;

    @NonNull
    public final TextView tv001;

    @NonNull
    public final TextView tv002;

    private KFzBinding(@NonNull FrameLayout rootView, @NonNull MultTextView mtvText,
            @NonNull TextView tv001, @NonNull TextView tv002) {
        this.rootView = rootView;
        this.mtvText = mtvText;
        this.tv001 = tv001;
        this.tv002 = tv002;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KFzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KFzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters. Attachment happens separately so
        // bind always gets the layout's own root, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.k_fz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KFzBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order decides the reported view: with mtv_text present and both text views
        // absent, id is R.id.tv_001 at the break and tv_002 is never searched.
        missingId: {
            id = R.id.mtv_text;
            MultTextView mtvText = ViewBindings.findChildViewById(rootView, id);
            if (mtvText == null) {
                break missingId;
            }

            id = R.id.tv_001;
            TextView tv001 = ViewBindings.findChildViewById(rootView, id);
            if (tv001 == null) {
                break missingId;
            }

            id = R.id.tv_002;
            TextView tv002 = ViewBindings.findChildViewById(rootView, id);
            if (tv002 == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise, even
            // after all three children were found.
            return new KFzBinding((FrameLayout) rootView, mtvText, tv001, tv002);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing ID, resolved through the root
        // view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
