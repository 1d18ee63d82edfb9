/*
 * Binds layout a_4, a FrameLayout root with a single RecyclerView, exposing that view as
 * recyclerView. inflate optionally attaches the tree to a parent, and bind throws
 * NullPointerException naming recyclerView's id when no descendant carries it.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * A4Binding
 *
 * xml정의된 레이아웃에 따라 설정됩니다.
 */
public final class A4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private A4Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.a_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a_4's root is not a FrameLayout.
      return new A4Binding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
