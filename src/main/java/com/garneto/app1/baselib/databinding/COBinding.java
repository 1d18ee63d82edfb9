/*
 * Gives typed access to the c_o layout, whose root is itself a Toolbar holding an
 * AppCompatTextView. The root is exposed twice, through getRoot and through the public toolbar
 * field, and both refer to the same object. Either inflate overload passes the root to bind, which
 * finds the title by ID and throws a NullPointerException naming it if it is missing.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class COBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, because bind passes the same cast root for both arguments.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private COBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static COBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static COBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes layout params; the attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.c_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static COBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a Toolbar fails here with a
      // ClassCastException and never reaches the missing-view report.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and both arguments end up pointing to
      // the same view.
      return new COBinding((Toolbar) rootView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
