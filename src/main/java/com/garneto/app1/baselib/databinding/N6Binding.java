/*
 * Binds the views of layout n_6, whose root is a FrameLayout, to typed fields. inflate creates the
 * tree and passes it to bind, which looks up an image view and three text views by id. bind reuses
 * the root itself as layoutLuckyBox, so rootView and layoutLuckyBox refer to the same object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class N6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FrameLayout layoutLuckyBox;

  @NonNull
  public final TextView tvBoxCount;

  @NonNull
  public final TextView tvBoxOpen;

  @NonNull
  public final TextView tvBoxTime;

  private N6Binding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull FrameLayout layoutLuckyBox, @NonNull TextView tvBoxCount, @NonNull TextView tvBoxOpen,
      @NonNull TextView tvBoxTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.layoutLuckyBox = layoutLuckyBox;
    this.tvBoxCount = tvBoxCount;
    this.tvBoxOpen = tvBoxOpen;
    this.tvBoxTime = tvBoxTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params. The root is attached by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static N6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv is found but tv_box_open is not, id is R.id.tv_box_open at the break, and the
    // exception names that view.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // No lookup here: the root view fills this field, so it cannot be missing and id is not
      // updated.
      FrameLayout layoutLuckyBox = (FrameLayout) rootView;

      id = R.id.tv_box_count;
      TextView tvBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCount == null) {
        break missingId;
      }

      id = R.id.tv_box_open;
      TextView tvBoxOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxOpen == null) {
        break missingId;
      }

      id = R.id.tv_box_time;
      TextView tvBoxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTime == null) {
        break missingId;
      }

      return new N6Binding((FrameLayout) rootView, iv, layoutLuckyBox, tvBoxCount, tvBoxOpen,
          tvBoxTime);
    }
    // Reached only through a break, so id is the last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
