/*
 * Provides typed access to a LinearLayout with book and nation TextViews, matching
 * BookNationItemBinding field for field but inflating a different layout resource. The path is
 * inflate, then bind. bind checks tv_book and then tv_nation, and either builds the binding or
 * throws naming the absent ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class BookNationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvNation;

  private BookNationRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBook,
      @NonNull TextView tvNation) {
    this.rootView = rootView;
    this.tvBook = tvBook;
    this.tvNation = tvNation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookNationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without layout params from
    // a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookNationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_6a, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookNationRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      return new BookNationRowBinding((LinearLayout) rootView, tvBook, tvNation);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly the view that
    // broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
