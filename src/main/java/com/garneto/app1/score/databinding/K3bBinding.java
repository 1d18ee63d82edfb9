/*
 * Binds layout k_3b, a LinearLayout root holding five buttons. inflate builds the tree, and bind
 * finds each button by ID and passes them, with the root, to the private constructor. A binding
 * either holds all five buttons or is never created, because bind throws on the first missing ID.
 * Fields are final and set once, so callers can keep the binding and reuse the same Button
 * references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K3bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAwayPlace;

  @NonNull
  public final Button btnHalfDown;

  @NonNull
  public final Button btnHalfUp;

  @NonNull
  public final Button btnHostPlace;

  /**
   * Called only from bind, once every button lookup has succeeded.
   */
  private K3bBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnAwayPlace, @NonNull Button btnHalfDown, @NonNull Button btnHalfUp,
      @NonNull Button btnHostPlace) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnAwayPlace = btnAwayPlace;
    this.btnHalfDown = btnHalfDown;
    this.btnHalfUp = btnHalfUp;
    this.btnHostPlace = btnHostPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3bBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_3b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3bBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that a break leaves the ID of the missing button in id
    // for the message below.
    missingId: {
      // Lookup order decides what is reported: if btn_all and btn_host_place were both missing,
      // the exception would name btn_all only.
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_away_place;
      Button btnAwayPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayPlace == null) {
        break missingId;
      }

      id = R.id.btn_half_down;
      Button btnHalfDown = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfDown == null) {
        break missingId;
      }

      id = R.id.btn_half_up;
      Button btnHalfUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfUp == null) {
        break missingId;
      }

      id = R.id.btn_host_place;
      Button btnHostPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnHostPlace == null) {
        break missingId;
      }

      return new K3bBinding((LinearLayout) rootView, btnAll, btnAwayPlace, btnHalfDown, btnHalfUp,
          btnHostPlace);
    }
    // Converts the ID to its resource name, so the message reads, for example, Missing required
    // view with ID: followed by the package, id/ and btn_half_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
