/*
 * Wraps the root LinearLayout of layout b and its title bar, sticky expandable list and
 * placeholder views, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind; bind can also be called on a view
 * that is already inflated. bind finds each required child by id in a fixed order and only then
 * calls the private constructor, so every instance holds all three views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.StickyExpandListview;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;

public final class BBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final StickyExpandListview listView;

  @NonNull
  public final PlaceholderView placeholder;

  private BBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
      @NonNull StickyExpandListview listView, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.listView = listView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching happens just below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each lookup, so a break leaves it naming the first missing view;
    // e.g. with commonTitleBar present and list_view absent, id holds R.id.list_view when control
    // leaves the block.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.list_view;
      StickyExpandListview listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BBinding((LinearLayout) rootView, commonTitleBar, listView, placeholder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
