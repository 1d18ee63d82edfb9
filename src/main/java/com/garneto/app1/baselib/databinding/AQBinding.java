/*
 * Binds layout R.layout.a_q, a LinearLayout root holding two LinearLayouts and five TextViews.
 * Callers reach the views through public final fields, and the private constructor is used only by
 * bind. bind searches the seven IDs in a fixed order and stops at the first one it cannot find.
 * Each inflate overload creates the tree and delegates to bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class AQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vLeft;

  @NonNull
  public final TextView vRight;

  private AQBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightValue, @NonNull TextView tvTitle, @NonNull TextView vLeft,
      @NonNull TextView vRight) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
    this.tvTitle = tvTitle;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls parent.addView.
   * Inflating with false and adding manually keeps the parent's layout params while controlling
   * attachment here.
   */
  @NonNull
  public static AQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AQBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it on the failing ID. For example, if
    // layout_left and layout_right are found but tv_left_value is not, the exception names
    // tv_left_value, and the four later IDs are never searched.
    int id;
    missingId: {
      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_left;
      // findChildViewById takes its type from the assignment, so a view with this ID that is not a
      // TextView fails with ClassCastException rather than returning null.
      TextView vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      TextView vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind received a LinearLayout.
      return new AQBinding((LinearLayout) rootView, layoutLeft, layoutRight, tvLeftValue,
          tvRightValue, tvTitle, vLeft, vRight);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
