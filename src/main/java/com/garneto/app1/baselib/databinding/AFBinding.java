/*
 * Binds a view rooted in a FrameLayout to its banner widget and an image view, both found by id.
 * inflate builds layout a_f and passes the result to bind. bind looks up the banner first and then
 * the image, and throws with the resource name of the first id it cannot find.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pingerx.banner.BannerView;
import com.garneto.app1.baselib.R;

public final class AFBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView emojiDelete;

  private AFBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerView,
      @NonNull ImageView emojiDelete) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.emojiDelete = emojiDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which is what lets each step leave the block.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.emoji_delete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A root of another type throws
      // ClassCastException even when both children were found.
      return new AFBinding((FrameLayout) rootView, bannerView, emojiDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
