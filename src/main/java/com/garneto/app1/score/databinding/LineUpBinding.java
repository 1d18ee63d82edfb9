/*
 * Holds typed references to the views of one inflated layout so callers can use them without
 * looking each one up. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each of the seven child views by id in a fixed order and calls the private constructor
 * only when all of them are found. If any child is missing, bind stops at the first one and throws
 * an exception naming its id, so a finished instance never holds a null view.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.SwitchView;
import com.garneto.app1.score.R;

/**
 * #阵容信息
 */
public final class LineUpBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLineUpLogo;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerFootballLineupThis;

  @NonNull
  public final NestedScrollView scrollLineUp;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SwitchView switchLineUp;

  @NonNull
  public final TextView tvLineUpName;

  /**
   * Private, so instances only come from bind, after every argument here has been checked for
   * null.
   */
  private LineUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLineUpLogo,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerFootballLineupThis,
      @NonNull NestedScrollView scrollLineUp, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SwitchView switchLineUp, @NonNull TextView tvLineUpName) {
    this.rootView = rootView;
    this.ivLineUpLogo = ivLineUpLogo;
    this.placeholder = placeholder;
    this.recyclerFootballLineupThis = recyclerFootballLineupThis;
    this.scrollLineUp = scrollLineUp;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switchLineUp = switchLineUp;
    this.tvLineUpName = tvLineUpName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; inflation never
    // attaches. When attachToParent is true, the view is added by hand below, so parent must then
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.k_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before the lookup, so a break out of this block leaves id
    // set to the one that failed. Because the lookups run in this order, only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.iv_line_up_logo;
      ImageView ivLineUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineUpLogo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_football_lineup_this;
      RecyclerView recyclerFootballLineupThis = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFootballLineupThis == null) {
        break missingId;
      }

      id = R.id.scroll_line_up;
      NestedScrollView scrollLineUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollLineUp == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_line_up;
      SwitchView switchLineUp = ViewBindings.findChildViewById(rootView, id);
      if (switchLineUp == null) {
        break missingId;
      }

      id = R.id.tv_line_up_name;
      TextView tvLineUpName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineUpName == null) {
        break missingId;
      }

      return new LineUpBinding((FrameLayout) rootView, ivLineUpLogo, placeholder,
          recyclerFootballLineupThis, scrollLineUp, smartRefreshLayout, switchLineUp, tvLineUpName);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
