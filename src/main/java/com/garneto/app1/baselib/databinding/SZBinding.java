/*
 * Binds the s_z layout, a RelativeLayout root holding five children found by id, to typed final
 * fields: two containers, a RecyclerView, a TextView and an ImageView. Both inflate overloads hand
 * the root to bind. bind looks the children up in a fixed order and throws, naming the first
 * missing one, so no field of a returned SZBinding is null.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class SZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same type as the root but a distinct view found by id; only the root itself is reachable
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView ivDateSelected;

  private SZBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dateLayout,
      @NonNull RecyclerView dateRecyclerView, @NonNull LinearLayout filterLayout,
      @NonNull TextView filterName, @NonNull ImageView ivDateSelected) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateRecyclerView = dateRecyclerView;
    this.filterLayout = filterLayout;
    this.filterName = filterName;
    this.ivDateSelected = ivDateSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes it
    // return the root itself instead of parent.
    View root = inflater.inflate(R.layout.s_z, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SZBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Five lookups run in constructor order. With only dateRecyclerView missing, dateLayout is
    // found first, the break comes on the second lookup, and id is the one for dateRecyclerView.
    missingId: {
      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.ivDateSelected;
      ImageView ivDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDateSelected == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is reported only when all
      // five children exist; otherwise the missing-view message wins.
      return new SZBinding((RelativeLayout) rootView, dateLayout, dateRecyclerView, filterLayout,
          filterName, ivDateSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
