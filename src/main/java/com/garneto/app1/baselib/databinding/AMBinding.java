/*
 * Binds a RelativeLayout-rooted view to a reason text view and a second view, tv_reason_line,
 * which is held only as a plain View. inflate builds layout a_m and passes it to bind. bind checks
 * tv_reason before tv_reason_line and throws naming the first one that is missing.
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

import com.garneto.app1.baselib.R;

public final class AMBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as View, so any view class placed at this id is accepted without a cast failure.
   */
  @NonNull
  public final View tvReasonLine;

  private AMBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReason,
      @NonNull View tvReasonLine) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvReasonLine = tvReasonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_m, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_line;
      View tvReasonLine = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new AMBinding((RelativeLayout) rootView, tvReason, tvReasonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
