/*
 * Binds layout e_5, a LinearLayout root with six ImageViews and two TextViews, to final fields.
 * Both inflate overloads end in bind. bind resolves the eight ids in a fixed sequence, iv_address
 * through tv_click_open. Only when all eight resolve does it cast the root and call the private
 * constructor. The holder keeps only references and sets no listeners or content on the views.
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

public final class E5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvClickClose;

  @NonNull
  public final TextView tvClickOpen;

  /**
   * Private: bind is the only caller, so every field is non-null and assigned exactly once.
   */
  private E5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivDel, @NonNull ImageView ivPhone, @NonNull ImageView ivSave,
      @NonNull ImageView ivTake, @NonNull ImageView ivVoice, @NonNull TextView tvClickClose,
      @NonNull TextView tvClickOpen) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivDel = ivDel;
    this.ivPhone = ivPhone;
    this.ivSave = ivSave;
    this.ivTake = ivTake;
    this.ivVoice = ivVoice;
    this.tvClickClose = tvClickClose;
    this.tvClickOpen = tvClickOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with default layout params; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params while returning the
    // root itself; the attach is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.e_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      // iv_voice is the last ImageView checked; if it and tv_click_open are both absent, the
      // thrown message names iv_voice.
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_click_close;
      TextView tvClickClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClickClose == null) {
        break missingId;
      }

      // The two TextViews are checked after all six ImageViews, in field declaration order.
      id = R.id.tv_click_open;
      TextView tvClickOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOpen == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new E5Binding((LinearLayout) rootView, ivAddress, ivDel, ivPhone, ivSave, ivTake,
          ivVoice, tvClickClose, tvClickOpen);
    }
    // getResourceName maps the int id to its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
