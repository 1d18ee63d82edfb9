/*
 * Binds the R.layout.q tree: a LinearLayout root with a CheckView, an ImageView and a TextView.
 * The inflate overloads delegate to bind. bind resolves the three children by id in the order
 * check_view, iv_image, tv_text and throws a NullPointerException naming the first one absent, so
 * a returned binding never holds a null field.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.xpopup.CheckView;

public final class QBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private QBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkView,
      @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment; getRoot() must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. When attachToParent is true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_view;
      // The found view is cast to CheckView through this assignment. A view of another class under
      // check_view therefore raises ClassCastException rather than the missing-view exception.
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new QBinding((LinearLayout) rootView, checkView, ivImage, tvText);
    }
    // Example: if check_view and iv_image are present but tv_text is absent, id holds R.id.tv_text
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
