/*
 * Holds references to a layout whose LinearLayout root contains a MatchCompareView, a
 * RelativeLayout and a plain View, so a caller can reach them without findViewById. Inflation
 * always goes through bind, which checks the three IDs in the order declared and fails on the
 * first one that is absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.MatchCompareView;
import com.garneto.app1.score.R;

public final class MatchCompareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchCompareView comparedView;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed only as View, so callers can change its visibility or size but get no subclass methods
   * through this reference.
   */
  @NonNull
  public final View vSpace;

  private MatchCompareItemBinding(@NonNull LinearLayout rootView, @NonNull MatchCompareView comparedView,
      @NonNull RelativeLayout rlRoot, @NonNull View vSpace) {
    this.rootView = rootView;
    this.comparedView = comparedView;
    this.rlRoot = rlRoot;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params on
    // the root. It also returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.k_2s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCompareItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out on the first one missing.
    int id;
    missingId: {
      id = R.id.compared_view;
      MatchCompareView comparedView = ViewBindings.findChildViewById(rootView, id);
      if (comparedView == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new MatchCompareItemBinding((LinearLayout) rootView, comparedView, rlRoot, vSpace);
    }
    // getResourceName turns the int ID into its package:type/entry form, which makes the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
