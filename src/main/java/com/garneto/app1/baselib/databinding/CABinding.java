/*
 * Binds the views of layout c_a into a typed holder whose root is a LinearLayout and which carries
 * two RecyclerViews, a CustomHorizontalScrollView, an inner LinearLayout and a TextView. Both
 * inflate methods inflate the layout and hand the root to bind. bind finds each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find. The
 * fields are final, so a holder stays tied to the one view tree it was bound to.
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
import com.garneto.app1.common.widget.locktableview2.CustomHorizontalScrollView;

public final class CABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lockRecyclerview;

  @NonNull
  public final CustomHorizontalScrollView lockScrollViewParent;

  @NonNull
  public final RecyclerView mainRecyclerview;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView tvBottomWord;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CABinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lockRecyclerview,
      @NonNull CustomHorizontalScrollView lockScrollViewParent,
      @NonNull RecyclerView mainRecyclerview, @NonNull LinearLayout parentLinear,
      @NonNull TextView tvBottomWord) {
    this.rootView = rootView;
    this.lockRecyclerview = lockRecyclerview;
    this.lockScrollViewParent = lockScrollViewParent;
    this.mainRecyclerview = mainRecyclerview;
    this.parentLinear = parentLinear;
    this.tvBottomWord = tvBottomWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.c_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable always holds the id of the lookup that failed, which the error path turns into
   * a resource name.
   */
  @NonNull
  public static CABinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lock_recyclerview;
      RecyclerView lockRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lockRecyclerview == null) {
        break missingId;
      }

      id = R.id.lockScrollView_parent;
      CustomHorizontalScrollView lockScrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (lockScrollViewParent == null) {
        break missingId;
      }

      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.tv_bottomWord;
      TextView tvBottomWord = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomWord == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CABinding((LinearLayout) rootView, lockRecyclerview, lockScrollViewParent,
          mainRecyclerview, parentLinear, tvBottomWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; for example, a layout without
    // tv_bottomWord gives a message ending in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
