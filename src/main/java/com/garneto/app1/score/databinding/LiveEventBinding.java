/*
 * Binds a live-event list screen: a RelativeLayout root with two ImageViews, a LinearLayout and a
 * RelativeLayout switch area, a placeholder, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree from its layout resource and hands it to bind. bind looks each view up in a
 * fixed order and returns a binding only if all seven were found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class LiveEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowEventIcon;

  @NonNull
  public final ImageView ivShowGoal;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RecyclerView rvLiveEvent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, with bind as its only caller, so each argument is already known to be non-null.
   */
  private LiveEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowEventIcon,
      @NonNull ImageView ivShowGoal, @NonNull LinearLayout llSwitch,
      @NonNull PlaceholderView placeholder, @NonNull RelativeLayout rlSwitch,
      @NonNull RecyclerView rvLiveEvent, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivShowEventIcon = ivShowEventIcon;
    this.ivShowGoal = ivShowGoal;
    this.llSwitch = llSwitch;
    this.placeholder = placeholder;
    this.rlSwitch = rlSwitch;
    this.rvLiveEvent = rvLiveEvent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forcing attach to false keeps the return value as the inflated root, which bind must
    // receive. Parent only informs LayoutParams here and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.k_qz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break carries the id of the view just searched for out of the block, skipping
    // construction.
    missingId: {
      id = R.id.ivShowEventIcon;
      ImageView ivShowEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEventIcon == null) {
        break missingId;
      }

      id = R.id.ivShowGoal;
      ImageView ivShowGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivShowGoal == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // rlSwitch is a separate RelativeLayout found by id below the root. It is distinct from the
      // root, which is reached only through getRoot.
      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      // The id name rv_live_event maps to the field rvLiveEvent, and smart_refresh_layout below
      // maps to smartRefreshLayout.
      id = R.id.rv_live_event;
      RecyclerView rvLiveEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveEvent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root and throws ClassCastException otherwise, even
      // though every lookup succeeded.
      return new LiveEventBinding((RelativeLayout) rootView, ivShowEventIcon, ivShowGoal, llSwitch,
          placeholder, rlSwitch, rvLiveEvent, smartRefreshLayout);
    }
    // For example, if ivShowGoal is the first one absent, the message reads Missing required view
    // with ID: followed by the full name ending in id/ivShowGoal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
