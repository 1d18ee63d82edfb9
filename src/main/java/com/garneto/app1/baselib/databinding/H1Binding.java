/*
 * Holds typed references to the root RelativeLayout of layout R.layout.h_1: seven image views, a
 * LinearLayout, a text view, and seven nested HTBinding objects for the views with IDs
 * ll_success_01 through ll_success_07. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up each child by ID, wraps every ll_success view with HTBinding.bind, and only
 * then constructs the instance. The first lookup that returns null stops bind with a
 * NullPointerException naming that resource, so a returned binding has all sixteen child
 * references set.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class H1Binding implements ViewBinding {
    /**
     * Root of the h_1 layout. bind casts the given view to RelativeLayout, so passing a view of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSuccess01;

    @NonNull
    public final ImageView ivSuccess02;

    @NonNull
    public final ImageView ivSuccess03;

    @NonNull
    public final ImageView ivSuccess04;

    @NonNull
    public final ImageView ivSuccess05;

    @NonNull
    public final ImageView ivSuccess06;

    @NonNull
    public final ImageView ivSuccess07;

    @NonNull
    public final LinearLayout llMissionGoOut;

    /**
     * Holds an HTBinding rather than a view: bind wraps the view found under ll_success_01 with
     * HTBinding.bind and does not keep the raw view. The same holds for llSuccess02 through
     * llSuccess07.
     */
    @NonNull
    public final HTBinding llSuccess01;

    @NonNull
    public final HTBinding llSuccess02;

    @NonNull
    public final HTBinding llSuccess03;

    @NonNull
    public final HTBinding llSuccess04;

    @NonNull
    public final HTBinding llSuccess05;

    @NonNull
    public final HTBinding llSuccess06;

    @NonNull
    public final HTBinding llSuccess07;

    @NonNull
    public final TextView tvMissionCancel;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private H1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSuccess01,
            @NonNull ImageView ivSuccess02, @NonNull ImageView ivSuccess03,
            @NonNull ImageView ivSuccess04, @NonNull ImageView ivSuccess05,
            @NonNull ImageView ivSuccess06, @NonNull ImageView ivSuccess07,
            @NonNull LinearLayout llMissionGoOut, @NonNull HTBinding llSuccess01,
            @NonNull HTBinding llSuccess02, @NonNull HTBinding llSuccess03,
            @NonNull HTBinding llSuccess04, @NonNull HTBinding llSuccess05,
            @NonNull HTBinding llSuccess06, @NonNull HTBinding llSuccess07,
            @NonNull TextView tvMissionCancel) {
        this.rootView = rootView;
        this.ivSuccess01 = ivSuccess01;
        this.ivSuccess02 = ivSuccess02;
        this.ivSuccess03 = ivSuccess03;
        this.ivSuccess04 = ivSuccess04;
        this.ivSuccess05 = ivSuccess05;
        this.ivSuccess06 = ivSuccess06;
        this.ivSuccess07 = ivSuccess07;
        this.llMissionGoOut = llMissionGoOut;
        this.llSuccess01 = llSuccess01;
        this.llSuccess02 = llSuccess02;
        this.llSuccess03 = llSuccess03;
        this.llSuccess04 = llSuccess04;
        this.llSuccess05 = llSuccess05;
        this.llSuccess06 = llSuccess06;
        this.llSuccess07 = llSuccess07;
        this.tvMissionCancel = tvMissionCancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. The root is
        // added to parent below when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.h_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H1Binding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource ID that was not found.
        int id;
        // Lookups run in this order: the seven image views, the LinearLayout, the seven nested
        // sections, and last the cancel text view. A null result breaks out with id set to that
        // lookup's ID, so the earliest missing view in this order is the one reported.
        missingId: {
            id = R.id.iv_success_01;
            ImageView ivSuccess01 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess01 == null) {
                break missingId;
            }

            id = R.id.iv_success_02;
            ImageView ivSuccess02 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess02 == null) {
                break missingId;
            }

            id = R.id.iv_success_03;
            ImageView ivSuccess03 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess03 == null) {
                break missingId;
            }

            id = R.id.iv_success_04;
            ImageView ivSuccess04 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess04 == null) {
                break missingId;
            }

            id = R.id.iv_success_05;
            ImageView ivSuccess05 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess05 == null) {
                break missingId;
            }

            id = R.id.iv_success_06;
            ImageView ivSuccess06 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess06 == null) {
                break missingId;
            }

            id = R.id.iv_success_07;
            ImageView ivSuccess07 = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess07 == null) {
                break missingId;
            }

            id = R.id.ll_mission_go_out;
            LinearLayout llMissionGoOut = ViewBindings.findChildViewById(rootView, id);
            if (llMissionGoOut == null) {
                break missingId;
            }

            id = R.id.ll_success_01;
            // Fetched as a plain View because only the HTBinding built from it is stored. The null
            // check comes before the wrapping step, so HTBinding.bind never receives null.
            View llSuccess01 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess01 == null) {
                break missingId;
            }
            // Built right away, so the remaining lookups run only after this section has been
            // bound. If HTBinding.bind throws, that exception leaves bind directly without
            // reaching the missing-ID throw at the end.
            HTBinding binding_llSuccess01= HTBinding.bind(llSuccess01);

            id = R.id.ll_success_02;
            View llSuccess02 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess02 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess02= HTBinding.bind(llSuccess02);

            id = R.id.ll_success_03;
            View llSuccess03 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess03 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess03= HTBinding.bind(llSuccess03);

            id = R.id.ll_success_04;
            View llSuccess04 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess04 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess04= HTBinding.bind(llSuccess04);

            id = R.id.ll_success_05;
            View llSuccess05 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess05 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess05= HTBinding.bind(llSuccess05);

            id = R.id.ll_success_06;
            View llSuccess06 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess06 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess06= HTBinding.bind(llSuccess06);

            id = R.id.ll_success_07;
            View llSuccess07 = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess07 == null) {
                break missingId;
            }
            HTBinding binding_llSuccess07= HTBinding.bind(llSuccess07);

            // Checked last, so its absence is reported only when all fifteen lookups before it
            // succeeded.
            id = R.id.tv_mission_cancel;
            TextView tvMissionCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionCancel == null) {
                break missingId;
            }

            return new H1Binding((RelativeLayout) rootView, ivSuccess01, ivSuccess02, ivSuccess03,
                    ivSuccess04, ivSuccess05, ivSuccess06, ivSuccess07, llMissionGoOut,
                    binding_llSuccess01,binding_llSuccess02,binding_llSuccess03,
                    binding_llSuccess04,binding_llSuccess05,binding_llSuccess06,
                    binding_llSuccess07, tvMissionCancel);
        }
        // Reached only via a break; getResourceName converts the integer in id to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
