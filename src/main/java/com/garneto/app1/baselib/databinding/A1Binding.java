/*
 * Binds layout a_1, whose FrameLayout root holds a progress bar and two text views, into typed
 * final fields. inflate builds the tree and passes it to bind, which looks up the three ids in
 * order and throws, naming the first one missing.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * A1Binding
 *
 * xml 정의된 레이아웃에 따라 설정됩니다.
 */
public final class A1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  private A1Binding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here and attachment happens below; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.a_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, control jumps past the return, and id holds the missing view's id for
    // the message.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a_1's root is not a FrameLayout.
      return new A1Binding((FrameLayout) rootView, progressBar, tvContent, tvNum);
    }
    // Example: if tv_num is missing, progress_bar and tv_content are found, id holds R.id.tv_num,
    // and the message ends with package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
