/*
 * Binds layout c_e to a holder of an EditText, an ImageView, a TextView and the root LinearLayout.
 * The root is exposed both through getRoot and as layoutContent. inflate delegates to bind, which
 * looks up three children by id and throws, naming the first one missing.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageView ivChatEmoIcon;

  /**
   * Same object as the root; bind takes it by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvChatSend;

  private CEBinding(@NonNull LinearLayout rootView, @NonNull EditText etChatInput,
      @NonNull ImageView ivChatEmoIcon, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvChatSend) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.ivChatEmoIcon = ivChatEmoIcon;
    this.layoutContent = layoutContent;
    this.tvChatSend = tvChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching. A true attachToParent then adds the root by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.c_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CEBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    missingId: {
      id = R.id.et_chat_input;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_emo_icon;
      ImageView ivChatEmoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEmoIcon == null) {
        break missingId;
      }

      // The root is used here directly, so no id check is made for it. id keeps its previous
      // value, which is overwritten before any further break.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_chat_send;
      TextView tvChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSend == null) {
        break missingId;
      }

      // The first and fourth arguments are the same cast root. A root that is not a LinearLayout
      // has already thrown ClassCastException at the earlier cast.
      return new CEBinding((LinearLayout) rootView, etChatInput, ivChatEmoIcon, layoutContent,
          tvChatSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
