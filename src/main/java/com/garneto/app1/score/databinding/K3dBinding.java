/*
 * Binds layout k_3d, a LinearLayout root with seven child views: three ImageViews, two
 * LinearLayout containers and two TextViews. inflate creates the tree from the layout and calls
 * bind. bind looks up each child by ID in a fixed order and hands all of them, with the root, to
 * the private constructor. bind throws on the first ID it cannot find, so every public field of a
 * returned binding is set. getRoot returns the root LinearLayout for the caller to place or
 * attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K3dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBangqiu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWangqiu;

  @NonNull
  public final LinearLayout llBangqiu;

  @NonNull
  public final LinearLayout llWangqiu;

  @NonNull
  public final TextView tvBangqiu;

  @NonNull
  public final TextView tvWangqiu;

  /**
   * Invoked only by bind, with views that were all found, so none of the stored references is
   * null.
   */
  private K3dBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBangqiu,
      @NonNull ImageView ivSearch, @NonNull ImageView ivWangqiu, @NonNull LinearLayout llBangqiu,
      @NonNull LinearLayout llWangqiu, @NonNull TextView tvBangqiu, @NonNull TextView tvWangqiu) {
    this.rootView = rootView;
    this.ivBangqiu = ivBangqiu;
    this.ivSearch = ivSearch;
    this.ivWangqiu = ivWangqiu;
    this.llBangqiu = llBangqiu;
    this.llWangqiu = llWangqiu;
    this.tvBangqiu = tvBangqiu;
    this.tvWangqiu = tvWangqiu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.k_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3dBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block takes the place of nested ifs: any null lookup breaks out with id still
    // set to the ID just tried.
    missingId: {
      // If the layout lacked both iv_bangqiu and tv_wangqiu, this first lookup would break, and
      // only iv_bangqiu would appear in the message.
      id = R.id.iv_bangqiu;
      ImageView ivBangqiu = ViewBindings.findChildViewById(rootView, id);
      if (ivBangqiu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_wangqiu;
      ImageView ivWangqiu = ViewBindings.findChildViewById(rootView, id);
      if (ivWangqiu == null) {
        break missingId;
      }

      id = R.id.ll_bangqiu;
      LinearLayout llBangqiu = ViewBindings.findChildViewById(rootView, id);
      if (llBangqiu == null) {
        break missingId;
      }

      id = R.id.ll_wangqiu;
      LinearLayout llWangqiu = ViewBindings.findChildViewById(rootView, id);
      if (llWangqiu == null) {
        break missingId;
      }

      id = R.id.tv_bangqiu;
      TextView tvBangqiu = ViewBindings.findChildViewById(rootView, id);
      if (tvBangqiu == null) {
        break missingId;
      }

      id = R.id.tv_wangqiu;
      TextView tvWangqiu = ViewBindings.findChildViewById(rootView, id);
      if (tvWangqiu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the child views
      // already come back typed from findChildViewById.
      return new K3dBinding((LinearLayout) rootView, ivBangqiu, ivSearch, ivWangqiu, llBangqiu,
          llWangqiu, tvBangqiu, tvWangqiu);
    }
    // getResourceName maps the numeric ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
