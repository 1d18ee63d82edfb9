/*
 * Binds layout k_4b, whose ConstraintLayout root holds an ImageView, a LinearLayout and four
 * TextViews, all found by id; the root is also exposed a second time as rlBgRoot. Both inflate
 * overloads build the tree and pass it to bind. bind checks the ids in field order and throws with
 * the name of the first one that is absent. The holder is immutable once built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K4bBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for it, so it is
   * never reported as missing.
   */
  @NonNull
  public final ConstraintLayout rlBgRoot;

  @NonNull
  public final TextView tv002;

  @NonNull
  public final TextView tv01;

  /**
   * Despite its name, this field holds a LinearLayout, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv06;

  private K4bBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout rlBgRoot, @NonNull TextView tv002, @NonNull TextView tv01,
      @NonNull LinearLayout tv02, @NonNull TextView tv03, @NonNull TextView tv06) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlBgRoot = rlBgRoot;
    this.tv002 = tv002;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv06 = tv06;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K4bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K4bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params to the root; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_4b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K4bBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id set to the id it could not find.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup is made here, so id keeps R.id.iv_img until the next step overwrites it; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlBgRoot = (ConstraintLayout) rootView;

      // tv_002 and tv_02 are separate ids of different types, TextView and LinearLayout; if the
      // layout swaps them, one of the typed assignments throws ClassCastException.
      id = R.id.tv_002;
      TextView tv002 = ViewBindings.findChildViewById(rootView, id);
      if (tv002 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      LinearLayout tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      // The first two layout arguments are the same root object.
      return new K4bBinding((ConstraintLayout) rootView, ivImg, rlBgRoot, tv002, tv01, tv02, tv03,
          tv06);
    }
    // Example: with tv_06 absent, id equals R.id.tv_06 and the message ends with id/tv_06.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
