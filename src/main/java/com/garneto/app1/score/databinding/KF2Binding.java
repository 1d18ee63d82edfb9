/*
 * Binds the k_f2 layout, whose root is a FrameLayout, to three required children: a
 * CalendarSquareLayout and two TextViews. inflate inflates the layout and passes the root to bind,
 * which looks the children up in order and either returns the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.calendar.CalendarSquareLayout;

public final class KF2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarSquareLayout bg;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView tvExtra;

  private KF2Binding(@NonNull FrameLayout rootView, @NonNull CalendarSquareLayout bg,
      @NonNull TextView data, @NonNull TextView tvExtra) {
    this.rootView = rootView;
    this.bg = bg;
    this.data = data;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KF2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KF2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens below, and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.k_f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KF2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // bg is checked first, so if both bg and data are missing, only bg's id appears in the
      // error.
      id = R.id.bg;
      CalendarSquareLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-FrameLayout root
      // holding them all throws ClassCastException here instead.
      return new KF2Binding((FrameLayout) rootView, bg, data, tvExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
