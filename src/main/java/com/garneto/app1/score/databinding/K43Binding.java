/*
 * Turns layout k_43, a RelativeLayout root with seven required TextViews, into a holder whose
 * fields give typed access to those views. Both inflate overloads build the view tree and then
 * pass it to bind. bind looks up each child by id, in the same order as the fields, and either
 * builds the holder or throws an exception naming the first id it could not find. Every field is
 * final, so a built holder always points at the same views.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K43Binding implements ViewBinding {
  /**
   * bind receives this object and getRoot returns it unchanged; the seven TextViews are found
   * among its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  private K43Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tv05, @NonNull TextView tv06, @NonNull TextView tv07) {
    this.rootView = rootView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K43Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root
    // element's layout_ attributes are not applied until some later parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K43Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means parent only supplies layout params here; attaching happens on the next
    // lines, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K43Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found; success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = ViewBindings.findChildViewById(rootView, id);
      if (tv07 == null) {
        break missingId;
      }

      // This cast needs the root of k_43 to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new K43Binding((RelativeLayout) rootView, tv01, tv02, tv03, tv04, tv05, tv06, tv07);
    }
    // Example: if tv_01 is found but tv_02 is not, id equals R.id.tv_02 and the message ends with
    // its name id/tv_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
