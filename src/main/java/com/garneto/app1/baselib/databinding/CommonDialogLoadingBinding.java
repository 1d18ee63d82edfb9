/*
 * Inflates R.layout.k_1 straight into a caller-supplied parent and binds that parent, exposing the
 * loading icon, the text and a LinearLayout with id root. Unlike the other inflate methods, there
 * is no detached option: a parent is required and the content is always added to it. bind searches
 * the given view for the three ids in order and fails on the first one that is missing.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * 页面：k_1.xml
 */
public final class CommonDialogLoadingBinding implements ViewBinding {

    /**
     * Typed as plain View because it is the parent passed to inflate or the view passed to bind,
     * not a view created from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCommonDialogLoading;

    /**
     * A child found by R.id.root, distinct from rootView and getRoot(); code that wants the
     * layout's own top view should use this field.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCommonDialogText;

    private CommonDialogLoadingBinding(@NonNull View rootView,
                                       @NonNull ImageView ivCommonDialogLoading,
                                       @NonNull LinearLayout root,
                                       @NonNull TextView tvCommonDialogText) {
        this.rootView = rootView;
        this.ivCommonDialogLoading = ivCommonDialogLoading;
        this.root = root;
        this.tvCommonDialogText = tvCommonDialogText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so parent is the view searched
        // for the ids. Children already in parent that share these ids may be found first.
        inflater.inflate(R.layout.k_1, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonDialogLoadingBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; order is iv_common_dialog_loading, root,
        // tv_common_dialog_text, and a break reports the first missing one.
        int id;
        missingId:
        {
            id = R.id.iv_common_dialog_loading;
            ImageView ivCommonDialogLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivCommonDialogLoading == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_common_dialog_text;
            TextView tvCommonDialogText = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonDialogText == null) {
                break missingId;
            }

            return new CommonDialogLoadingBinding(rootView, ivCommonDialogLoading, root, tvCommonDialogText);
        }
        // The thrown message includes the full resource name, for example one ending in
        // id/tv_common_dialog_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
