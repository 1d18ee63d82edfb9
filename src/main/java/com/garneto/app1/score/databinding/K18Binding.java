/*
 * Gives typed access to the seven child views of layout R.layout.k_18 under a LinearLayout root,
 * including a SmartRefreshLayout, a RecyclerView, a HomePlaceholderView and an
 * IndexHistoryHeadView. Both inflate overloads pass the new root to bind. bind searches for each
 * required id in turn. It either throws, naming the first absent id, or returns a binding whose
 * final fields hold the found views.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.IndexHistoryHeadView;

public final class K18Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final IndexHistoryHeadView layoutHead;

  @NonNull
  public final FrameLayout layoutTitleContainer;

  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChP;

  /**
   * Only bind calls this, with views it has already checked, so no field can be null.
   */
  private K18Binding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
      @NonNull IndexHistoryHeadView layoutHead, @NonNull FrameLayout layoutTitleContainer,
      @NonNull HomePlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvChP) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.layoutHead = layoutHead;
    this.layoutTitleContainer = layoutTitleContainer;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChP = tvChP;
  }

  /**
   * Returns the LinearLayout root that bind was given, typed so that no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and its own layout params are not applied.
   */
  @NonNull
  public static K18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K18Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind must
    // receive; parent, when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.k_18, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K18Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw. If tvChP, the last
    // lookup, is the only missing view, the first six succeed, id holds R.id.tv_ch_p, and the
    // message names it.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      IndexHistoryHeadView layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_title_container;
      FrameLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_ch_p;
      TextView tvChP = ViewBindings.findChildViewById(rootView, id);
      if (tvChP == null) {
        break missingId;
      }

      // Reached only when all seven views are found; a root that is not a LinearLayout fails at
      // this cast.
      return new K18Binding((LinearLayout) rootView, commonTitleBar, layoutHead, layoutTitleContainer,
          placeholder, recyclerView, smartRefreshLayout, tvChP);
    }
    // getResourceName yields a readable package:type/entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
