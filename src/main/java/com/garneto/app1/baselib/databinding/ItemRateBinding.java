/*
 * Binds a ConstraintLayout tree from R.layout.i_x and exposes a LinearLayout and two TextViews,
 * name and rate, as typed fields. inflate builds the tree and hands it to bind. bind checks the
 * children in a fixed order and throws on the first missing id, so instances always carry all
 * three views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * 页面：i_x.xml
 */
public final class ItemRateBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRate;

    private ItemRateBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayout llLayout,
                            @NonNull TextView tvName,
                            @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.tvName = tvName;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets parent shape layout params without adding the view. It is added
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.i_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRateBinding bind(@NonNull View rootView) {
        // After a break, id holds the id that was not found. Lookups run ll_layout, tv_name,
        // tv_rate, and only the first miss is reported.
        int id;
        missingId:
        {
            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            return new ItemRateBinding((ConstraintLayout) rootView, llLayout, tvName, tvRate);
        }
        // The full resource name, such as one ending in id/tv_rate, makes the failing id readable
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
