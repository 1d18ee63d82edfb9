/*
 * Inflates a layout whose RelativeLayout root contains a placeholder view, a RecyclerView and a
 * SmartRefreshLayout, and holds all three as final fields. Both inflate overloads inflate the
 * layout detached, optionally add it to the parent, and then call bind. bind resolves the children
 * in a fixed order and either returns a complete binding or throws an exception naming the first
 * id it could not find. No view here is set up or wired to another view.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class LiveMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvLiveMsg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private LiveMsgBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvLiveMsg, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rvLiveMsg = rvLiveMsg;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so getRoot() must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point. Adding the view happens below, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.k_qw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_live_msg;
      // A view with this id that is not a RecyclerView fails with a ClassCastException here,
      // because the generic result is cast on assignment.
      RecyclerView rvLiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveMsg == null) {
        break missingId;
      }

      // This is reached only when both earlier views exist, so a missing smart_refresh_layout is
      // reported only if the other two are present.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LiveMsgBinding((RelativeLayout) rootView, placeholder, rvLiveMsg, smartRefreshLayout);
    }
    // id holds the lookup that failed. getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
