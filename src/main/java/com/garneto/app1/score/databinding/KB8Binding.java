/*
 * Collects seven named children of the R.layout.k_b8 layout into public final fields, all under a
 * RelativeLayout root: a RecyclerView, an inner RelativeLayout, a MyNestedScrollView, a
 * PlaceholderView, a PromotionChartBasketballView, a SmartRefreshLayout and a TextView. Instances
 * come only from bind, reached directly or through inflate. bind yields an object only when all
 * seven ids are found beneath the root.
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
import com.garneto.app1.score.ui.match.widget.PromotionChartBasketballView;

public final class KB8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  /**
   * A second RelativeLayout nested under the root, distinct from rootView, which is private and
   * exposed through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final MyNestedScrollView nsvMatchScroll;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final PromotionChartBasketballView promotionChartBasketballView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvRamek;

  private KB8Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull RelativeLayout layoutContent,
      @NonNull MyNestedScrollView nsvMatchScroll, @NonNull PlaceholderView placeholder,
      @NonNull PromotionChartBasketballView promotionChartBasketballView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvRamek) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.layoutContent = layoutContent;
    this.nsvMatchScroll = nsvMatchScroll;
    this.placeholder = placeholder;
    this.promotionChartBasketballView = promotionChartBasketballView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvRamek = tvRamek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout so callers need no cast; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static KB8Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KB8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is asked not to attach so it returns the layout root; the optional addView
    // below then attaches it.
    View root = inflater.inflate(R.layout.k_b8, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KB8Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Each lookup records its id first, then breaks on null. The seven checks run from
    // bottomRecyclerView to tv_ramek, and the first absent one decides the error.
    missingId: {
      // findChildViewById searches the views beneath rootView, not rootView itself, so an id
      // placed only on the root element counts as missing.
      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nsv_match_scroll;
      MyNestedScrollView nsvMatchScroll =
          (MyNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvMatchScroll == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.promotionChartBasketballView;
      PromotionChartBasketballView promotionChartBasketballView =
          (PromotionChartBasketballView) ViewBindings.findChildViewById(rootView, id);
      if (promotionChartBasketballView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ramek;
      TextView tvRamek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRamek == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new KB8Binding((RelativeLayout) rootView, bottomRecyclerView, layoutContent,
          nsvMatchScroll, placeholder, promotionChartBasketballView, smartRefreshLayout, tvRamek);
    }
    // For instance, a missing tv_ramek leaves id at R.id.tv_ramek, and the message ends with its
    // package:id/tv_ramek resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
