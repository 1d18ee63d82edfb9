/*
 * Binds the views of layout R.layout.k_bb, whose root is a SmartRefreshLayout, to typed fields so
 * callers skip repeated lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order and then hands them all to the
 * private constructor. A missing child stops the lookups and throws a NullPointerException naming
 * that id, so an instance exists only when every view was found.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.score.R;

public final class BasketballIntegralBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView rcvIntegral;

  /**
   * Same object as the root view; bind fills it with the cast root rather than with a lookup by
   * id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabSelector tabBasketbal;

  private BasketballIntegralBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView rcvIntegral,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabSelector tabBasketbal) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.rcvIntegral = rcvIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabBasketbal = tabBasketbal;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent, while attaching is done separately below; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.k_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rcv_integral;
      RecyclerView rcvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegral == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so a root of another class throws
      // ClassCastException here, after the first two lookups have passed.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_basketbal;
      TabSelector tabBasketbal = ViewBindings.findChildViewById(rootView, id);
      if (tabBasketbal == null) {
        break missingId;
      }

      return new BasketballIntegralBinding((SmartRefreshLayout) rootView, placeholderView, rcvIntegral,
          smartRefreshLayout, tabBasketbal);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
