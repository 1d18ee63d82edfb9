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

/**
 * Binds a LinearLayout root holding a compare view, a RelativeLayout and a spacer view. All three
 * must exist.
 */
public final class MatchCompareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchCompareView comparedView;

  @NonNull
  public final RelativeLayout rlRoot;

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
    // The parent only supplies layout params here. Attaching happens afterwards by hand, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.k_4e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCompareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checked in the order compared_view, rl_Root, v_space. For example, if rl_Root and v_space
    // are both absent, only rl_Root is reported.
    missingId: {
      id = R.id.compared_view;
      MatchCompareView comparedView = ViewBindings.findChildViewById(rootView, id);
      if (comparedView == null) {
        break missingId;
      }

      id = R.id.rl_Root;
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
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
