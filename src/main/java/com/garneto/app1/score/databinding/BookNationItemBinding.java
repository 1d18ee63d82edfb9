/*
 * Binds a LinearLayout row holding two TextViews, tvBook and tvNation, for typed access. Inflating
 * always funnels into bind, which requires both children by ID, tvBook first. If one is absent,
 * bind throws a NullPointerException naming it rather than returning a partial binding.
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

public final class BookNationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvNation;

  private BookNationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBook,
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
  public static BookNationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookNationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root comes from its own layout resource, distinct from the one BookNationRowBinding
    // inflates, though both expose the same two views.
    View root = inflater.inflate(R.layout.k_68, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookNationItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // If tv_book is missing, the error names tv_book even when tv_nation is also absent, because
      // the lookup order decides which ID is reported.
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

      // A ClassCastException follows if the root is not a LinearLayout.
      return new BookNationItemBinding((LinearLayout) rootView, tvBook, tvNation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
