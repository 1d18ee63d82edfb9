/*
 * Inflates a layout and exposes its LinearLayout root with three required children: a placeholder
 * view, a RecyclerView and a count TextView. Both inflate overloads lead into bind. bind looks up
 * each child by id and builds the binding only when all three are found. Otherwise it throws an
 * exception that names the first id it could not find. Each field is final and set once in the
 * private constructor, so callers can use these views but never swap them.
 */
package com.garneto.app1.score.databinding;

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

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class CountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  private CountListBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // separately below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.k_qo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // findChildViewById is generic, so a view that has this id but is not a TextView fails with
      // a ClassCastException on this assignment.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new CountListBinding((LinearLayout) rootView, placeholder, recyclerView, tvCount);
    }
    // id still holds the last lookup tried. For example, if only tv_count is absent, the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
