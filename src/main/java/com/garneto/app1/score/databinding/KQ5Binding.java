/*
 * Binds the k_q5 layout, rooted at a FrameLayout, to seven typed children: a placeholder, a
 * horizontal scroll view, a linear layout, a nested scroll view and three TableList instances.
 * inflate always inflates detached and adds the root to parent only if asked; bind then resolves
 * each ID in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;

public final class KQ5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final TableList tableList;

  @NonNull
  public final TableList tableList2;

  @NonNull
  public final TableList tableListLeft;

  private KQ5Binding(@NonNull FrameLayout rootView, @NonNull PlaceholderView emptyView,
      @NonNull HorizontalScrollView hsv, @NonNull LinearLayout layoutHistory,
      @NonNull NestedScrollView scContent, @NonNull TableList tableList,
      @NonNull TableList tableList2, @NonNull TableList tableListLeft) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hsv = hsv;
    this.layoutHistory = layoutHistory;
    this.scContent = scContent;
    this.tableList = tableList;
    this.tableList2 = tableList2;
    this.tableListLeft = tableListLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQ5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQ5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's FrameLayout root is returned rather than parent; a
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.k_q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQ5Binding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call, so a KQ5Binding exists only when all
    // seven views were found.
    missingId: {
      // Order matters only for the error message: if both R.id.empty_view and R.id.table_list are
      // absent, only empty_view is reported.
      id = R.id.empty_view;
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.table_list;
      TableList tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      id = R.id.table_list2;
      TableList tableList2 = ViewBindings.findChildViewById(rootView, id);
      if (tableList2 == null) {
        break missingId;
      }

      id = R.id.table_list_left;
      TableList tableListLeft = ViewBindings.findChildViewById(rootView, id);
      if (tableListLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view passed directly to bind is not a FrameLayout;
      // roots that come from inflate pass.
      return new KQ5Binding((FrameLayout) rootView, emptyView, hsv, layoutHistory, scContent,
          tableList, tableList2, tableListLeft);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
