/*
 * Binds the k_2m layout: a LinearLayout root holding a RecyclerView. Both inflate overloads end in
 * bind. There the root doubles as the linearlayout field, and only the RecyclerView is looked up.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K2mBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RecyclerView recyclerView;

  private K2mBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearlayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearlayout = linearlayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2mBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the root is added afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.k_2m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2mBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // This is a cast, not a lookup, so it never sets id or breaks. A root that is not a
      // LinearLayout throws ClassCastException here, before recyclerView is searched.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // linearlayout and getRoot() return the same object, because both come from the one root
      // view.
      return new K2mBinding((LinearLayout) rootView, linearlayout, recyclerView);
    }
    // Only the recyclerView lookup can reach here, so the message always names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
