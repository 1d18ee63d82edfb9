/*
 * Holds typed references to the views of layout R.layout.a_o: a FrameLayout root with a BannerView
 * and an ImageView below it. Both inflate overloads build the view tree and pass it to bind. bind
 * builds the object only when both children are found, and otherwise throws.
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

public final class AOBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView emojiDelete;

  private AOBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerView,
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
  public static AOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * parent to the inflater with false only lets it build layout params from the parent.
   */
  @NonNull
  public static AOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOBinding bind(@NonNull View rootView) {
    // id holds the last ID searched, so after a break it names the missing view. For example, if
    // bannerView is found but emoji_delete is not, the message names emoji_delete.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.emoji_delete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new AOBinding((FrameLayout) rootView, bannerView, emojiDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
