/*
 * Binds layout a_3, a LinearLayout root holding a RecyclerView and an expand text view, into typed
 * fields; the root doubles as llIndex. inflate builds the tree and passes it to bind, which checks
 * two ids and throws, naming the first one missing.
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

/**
 * A3Binding
 *
 * xml 정의된 레이아웃에 따라 설정됩니다.
 */
public final class A3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvExpand;

  private A3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIndex,
      @NonNull RecyclerView rcyView, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.llIndex = llIndex;
    this.rcyView = rcyView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params; attachToParent set to true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.a_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view error.
      LinearLayout llIndex = (LinearLayout) rootView;

      id = R.id.rcy_view;
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new A3Binding((LinearLayout) rootView, llIndex, rcyView, tvExpand);
    }
    // id was set before the lookup that failed, so the message names rcy_view or tv_expand,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
