/*
 * Binds the views of layout k_tz, whose root is a FrameLayout, to four typed fields. Both inflate
 * methods lead to bind, which finds each child by id in a fixed order and throws on the first one
 * missing, so a returned binding never holds a null field.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KTzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flScheduleRoundContainer;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final PlaceholderView pvMatchLibPlaceholder;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private KTzBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flScheduleRoundContainer, @NonNull LinearLayout llTabs,
      @NonNull PlaceholderView pvMatchLibPlaceholder, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.llTabs = llTabs;
    this.pvMatchLibPlaceholder = pvMatchLibPlaceholder;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KTzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so that the call returns the layout root and not
    // parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.k_tz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTzBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found in the
    // order fl_schedule_round_container, ll_tabs, pv_match_lib_placeholder, rv_list.
    missingId: {
      id = R.id.fl_schedule_round_container;
      LinearLayout flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.pv_match_lib_placeholder;
      PlaceholderView pvMatchLibPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvMatchLibPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast holds only when rootView is a FrameLayout.
      return new KTzBinding((FrameLayout) rootView, flScheduleRoundContainer, llTabs,
          pvMatchLibPlaceholder, rvList);
    }
    // Runs only after a break and turns the missing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
