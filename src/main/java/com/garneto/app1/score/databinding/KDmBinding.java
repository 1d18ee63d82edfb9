/*
 * Gives typed access to the views of layout k_dm, whose root is a RelativeLayout. Both inflate
 * overloads inflate the layout without letting the inflater attach it, optionally add it to the
 * parent, and then call bind. bind looks up eight required children in a fixed order. Any missing
 * child stops binding with a NullPointerException naming that child's resource; otherwise every
 * field is assigned once in the private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MyNestedScrollView;
import com.garneto.app1.score.ui.match.widget.PromotionChartFootballView;

public final class KDmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A scroll view class from this app's match widgets, kept with its concrete type so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final MyNestedScrollView nsvMatchScroll;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final PromotionChartFootballView promotionChartFootballView;

  @NonNull
  public final RecyclerView rcvIntegralBottom;

  @NonNull
  public final RelativeLayout rlLayoutContent;

  /**
   * Refresh container from the SmartRefresh library, exposed with its concrete type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvRamek;

  @NonNull
  public final TextView tvTitleDes;

  private KDmBinding(@NonNull RelativeLayout rootView, @NonNull MyNestedScrollView nsvMatchScroll,
      @NonNull PlaceholderView placeholderView,
      @NonNull PromotionChartFootballView promotionChartFootballView,
      @NonNull RecyclerView rcvIntegralBottom, @NonNull RelativeLayout rlLayoutContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvRamek,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.nsvMatchScroll = nsvMatchScroll;
    this.placeholderView = placeholderView;
    this.promotionChartFootballView = promotionChartFootballView;
    this.rcvIntegralBottom = rcvIntegralBottom;
    this.rlLayoutContent = rlLayoutContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvRamek = tvRamek;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.k_dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, and breaking out skips the rest, so only the first
    // absent view is reported. For example, a missing rl_layoutContent is reported even if
    // tv_ramek is also absent, because tv_ramek is checked later.
    missingId: {
      id = R.id.nsv_match_scroll;
      MyNestedScrollView nsvMatchScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvMatchScroll == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.promotionChartFootballView;
      PromotionChartFootballView promotionChartFootballView =
          ViewBindings.findChildViewById(rootView, id);
      if (promotionChartFootballView == null) {
        break missingId;
      }

      id = R.id.rcv_integral_bottom;
      RecyclerView rcvIntegralBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegralBottom == null) {
        break missingId;
      }

      id = R.id.rl_layoutContent;
      RelativeLayout rlLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ramek;
      TextView tvRamek = ViewBindings.findChildViewById(rootView, id);
      if (tvRamek == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new KDmBinding((RelativeLayout) rootView, nsvMatchScroll, placeholderView,
          promotionChartFootballView, rcvIntegralBottom, rlLayoutContent, smartRefreshLayout,
          tvRamek, tvTitleDes);
    }
    // Uses the root's resources to turn the id into a readable name like package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
