/*
 * Holds typed references to the edit icon and the five text views of one inflated row layout, so
 * callers can fill them without repeated lookups. A binding comes either from inflate, which
 * builds the view tree and then hands it to bind, or from bind alone on a view that already
 * exists. bind finds every required child before the private constructor runs, so a finished
 * binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class BookLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private BookLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvBook, @NonNull TextView tvLine, @NonNull TextView tvNation,
      @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvBook = tvBook;
    this.tvLine = tvLine;
    this.tvNation = tvNation;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a free-standing row: with no parent, the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static BookLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left off here and done by hand below, so the root is what bind receives.
    View root = inflater.inflate(R.layout.k_42, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each id is set just before its lookup, so at a break it names the view that was not found.
    // If several are absent, the first in this order (iv_edit, then the text views) is the one
    // reported.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all six children were found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new BookLineItemBinding((LinearLayout) rootView, ivEdit, tvBook, tvLine, tvNation, tvNum,
          tvType);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
