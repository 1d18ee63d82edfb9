/*
 * Binds a LinearLayout root to seven required views and one nested binding for the view with id
 * tv_vote_title. inflate builds the layout and passes the root to bind. bind looks up the ids in
 * order, then hands the tv_vote_title view to VoteTitleBinding.bind so that its own children are
 * resolved too. The result is created only when every step succeeds; the first missing id ends the
 * search with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class VoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAddItem;

  @NonNull
  public final LinearLayout layoutVoteTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvVoteTime;

  /**
   * Not a view but a binding, built by VoteTitleBinding.bind from the view found under
   * tv_vote_title; its own children are reached through it.
   */
  @NonNull
  public final VoteTitleBinding tvVoteTitle;

  /**
   * Private and called only from bind, so the nested binding and every view field are set before
   * any caller sees the object.
   */
  private VoteEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutAddItem,
      @NonNull LinearLayout layoutVoteTime, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAdd, @NonNull TextView tvVoteTime, @NonNull VoteTitleBinding tvVoteTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.layoutAddItem = layoutAddItem;
    this.layoutVoteTime = layoutVoteTime;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvVoteTime = tvVoteTime;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies the root's layout params only; attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.n_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups are scoped to this root, so the recyclerView id also used by other layouts does not
    // clash. If container and iv_close are found but layout_add_item is missing, the block exits
    // with id = R.id.layout_add_item.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_add_item;
      LinearLayout layoutAddItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddItem == null) {
        break missingId;
      }

      id = R.id.layout_vote_time;
      LinearLayout layoutVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoteTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_vote_time;
      TextView tvVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTime == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      // Looked up as a plain View because only its presence is checked here; its type and children
      // are left to VoteTitleBinding.bind on the next line.
      View tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }
      // The labelled block handles only breaks, so any exception thrown by VoteTitleBinding.bind
      // leaves this method directly instead of producing the message below.
      VoteTitleBinding binding_tvVoteTitle = VoteTitleBinding.bind(tvVoteTitle);

      // Reached only when every lookup and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new VoteEditBinding((LinearLayout) rootView, container, ivClose, layoutAddItem,
          layoutVoteTime, recyclerView, tvAdd, tvVoteTime, binding_tvVoteTitle);
    }
    // getResourceName turns the id left by the break into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
