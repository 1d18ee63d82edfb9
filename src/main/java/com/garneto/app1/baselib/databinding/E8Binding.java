/*
 * Binds layout e_8, a LinearLayout root with two ImageViews, a RecyclerView and two TextViews, to
 * final fields. Inflation always ends in bind. bind looks up img_arrow, img_match_icon,
 * recyclerView, tx_match_data and tx_match_name in that order. It builds the holder only when all
 * five exist. Otherwise it throws NullPointerException with the resource name of the first absent
 * one.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;

public final class E8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMatchIcon;

  /**
   * Uses the same id name, recyclerView, as E6Binding; lookups are scoped to the given rootView,
   * so each binding finds the RecyclerView in its own tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txMatchData;

  @NonNull
  public final TextView txMatchName;

  /**
   * Private; only bind constructs instances, after all five children have resolved, so no field is
   * ever null.
   */
  private E8Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgMatchIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView txMatchData, @NonNull TextView txMatchName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgMatchIcon = imgMatchIcon;
    this.recyclerView = recyclerView;
    this.txMatchData = txMatchData;
    this.txMatchName = txMatchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; the attach below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.e_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_match_icon;
      ImageView imgMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMatchIcon == null) {
        break missingId;
      }

      // Declared as RecyclerView, so a view of another class under this id fails with
      // ClassCastException on assignment rather than the missing-view exception.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_match_data;
      TextView txMatchData = ViewBindings.findChildViewById(rootView, id);
      if (txMatchData == null) {
        break missingId;
      }

      id = R.id.tx_match_name;
      TextView txMatchName = ViewBindings.findChildViewById(rootView, id);
      if (txMatchName == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new E8Binding((LinearLayout) rootView, imgArrow, imgMatchIcon, recyclerView,
          txMatchData, txMatchName);
    }
    // id still holds the value of the lookup that failed, so the message names exactly the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
