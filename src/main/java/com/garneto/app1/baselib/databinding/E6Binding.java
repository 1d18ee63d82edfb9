/*
 * Binds layout e_6, a LinearLayout root with a cancel TextView, a RecyclerView and a title
 * TextView. bind resolves cancelTv, recyclerView and titleTv in that order. It returns a holder
 * only when all three are present, and otherwise throws NullPointerException naming the first
 * missing id.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller configures
   * the RecyclerView before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private E6Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the inflated root; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // Example: if recyclerView and titleTv are both missing, the block exits at recyclerView and
      // only that id is reported.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new E6Binding((LinearLayout) rootView, cancelTv, recyclerView, titleTv);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
