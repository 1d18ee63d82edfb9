/*
 * Gives typed access to the views of layout k_qh, whose root must be a FrameLayout holding an
 * empty placeholder, a LinearLayout, a NestedScrollView and two TableList widgets. The inflate
 * overloads inflate the layout and hand its root to bind, which searches for each child in a fixed
 * order. bind constructs the object only when all five are present, so each public field is
 * non-null for the object's whole life.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;

public final class HistoryTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final TableList tableList;

  /**
   * Same type as tableList but looked up under its own id, table_list2, so the two fields
   * reference different widgets.
   */
  @NonNull
  public final TableList tableList2;

  private HistoryTableBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView emptyView,
      @NonNull LinearLayout layoutHistory, @NonNull NestedScrollView scContent,
      @NonNull TableList tableList, @NonNull TableList tableList2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutHistory = layoutHistory;
    this.scContent = scContent;
    this.tableList = tableList;
    this.tableList2 = tableList2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTableBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout attributes have no parent from which to
    // produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is left to the next step so
    // that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.k_qh, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_view;
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // The FrameLayout cast is reached only once all five lookups succeed; any other root type
      // throws ClassCastException.
      return new HistoryTableBinding((FrameLayout) rootView, emptyView, layoutHistory, scContent, tableList,
          tableList2);
    }
    // Because id is reassigned just before each lookup, the message names the first absent view;
    // for example, a missing sc_content is reported even if table_list is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
