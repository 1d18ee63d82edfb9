/*
 * Binds a LinearLayout-rooted layout with four required children, llRoot, tvCurTime, tvMsg and
 * vBorder, exposed as public final fields. inflate builds the tree from its own layout resource
 * and hands the root to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first ID it cannot find. The structure mirrors
 * TimelineMessageItemBinding, so a view tree with those four IDs and a LinearLayout root binds
 * with either class's bind.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class TimelineMessageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vBorder;

  private TimelineMessageRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCurTime, @NonNull TextView tvMsg, @NonNull View vBorder) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCurTime = tvCurTime;
    this.tvMsg = tvMsg;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineMessageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the root view itself, which bind
    // needs; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.k_2q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineMessageRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out on the first one missing.
    int id;
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // The children are checked before the root cast, so a wrong root type shows up as
      // ClassCastException only after all four IDs were found.
      return new TimelineMessageRowBinding((LinearLayout) rootView, llRoot, tvCurTime, tvMsg, vBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
