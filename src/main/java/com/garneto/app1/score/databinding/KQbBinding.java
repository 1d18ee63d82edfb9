/*
 * Binds the k_qb layout, rooted at a RelativeLayout, to final references for five descendants: a
 * HomePlaceholderView, a RecyclerView, a SmartRefreshLayout and two TextViews. The inflate
 * overloads create the tree from R.layout.k_qb and pass the root to bind. bind resolves the five
 * IDs in sequence and throws a NullPointerException naming the first one absent. Otherwise it
 * builds the binding through the private constructor.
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
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.score.R;

public final class KQbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HomePlaceholderView, so bind accepts only a view of that class or a subclass under
   * R.id.placeholder.
   */
  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReset;

  private KQbBinding(@NonNull RelativeLayout rootView, @NonNull HomePlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCount, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCount = tvCount;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the root's layout params here; adding the root to the parent, when
    // asked, is done by the next lines.
    View root = inflater.inflate(R.layout.k_qb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQbBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error below.
    int id;
    // A break from any check skips the return and lands on the error code, with id still naming
    // the view whose lookup failed. For example, if recyclerView is absent, lookup stops at the
    // second check and recyclerView is reported.
    missingId: {
      id = R.id.placeholder;
      HomePlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new KQbBinding((RelativeLayout) rootView, placeholder, recyclerView, smartRefreshLayout,
          tvCount, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
