/*
 * Binds the views of layout R.layout.k_be, a LinearLayout root with six TextViews and one
 * ImageView, to typed fields. inflate creates the tree and passes the root to bind, which finds
 * each child by id in order and stops at the first missing one with a NullPointerException naming
 * its id. Only a complete set reaches the private constructor, so every public field is non-null
 * once an instance exists.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class PlayerTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvComeform;

  /**
   * An ImageView, not a TextView; the view with id tv_logo must be an ImageView, or the lookup's
   * cast fails.
   */
  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private PlayerTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAge,
      @NonNull TextView tvComeform, @NonNull ImageView tvLogo, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvComeform = tvComeform;
    this.tvLogo = tvLogo;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the new root as the value handed to bind, because
    // inflating with attach returns parent instead; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.k_be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_comeform;
      TextView tvComeform = ViewBindings.findChildViewById(rootView, id);
      if (tvComeform == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // The generic lookup casts at this assignment, so a non-ImageView with this id throws
      // ClassCastException rather than breaking out.
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only now, so a missing child is reported even when the root is not a
      // LinearLayout.
      return new PlayerTransferBinding((LinearLayout) rootView, tvAge, tvComeform, tvLogo, tvMoney, tvName,
          tvTime, tvType);
    }
    // Reached only through break, with id holding the failed lookup; for example, if tv_money is
    // absent, tv_age, tv_comeform and tv_logo pass and the message names tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
