/*
 * Holds typed references to the views in layout k_qm, so callers reach them without repeated
 * lookups. Instances come only from bind: either call it directly on an existing view, or use the
 * inflate overloads, which inflate the layout and then pass the root to bind. bind needs a
 * RelativeLayout root with placeholder, rv_battle_array, smart_refresh_layout and v_title below
 * it, or no object is built at all.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class BattleArrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvBattleArray;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View vTitle;

  /**
   * Private, so every instance passes through bind, which has already rejected a null for each
   * argument.
   */
  private BattleArrayBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvBattleArray, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View vTitle) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rvBattleArray = rvBattleArray;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BattleArrayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams for the root from, so its
    // layout attributes go unused until a parent is supplied later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BattleArrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here because inflating with attach set to true would return the
    // parent rather than the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.k_qm, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BattleArrayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_battle_array;
      RecyclerView rvBattleArray = ViewBindings.findChildViewById(rootView, id);
      if (rvBattleArray == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root of any other type throws
      // ClassCastException here.
      return new BattleArrayBinding((RelativeLayout) rootView, placeholder, rvBattleArray,
          smartRefreshLayout, vTitle);
    }
    // id still holds the lookup that failed: if only rv_battle_array is absent, the message names
    // rv_battle_array, not placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
