/*
 * Holds typed references to the views of layout k_x6: a LinearLayout root, two LinearLayout
 * children and seven TextView children. Callers can inflate the layout through either inflate
 * overload, or pass an already inflated view to bind. Both inflate overloads end in bind, which
 * looks up each child by id and builds the instance through the private constructor. Once built,
 * the references are final, so an instance stays tied to the one view tree it was bound to.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KX6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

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

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private KX6Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll01,
      @NonNull LinearLayout ll02, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tv05, @NonNull TextView tv06, @NonNull TextView tv07) {
    this.rootView = rootView;
    this.ll01 = ll01;
    this.ll02 = ll02;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KX6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KX6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the binding is made from the layout's own
    // root. If the inflater attached, it would return parent instead. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.k_x6, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KX6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    // Lookups run in field order, so if several children are missing only the first is reported.
    // For example, with tv_04 and tv_06 both absent, id still holds R.id.tv_04 when the block is
    // left.
    missingId: {
      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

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

      // The cast assumes the root of the bound tree is a LinearLayout. Any other root type fails
      // here with ClassCastException, even though all nine lookups succeeded.
      return new KX6Binding((LinearLayout) rootView, ll01, ll02, tv01, tv02,
          tv03, tv04, tv05, tv06, tv07);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
