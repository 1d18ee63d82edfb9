/*
 * Binds a layout rooted in a LinearLayout with three LinearLayout, three ImageView and three
 * TextView children, grouped by All, hot and search ids. The root also serves as containerTab, so
 * that field and getRoot return the same object. inflate hands the root to bind, which casts it
 * first and then looks up the nine children in order. If a child is absent, bind throws
 * NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class TabFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind assigns the cast root here, so this is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerTab;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; only bind calls it, passing the root twice, as rootView and as containerTab.
   */
  private TabFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTab,
      @NonNull ImageView ivAll, @NonNull ImageView ivHot, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llHot, @NonNull LinearLayout llSearch,
      @NonNull TextView tvAll, @NonNull TextView tvHot, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.containerTab = containerTab;
    this.ivAll = ivAll;
    this.ivHot = ivHot;
    this.ivSearch = ivSearch;
    this.llAll = llAll;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.tvAll = tvAll;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself for bind. Attaching, when
    // requested, follows as a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.k_33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported by id.
      LinearLayout containerTab = (LinearLayout) rootView;

      // The ids mix letter case (iv_All, iv_hot), and each R.id reference must match its layout id
      // exactly, including case.
      id = R.id.iv_All;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_All;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_All;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast here is applied to the
      // same object already cast for containerTab.
      return new TabFilterBinding((LinearLayout) rootView, containerTab, ivAll, ivHot, ivSearch, llAll,
          llHot, llSearch, tvAll, tvHot, tvSearch);
    }
    // The message ends with the missing view's resource name, for example its id/tv_search entry
    // when tv_search is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
