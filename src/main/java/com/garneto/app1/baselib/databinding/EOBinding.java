/*
 * Wraps the R.layout.e_o view tree, whose root is a RelativeLayout, with typed references to a
 * Button, an EditText, an ImageView, two LinearLayouts and a LandscapeEmojiLayout. inflate creates
 * the tree and passes its root to bind, which resolves those six children by ID in a fixed order
 * and throws with the first one absent. rlOutsideView is not looked up at all: it is the root
 * itself, so getRoot() and rlOutsideView return the same object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.chat.LandscapeEmojiLayout;

public final class EOBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendChat;

  @NonNull
  public final EditText editChat;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LandscapeEmojiLayout layoutEmoji2;

  @NonNull
  public final LinearLayout llButtonEdit;

  @NonNull
  public final RelativeLayout rlOutsideView;

  /**
   * Only bind calls this, once all six lookups have returned non-null views.
   */
  private EOBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendChat,
      @NonNull EditText editChat, @NonNull ImageView ivEmoji, @NonNull LinearLayout layoutContent,
      @NonNull LandscapeEmojiLayout layoutEmoji2, @NonNull LinearLayout llButtonEdit,
      @NonNull RelativeLayout rlOutsideView) {
    this.rootView = rootView;
    this.btnSendChat = btnSendChat;
    this.editChat = editChat;
    this.ivEmoji = ivEmoji;
    this.layoutContent = layoutContent;
    this.layoutEmoji2 = layoutEmoji2;
    this.llButtonEdit = llButtonEdit;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root comes back; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.e_o, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EOBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_sendChat;
      Button btnSendChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.edit_chat;
      EditText editChat = ViewBindings.findChildViewById(rootView, id);
      if (editChat == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_emoji2;
      // The view under layout_emoji2 must be a LandscapeEmojiLayout; a view of another type with
      // that ID fails the assignment with ClassCastException rather than the missing-ID error.
      LandscapeEmojiLayout layoutEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji2 == null) {
        break missingId;
      }

      id = R.id.ll_button_edit;
      LinearLayout llButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (llButtonEdit == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a RelativeLayout; since no
      // lookup happens, this field can never trigger the missing-ID path.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      return new EOBinding((RelativeLayout) rootView, btnSendChat, editChat, ivEmoji, layoutContent,
          layoutEmoji2, llButtonEdit, rlOutsideView);
    }
    // id still holds the last ID tried, which is the missing child, e.g. ll_button_edit if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
