/*
 * Holds typed, final references to eighteen child views of the R.layout.k_22 layout and to its
 * LinearLayout root, so callers use fields instead of repeated id lookups. inflate builds the view
 * tree and hands it to bind. bind looks up every child by id in a fixed order, and only when all
 * are found does it call the private constructor. The first absent id stops the bind with a
 * NullPointerException naming that resource, so a partly filled binding is never returned. The
 * references stay tied to the single tree they were found in.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.youth.banner.Banner;

public final class K22Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clDataTop;

    @NonNull
    public final FrameLayout flBannerBg;

    @NonNull
    public final FrameLayout flDatatracking;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final FrameLayout llBanner;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llSelector;

    @NonNull
    public final LinearLayout llSelector2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout touchSwitch;

    @NonNull
    public final TextView tvAllData1;

    @NonNull
    public final TextView tvAllData2;

    /**
     * Declared only as View, so just the base View methods are available without a cast.
     */
    @NonNull
    public final View tvBannerLayer;

    @NonNull
    public final ImageView tvCollectionData1;

    @NonNull
    public final ImageView tvCollectionData2;

    /**
     * Typed as the Banner widget from com.youth.banner, so any banner calls go through this field.
     */
    @NonNull
    public final Banner tvContent;

    @NonNull
    public final FrameLayout tvEmpty;

    /**
     * Called only from bind after every lookup has succeeded, so each field it sets is non-null.
     */
    private K22Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDataTop,
            @NonNull FrameLayout flBannerBg, @NonNull FrameLayout flDatatracking,
            @NonNull ImageView ivArrow, @NonNull ImageView ivSetting, @NonNull FrameLayout llBanner,
            @NonNull LinearLayout llList, @NonNull LinearLayout llSelector,
            @NonNull LinearLayout llSelector2, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout touchSwitch, @NonNull TextView tvAllData1,
            @NonNull TextView tvAllData2, @NonNull View tvBannerLayer,
            @NonNull ImageView tvCollectionData1, @NonNull ImageView tvCollectionData2,
            @NonNull Banner tvContent, @NonNull FrameLayout tvEmpty) {
        this.rootView = rootView;
        this.clDataTop = clDataTop;
        this.flBannerBg = flBannerBg;
        this.flDatatracking = flDatatracking;
        this.ivArrow = ivArrow;
        this.ivSetting = ivSetting;
        this.llBanner = llBanner;
        this.llList = llList;
        this.llSelector = llSelector;
        this.llSelector2 = llSelector2;
        this.recyclerView = recyclerView;
        this.touchSwitch = touchSwitch;
        this.tvAllData1 = tvAllData1;
        this.tvAllData2 = tvAllData2;
        this.tvBannerLayer = tvBannerLayer;
        this.tvCollectionData1 = tvCollectionData1;
        this.tvCollectionData2 = tvCollectionData2;
        this.tvContent = tvContent;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The covariant LinearLayout return type spares callers a cast from View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static K22Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to turn the root's XML layout attributes
        // into layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static K22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; it is never attached at this point, so
        // attaching can stay under the flag below.
        View root = inflater.inflate(R.layout.k_22, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static K22Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed,
            // and the code after the block reads it.
            id = R.id.clDataTop;
            // findChildViewById searches the views under rootView and yields null when none has
            // this id, which is the only case that breaks out.
            ConstraintLayout clDataTop = ViewBindings.findChildViewById(rootView, id);
            if (clDataTop == null) {
                break missingId;
            }

            id = R.id.fl_banner_bg;
            FrameLayout flBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (flBannerBg == null) {
                break missingId;
            }

            id = R.id.flDatatracking;
            FrameLayout flDatatracking = ViewBindings.findChildViewById(rootView, id);
            if (flDatatracking == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_banner;
            FrameLayout llBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBanner == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_selector;
            LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
            if (llSelector == null) {
                break missingId;
            }

            id = R.id.ll_selector2;
            LinearLayout llSelector2 = ViewBindings.findChildViewById(rootView, id);
            if (llSelector2 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.touch_switch;
            LinearLayout touchSwitch = ViewBindings.findChildViewById(rootView, id);
            if (touchSwitch == null) {
                break missingId;
            }

            id = R.id.tv_all_data1;
            TextView tvAllData1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAllData1 == null) {
                break missingId;
            }

            id = R.id.tv_all_data2;
            TextView tvAllData2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAllData2 == null) {
                break missingId;
            }

            // Matched purely by id, so any view type in the layout satisfies this lookup.
            id = R.id.tv_banner_layer;
            View tvBannerLayer = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerLayer == null) {
                break missingId;
            }

            id = R.id.tv_collection_data1;
            ImageView tvCollectionData1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionData1 == null) {
                break missingId;
            }

            id = R.id.tv_collection_data2;
            ImageView tvCollectionData2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionData2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            Banner tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            FrameLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view, and the cast requires the
            // layout's root to be a LinearLayout.
            return new K22Binding((LinearLayout) rootView, clDataTop, flBannerBg, flDatatracking,
                    ivArrow, ivSetting, llBanner, llList, llSelector, llSelector2, recyclerView,
                    touchSwitch, tvAllData1, tvAllData2, tvBannerLayer, tvCollectionData1,
                    tvCollectionData2, tvContent, tvEmpty);
        }
        // Example: if clDataTop through ll_banner are found but ll_list is not, id equals
        // R.id.ll_list at the break, and getResourceName turns that integer into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookup order decides which id is reported when several views are missing: only the
        // earliest one in the sequence above appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
