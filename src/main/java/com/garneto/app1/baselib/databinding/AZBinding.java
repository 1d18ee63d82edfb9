/*
 * Binds layout R.layout.a_z, a LinearLayout root holding an ImageView, a TextView and an EditText.
 * Callers create the tree with inflate or wrap an existing one with bind. bind searches the three
 * child IDs in order and reports the first missing one in a NullPointerException.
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

public final class AZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoteItemDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final EditText tvVoteItem;

  private AZBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoteItemDelete,
      @NonNull TextView tvNum, @NonNull EditText tvVoteItem) {
    this.rootView = rootView;
    this.ivVoteItemDelete = ivVoteItemDelete;
    this.tvNum = tvNum;
    this.tvVoteItem = tvVoteItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater receives false, so attachment happens only through that call.
   */
  @NonNull
  public static AZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AZBinding bind(@NonNull View rootView) {
    // id follows each lookup. For example, if iv_vote_item_delete and tv_num resolve but
    // tv_vote_item does not, the exception names tv_vote_item.
    int id;
    missingId: {
      id = R.id.iv_vote_item_delete;
      ImageView ivVoteItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_vote_item;
      // The lookup is typed as EditText, so a plain TextView with this ID would fail with
      // ClassCastException instead of returning null.
      EditText tvVoteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteItem == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new AZBinding((LinearLayout) rootView, ivVoteItemDelete, tvNum, tvVoteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
