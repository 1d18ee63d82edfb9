/*
 * Wraps the chat input layout a_0 so that callers reach its views through typed final fields
 * instead of repeated lookups. Callers either call inflate, which builds the view tree and then
 * binds it, or pass an existing tree to bind. bind resolves every required id in a fixed order and
 * either returns an instance with all fields set or throws, so no field is left null. The layout's
 * root must be a LinearLayout, and that root also serves as llHostContainer.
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
 * A0Binding
 *
 * xml정의된 레이아웃에 따라 설정됩니다.
 */
public final class A0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageView ivChatEmoIcon;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReportIcon;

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
   * Not found by id: bind assigns the root view itself here.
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
   * Private, so instances come only from bind, after every argument has been found.
   */
  private A0Binding(@NonNull LinearLayout rootView, @NonNull EditText etChatInput,
      @NonNull ImageView ivChatEmoIcon, @NonNull ImageView ivGift, @NonNull ImageView ivReportIcon,
      @NonNull ImageView ivVip, @NonNull EmojiLayout layoutChatEmo,
      @NonNull LinearLayout layoutGift, @NonNull LinearLayout layoutSend,
      @NonNull LinearLayout layoutVip, @NonNull LinearLayout llChatContent,
      @NonNull LinearLayout llHostContainer, @NonNull RelativeLayout rlBarrage,
      @NonNull RelativeLayout rlTxtColor, @NonNull RecyclerView rvTxtColor,
      @NonNull TextView tvChatSend) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.ivChatEmoIcon = ivChatEmoIcon;
    this.ivGift = ivGift;
    this.ivReportIcon = ivReportIcon;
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
  public static A0Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent's layout params while
    // leaving attachment to the step below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.a_0, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own root. If inflate attached it,
      // inflate would return the parent instead, and bind would cast the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup. id always holds the id tried
    // last, so the message after the block names the first missing view in lookup order.
    missingId: {
      id = R.id.et_chat_input;
      // findChildViewById searches the descendants of rootView; null means no descendant carries
      // this id.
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

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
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

      // No lookup can fail at this step, so id still holds ll_chat_content. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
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

      // Reached only when all fourteen lookups found a view. The root is passed twice, as rootView
      // and as llHostContainer.
      return new A0Binding((LinearLayout) rootView, etChatInput, ivChatEmoIcon, ivGift,
          ivReportIcon, ivVip, layoutChatEmo, layoutGift, layoutSend, layoutVip, llChatContent,
          llHostContainer, rlBarrage, rlTxtColor, rvTxtColor, tvChatSend);
    }
    // Example: if rl_barrage is absent, the first ten lookups succeed and id holds R.id.rl_barrage
    // at the break. getResourceName then returns the full package:id/rl_barrage form, which ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
