/*
 * Binds the R.layout.n_v layout, whose root is a RelativeLayout, to seven child views: three
 * LinearLayouts, a nested RelativeLayout, a RecyclerView and two TextViews. The inflate methods
 * create the root and pass it to bind, which finds each child by ID in a fixed order. bind builds
 * the instance only if all seven exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class NVBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, and getRoot returns that type, so bind requires the root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAuthorHeaderTitle;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llHasAuthorData;

  /**
   * A RelativeLayout distinct from the root, because findChildViewById searches only descendants
   * and never returns the root itself.
   */
  @NonNull
  public final RelativeLayout rlEmptyLayout;

  /**
   * Only located here; nothing in this class sets its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBottomBtnHint;

  private NVBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAuthorHeaderTitle, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llHasAuthorData, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull RecyclerView rvTaskList, @NonNull TextView tvApply,
      @NonNull TextView tvBottomBtnHint) {
    this.rootView = rootView;
    this.llAuthorHeaderTitle = llAuthorHeaderTitle;
    this.llBottomLayout = llBottomLayout;
    this.llHasAuthorData = llHasAuthorData;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rvTaskList = rvTaskList;
    this.tvApply = tvApply;
    this.tvBottomBtnHint = tvBottomBtnHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves the failing ID there for
    // the message below. For example, if rv_task_list is absent, the first four lookups succeed,
    // the fifth breaks, and the exception names rv_task_list.
    missingId: {
      id = R.id.ll_author_header_title;
      LinearLayout llAuthorHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_has_author_data;
      LinearLayout llHasAuthorData = ViewBindings.findChildViewById(rootView, id);
      if (llHasAuthorData == null) {
        break missingId;
      }

      id = R.id.rl_empty_layout;
      RelativeLayout rlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn_hint;
      TextView tvBottomBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtnHint == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child has been found.
      return new NVBinding((RelativeLayout) rootView, llAuthorHeaderTitle, llBottomLayout,
          llHasAuthorData, rlEmptyLayout, rvTaskList, tvApply, tvBottomBtnHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
