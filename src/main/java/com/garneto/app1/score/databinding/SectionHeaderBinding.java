/*
 * Gives typed access to a section header: a LinearLayout root containing a RecyclerView, an
 * ImageView, a nested LinearLayout exposed as layoutMore, and switch and title TextViews. Both
 * inflate overloads end in bind, which resolves the five IDs in order and throws on the first one
 * missing. As a result, every field of a returned instance is non-null. The RecyclerView is only
 * located here; no adapter or layout manager is set on it in this code.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headRecycleView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView headRecycleView,
      @NonNull ImageView iv1, @NonNull LinearLayout layoutMore, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headRecycleView = headRecycleView;
    this.iv1 = iv1;
    this.layoutMore = layoutMore;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. addView below does that when asked and dereferences parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.k_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head_recycle_view;
      RecyclerView headRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (headRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // layoutMore is a child LinearLayout found by ID, distinct from the root LinearLayout held
      // in rootView.
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new SectionHeaderBinding((LinearLayout) rootView, headRecycleView, iv1, layoutMore, tvSwitch,
          tvTitle);
    }
    // For example, if head_recycle_view exists but iv_1 does not, id holds iv_1 here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
