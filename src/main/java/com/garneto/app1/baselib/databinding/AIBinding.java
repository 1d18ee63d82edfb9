/*
 * Binds a LinearLayout-rooted view to nine typed children: a LiveChatEditText input, three images,
 * a send container, a LiveChatTopLayout, a content container, the root itself as a host container,
 * and a send text view. inflate builds layout a_i and passes it to bind. bind resolves eight ids
 * in order, stops at the first one that is missing and names it in the thrown exception.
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
import com.garneto.app1.baselib.widget.chat.LiveChatEditText;
import com.garneto.app1.baselib.widget.chat.LiveChatTopLayout;

public final class AIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveChatEditText etChatInput;

  @NonNull
  public final ImageView ivChatEmoIcon;

  @NonNull
  public final ImageView ivChatPreference;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LiveChatTopLayout livChatTop;

  @NonNull
  public final LinearLayout llChatContent;

  /**
   * This is always the same object as the root, because bind assigns it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llHostContainer;

  @NonNull
  public final TextView tvChatSend;

  private AIBinding(@NonNull LinearLayout rootView, @NonNull LiveChatEditText etChatInput,
      @NonNull ImageView ivChatEmoIcon, @NonNull ImageView ivChatPreference,
      @NonNull ImageView ivVip, @NonNull LinearLayout layoutSend,
      @NonNull LiveChatTopLayout livChatTop, @NonNull LinearLayout llChatContent,
      @NonNull LinearLayout llHostContainer, @NonNull TextView tvChatSend) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.ivChatEmoIcon = ivChatEmoIcon;
    this.ivChatPreference = ivChatPreference;
    this.ivVip = ivVip;
    this.layoutSend = layoutSend;
    this.livChatTop = livChatTop;
    this.llChatContent = llChatContent;
    this.llHostContainer = llHostContainer;
    this.tvChatSend = tvChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AIBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_i, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise it is used only while
    // inflating, to build the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_chat_input;
      LiveChatEditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_emo_icon;
      ImageView ivChatEmoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEmoIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_preference;
      ImageView ivChatPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPreference == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.livChatTop;
      LiveChatTopLayout livChatTop = ViewBindings.findChildViewById(rootView, id);
      if (livChatTop == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      // No lookup is done for this field. The root is cast and reused, so this field can never be
      // reported as missing. A root that is not a LinearLayout throws ClassCastException here,
      // before tv_chat_send is checked.
      LinearLayout llHostContainer = (LinearLayout) rootView;

      id = R.id.tv_chat_send;
      TextView tvChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSend == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llHostContainer, so getRoot and
      // llHostContainer return the same view.
      return new AIBinding((LinearLayout) rootView, etChatInput, ivChatEmoIcon, ivChatPreference,
          ivVip, layoutSend, livChatTop, llChatContent, llHostContainer, tvChatSend);
    }
    // Example: with ivVip and tv_chat_send both absent, id still holds ivVip here, because the
    // block is left before id is set to tv_chat_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
