/*
 * Binds a RelativeLayout tree from R.layout.i_z and exposes an image view and two text views,
 * title and subtitle, as typed fields. inflate creates the tree and delegates to bind. bind looks
 * up each child in turn and throws on the first id not found, so a returned binding holds all
 * three views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * 页面：i_z.xml
 */
public final class ItemImageTitleBinding implements ViewBinding {

    /**
     * Comes from casting bind's argument to RelativeLayout; a tree rooted in any other type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemImageTitleBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView ivImg,
                                  @NonNull TextView tvSubTitle,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the result is the new root, not parent. If attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.i_z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageTitleBinding bind(@NonNull View rootView) {
        // id always names the lookup under way. Order is ivImg, tvSubTitle, tvTitle, so a tree
        // missing both text views reports tvSubTitle.
        int id;
        missingId:
        {
            id = R.id.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemImageTitleBinding((RelativeLayout) rootView, ivImg, tvSubTitle, tvTitle);
        }
        // getResourceName maps the int id to its full name, e.g. one ending in id/tvTitle, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
