/*
 * Wraps layout a_2, a LinearLayout chat bar with an input field, emoji, gift and VIP controls, a
 * text-color list and a send button, in typed final fields. inflate builds the tree and hands it
 * to bind. bind looks up thirteen ids in a fixed order and returns only when every one is found;
 * otherwise it throws NullPointerException naming the first missing id. The root view doubles as
 * llHostContainer.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.chat.EmojiLayout;

/**
 * A2Binding
 *
 * xml 정의된 레이아웃에 따라 설정됩니다.
 */
public final class A2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageView ivChatEmoIcon;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final EmojiLayout layoutChatEmo;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final LinearLayout llChatContent;

  /**
   * Never found by id: bind stores the root itself here.
   */
  @NonNull
  public final LinearLayout llHostContainer;

  @NonNull
  public final RelativeLayout rlBarrage;

  @NonNull
  public final RelativeLayout rlTxtColor;

  @NonNull
  public final RecyclerView rvTxtColor;

  @NonNull
  public final TextView tvChatSend;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private A2Binding(@NonNull LinearLayout rootView, @NonNull EditText etChatInput,
      @NonNull ImageView ivChatEmoIcon, @NonNull ImageView ivGift, @NonNull ImageView ivVip,
      @NonNull EmojiLayout layoutChatEmo, @NonNull LinearLayout layoutGift,
      @NonNull LinearLayout layoutSend, @NonNull LinearLayout layoutVip,
      @NonNull LinearLayout llChatContent, @NonNull LinearLayout llHostContainer,
      @NonNull RelativeLayout rlBarrage, @NonNull RelativeLayout rlTxtColor,
      @NonNull RecyclerView rvTxtColor, @NonNull TextView tvChatSend) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.ivChatEmoIcon = ivChatEmoIcon;
    this.ivGift = ivGift;
    this.ivVip = ivVip;
    this.layoutChatEmo = layoutChatEmo;
    this.layoutGift = layoutGift;
    this.layoutSend = layoutSend;
    this.layoutVip = layoutVip;
    this.llChatContent = llChatContent;
    this.llHostContainer = llHostContainer;
    this.rlBarrage = rlBarrage;
    this.rlTxtColor = rlTxtColor;
    this.rvTxtColor = rvTxtColor;
    this.tvChatSend = tvChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params without attaching. A non-null parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.a_2, parent, false);
    if (attachToParent) {
      // Adding here instead of in inflate keeps root as the layout's root rather than the parent,
      // which bind needs for its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Because id is set before
    // each lookup, the message names the first missing view in lookup order.
    missingId: {
      id = R.id.et_chat_input;
      // findChildViewById searches rootView's descendants; null means no descendant has this id.
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_emo_icon;
      ImageView ivChatEmoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEmoIcon == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_chat_emo;
      EmojiLayout layoutChatEmo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatEmo == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      // No id is set for this step, so a failed cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llHostContainer = (LinearLayout) rootView;

      id = R.id.rl_barrage;
      RelativeLayout rlBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrage == null) {
        break missingId;
      }

      id = R.id.rl_txt_color;
      RelativeLayout rlTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (rlTxtColor == null) {
        break missingId;
      }

      id = R.id.rv_txt_color;
      RecyclerView rvTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTxtColor == null) {
        break missingId;
      }

      id = R.id.tv_chat_send;
      TextView tvChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSend == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView is passed both as the root and
      // as llHostContainer.
      return new A2Binding((LinearLayout) rootView, etChatInput, ivChatEmoIcon, ivGift, ivVip,
          layoutChatEmo, layoutGift, layoutSend, layoutVip, llChatContent, llHostContainer,
          rlBarrage, rlTxtColor, rvTxtColor, tvChatSend);
    }
    // Example: if ivVip is absent, the first three lookups succeed and id holds R.id.ivVip. The
    // message then ends with the resource name in package:id/ivVip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
