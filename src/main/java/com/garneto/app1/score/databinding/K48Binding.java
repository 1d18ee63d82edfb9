/*
 * Wraps layout k_48, a LinearLayout root holding a required CheckableTextView from the baselib
 * widget package and a required plain View. Both inflate overloads pass the new tree to bind,
 * which finds the two views by id and throws with the name of the one that is absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class K48Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvContent;

  /**
   * Because this field is typed as View, a view of any class with this id passes; only a missing
   * id fails.
   */
  @NonNull
  public final View viewLine;

  private K48Binding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K48Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K48Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because it is used to add the view below.
    View root = inflater.inflate(R.layout.k_48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K48Binding bind(@NonNull View rootView) {
    int id;
    // If tv_content is missing, the block exits with id set to R.id.tv_content, and view_line is
    // never searched for.
    missingId: {
      id = R.id.tv_content;
      CheckableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new K48Binding((LinearLayout) rootView, tvContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
