/*
 * Binds layout e_4 to eleven final fields: a LinearLayout root, two TextViews titleTv and
 * cancelTv, three RelativeLayouts, three item TextViews and three item ImageViews. bind checks all
 * eleven ids in alphabetical field order. The constructor takes them in that same order. Adding a
 * view therefore means updating the field list, the constructor signature, the lookup sequence and
 * the final constructor call together.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * The item fields run One, Three, Two, alphabetically, matching the constructor parameters;
   * positional arguments must keep that order or views land in the wrong fields.
   */
  @NonNull
  public final ImageView imgItemOneChecked;

  @NonNull
  public final ImageView imgItemThreeChecked;

  @NonNull
  public final ImageView imgItemTwoChecked;

  /**
   * oneLineTv, twoLineTv and threeLineTv are typed RelativeLayout, not TextView, so setText is not
   * available on them; text goes through txtItemOne, txtItemTwo and txtItemThree.
   */
  @NonNull
  public final RelativeLayout oneLineTv;

  @NonNull
  public final RelativeLayout threeLineTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout twoLineTv;

  @NonNull
  public final TextView txtItemOne;

  @NonNull
  public final TextView txtItemThree;

  @NonNull
  public final TextView txtItemTwo;

  /**
   * Private, so instances exist only through bind after every id has resolved; each field is
   * assigned once and is never null.
   */
  private E4Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView imgItemOneChecked, @NonNull ImageView imgItemThreeChecked,
      @NonNull ImageView imgItemTwoChecked, @NonNull RelativeLayout oneLineTv,
      @NonNull RelativeLayout threeLineTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout twoLineTv, @NonNull TextView txtItemOne,
      @NonNull TextView txtItemThree, @NonNull TextView txtItemTwo) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.imgItemOneChecked = imgItemOneChecked;
    this.imgItemThreeChecked = imgItemThreeChecked;
    this.imgItemTwoChecked = imgItemTwoChecked;
    this.oneLineTv = oneLineTv;
    this.threeLineTv = threeLineTv;
    this.titleTv = titleTv;
    this.twoLineTv = twoLineTv;
    this.txtItemOne = txtItemOne;
    this.txtItemThree = txtItemThree;
    this.txtItemTwo = txtItemTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root is returned detached with
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the explicit addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.e_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.imgItemOneChecked;
      ImageView imgItemOneChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOneChecked == null) {
        break missingId;
      }

      id = R.id.imgItemThreeChecked;
      ImageView imgItemThreeChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgItemThreeChecked == null) {
        break missingId;
      }

      id = R.id.imgItemTwoChecked;
      ImageView imgItemTwoChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTwoChecked == null) {
        break missingId;
      }

      id = R.id.oneLineTv;
      RelativeLayout oneLineTv = ViewBindings.findChildViewById(rootView, id);
      if (oneLineTv == null) {
        break missingId;
      }

      id = R.id.threeLineTv;
      RelativeLayout threeLineTv = ViewBindings.findChildViewById(rootView, id);
      if (threeLineTv == null) {
        break missingId;
      }

      // titleTv is checked after the three RelativeLayouts, so with both oneLineTv and titleTv
      // missing the exception names oneLineTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.twoLineTv;
      RelativeLayout twoLineTv = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTv == null) {
        break missingId;
      }

      id = R.id.txtItemOne;
      TextView txtItemOne = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOne == null) {
        break missingId;
      }

      id = R.id.txtItemThree;
      TextView txtItemThree = ViewBindings.findChildViewById(rootView, id);
      if (txtItemThree == null) {
        break missingId;
      }

      // Last of the eleven checks; reaching the constructor call means every child was found.
      id = R.id.txtItemTwo;
      TextView txtItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTwo == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException, not the missing-view NullPointerException.
      return new E4Binding((LinearLayout) rootView, cancelTv, imgItemOneChecked,
          imgItemThreeChecked, imgItemTwoChecked, oneLineTv, threeLineTv, titleTv, twoLineTv,
          txtItemOne, txtItemThree, txtItemTwo);
    }
    // id holds whichever lookup failed last, which is the first missing child in the sequence,
    // since the block exits at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
