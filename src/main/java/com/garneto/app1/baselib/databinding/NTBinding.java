/*
 * Binds the R.layout.n_t layout, a LinearLayout root holding one LinearLayout container and three
 * TextViews, into an object with a public final field per view. Both inflate methods end in bind,
 * which looks up the four IDs in order, throws a NullPointerException naming the first one not
 * found, and only then builds the instance through the private constructor.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class NTBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout: if the view carrying this ID is some other type, the assignment in bind
   * fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout wheelIdPickerContainer;

  @NonNull
  public final TextView wheelIdTitleBarCancel;

  @NonNull
  public final TextView wheelIdTitleBarOk;

  @NonNull
  public final TextView wheelIdTitleBarTitle;

  private NTBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wheelIdPickerContainer, @NonNull TextView wheelIdTitleBarCancel,
      @NonNull TextView wheelIdTitleBarOk, @NonNull TextView wheelIdTitleBarTitle) {
    this.rootView = rootView;
    this.wheelIdPickerContainer = wheelIdPickerContainer;
    this.wheelIdTitleBarCancel = wheelIdTitleBarCancel;
    this.wheelIdTitleBarOk = wheelIdTitleBarOk;
    this.wheelIdTitleBarTitle = wheelIdTitleBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false at inflation time; the addView below gives the same result while
    // keeping the layout's own root in hand for bind.
    View root = inflater.inflate(R.layout.n_t, parent, false);
    // With attachToParent true and a null parent this call fails, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NTBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wheel_id_picker_container;
      LinearLayout wheelIdPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdPickerContainer == null) {
        break missingId;
      }

      id = R.id.wheel_id_title_bar_cancel;
      TextView wheelIdTitleBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarCancel == null) {
        break missingId;
      }

      id = R.id.wheel_id_title_bar_ok;
      TextView wheelIdTitleBarOk = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarOk == null) {
        break missingId;
      }

      id = R.id.wheel_id_title_bar_title;
      TextView wheelIdTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarTitle == null) {
        break missingId;
      }

      return new NTBinding((LinearLayout) rootView, wheelIdPickerContainer, wheelIdTitleBarCancel,
          wheelIdTitleBarOk, wheelIdTitleBarTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
