/*
 * Binds a row with a back image, a radio image, three MultTextView fields and a name text, all
 * under a LinearLayout root. inflate builds the view tree and passes it to bind; bind looks up the
 * six children in order and either returns a binding in which every field is set or throws, naming
 * the first view it could not find. The fields are final, so a binding always refers to the views
 * it was created with.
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

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class RadioNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRadio;

  /**
   * The three MultTextView fields are requested at that type, so an id under mult_tv_01 to
   * mult_tv_03 that belongs to another view class makes bind throw ClassCastException when the
   * result is assigned.
   */
  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final MultTextView multTv02;

  @NonNull
  public final MultTextView multTv03;

  @NonNull
  public final TextView tvName;

  /**
   * Private; the only caller is bind, after all six lookups have succeeded.
   */
  private RadioNameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRadio, @NonNull MultTextView multTv01, @NonNull MultTextView multTv02,
      @NonNull MultTextView multTv03, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRadio = ivRadio;
    this.multTv01 = multTv01;
    this.multTv02 = multTv02;
    this.multTv03 = multTv03;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Makes a free-standing row with no parent and no attachment.
   */
  @NonNull
  public static RadioNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching stays off so the returned root is this
    // layout's LinearLayout.
    View root = inflater.inflate(R.layout.k_3z, parent, false);
    // Attached by hand. A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioNameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The images are checked before the text views. If iv_radio and tv_name are both absent, the
    // error names iv_radio.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.mult_tv_01;
      MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
      if (multTv01 == null) {
        break missingId;
      }

      id = R.id.mult_tv_02;
      MultTextView multTv02 = ViewBindings.findChildViewById(rootView, id);
      if (multTv02 == null) {
        break missingId;
      }

      id = R.id.mult_tv_03;
      MultTextView multTv03 = ViewBindings.findChildViewById(rootView, id);
      if (multTv03 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast follows all the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new RadioNameItemBinding((LinearLayout) rootView, ivBack, ivRadio, multTv01, multTv02, multTv03,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
