/*
 * Binds layout n_8, a LinearLayout root holding a title bar, a sticky expandable list and a
 * placeholder view, to typed fields. inflate builds the tree and delegates to bind, which resolves
 * the three children by id in a fixed order. bind throws on the first one that is absent, so a
 * returned binding has every field set.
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

public final class N8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final StickyExpandListview listView;

  @NonNull
  public final PlaceholderView placeholder;

  private N8Binding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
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
  public static N8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand, so bind receives the new root rather than the
   * parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static N8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N8Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a layout lacking list_view exits here with id equal to R.id.list_view, and
    // placeholder is never looked up.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new N8Binding((LinearLayout) rootView, commonTitleBar, listView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
