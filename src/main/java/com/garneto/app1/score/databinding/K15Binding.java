/*
 * Gives typed access to the seven child views of layout R.layout.k_15 under a LinearLayout root,
 * among them a RecyclerView, a PlaceholderView and a CommonTitleBar. Inflation passes the new root
 * to bind. bind finds each child by id in order and either throws, naming the first absent id, or
 * builds the binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.score.R;

public final class K15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ImageView tvImageCountry;

  @NonNull
  public final ImageView tvImageSize;

  @NonNull
  public final TextView tvSize;

  /**
   * Stores views already found and null-checked by bind, its only caller.
   */
  private K15Binding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
      @NonNull RecyclerView mList, @NonNull PlaceholderView placeholderView,
      @NonNull TextView tvCountry, @NonNull ImageView tvImageCountry, @NonNull ImageView tvImageSize,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.mList = mList;
    this.placeholderView = placeholderView;
    this.tvCountry = tvCountry;
    this.tvImageCountry = tvImageCountry;
    this.tvImageSize = tvImageSize;
    this.tvSize = tvSize;
  }

  /**
   * Returns the root with its LinearLayout type, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached view tree; without a parent, the root's layout params are not applied.
   */
  @NonNull
  public static K15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself for bind; addView below
    // does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.k_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from commonTitleBar to tvSize. If, say, tvCountry is missing, the
   * three views before it are found, id ends as R.id.tvCountry, and the exception names it.
   */
  @NonNull
  public static K15Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_imageCountry;
      ImageView tvImageCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCountry == null) {
        break missingId;
      }

      id = R.id.tv_imageSize;
      ImageView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind is given a root of
      // another type.
      return new K15Binding((LinearLayout) rootView, commonTitleBar, mList, placeholderView,
          tvCountry, tvImageCountry, tvImageSize, tvSize);
    }
    // The resource name makes the error point at the layout id rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
