/*
 * Gives typed access to the c_t layout: a RelativeLayout root holding a MsgView from the flyco
 * tablayout library and a TextView. Both inflate overloads end in bind, which finds the two
 * children by ID in a fixed order and builds the binding only if both exist. A missing child
 * causes a NullPointerException that names its resource.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.garneto.app1.baselib.R;

public final class CTBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this ID must be a MsgView or a subclass; otherwise the assignment in bind fails
   * with a ClassCastException instead of the missing-view report.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private CTBinding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point; the optional addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.c_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CTBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // rtv_msg_tip is checked before tv_tab_title, so if both are missing, the message names
    // rtv_msg_tip.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new CTBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
