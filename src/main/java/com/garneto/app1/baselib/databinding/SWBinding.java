/*
 * Binds the s_w layout, a LinearLayout root with eleven required children, and gives each a typed
 * final field; among them are two CardViews, a player container, a nine-grid view, a vote layout
 * and an expandable title. Inflating always hands the root to bind. bind looks up the children in
 * a fixed order and either builds the object in one constructor call or throws, naming the first
 * id it could not find. Because of that all-or-nothing step, no field is null once an instance
 * exists.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.information.widget.CircleTag;
import com.garneto.app1.information.widget.CommunityReplyView;
import com.garneto.app1.information.widget.InfoFunctionView;
import com.garneto.app1.information.widget.UserInfoView;
import com.garneto.app1.information.widget.VoteLayout;

public final class SWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardVideo and layoutReply share the CardView type, so only their ids tell them apart; keep
   * each field paired with its own id in bind.
   */
  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final CircleTag circleTag;

  @NonNull
  public final CommunityReplyView communityReply;

  @NonNull
  public final InfoFunctionView infoFunctionView;

  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final VoteLayout layoutVote;

  @NonNull
  public final NewsPrepareView newsPrepareView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Typed as ExpandableTextView here, unlike the plain TextView bound to the same id in STBinding
   * and SXBinding, so code handling several of these bindings cannot treat the title as one type.
   */
  @NonNull
  public final ExpandableTextView tvTitle;

  @NonNull
  public final UserInfoView userInfoView;

  private SWBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVideo,
      @NonNull CircleTag circleTag, @NonNull CommunityReplyView communityReply,
      @NonNull InfoFunctionView infoFunctionView, @NonNull CardView layoutReply,
      @NonNull VoteLayout layoutVote, @NonNull NewsPrepareView newsPrepareView,
      @NonNull NineGridView nineGridView, @NonNull FrameLayout playerContainer,
      @NonNull ExpandableTextView tvTitle, @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.circleTag = circleTag;
    this.communityReply = communityReply;
    this.infoFunctionView = infoFunctionView;
    this.layoutReply = layoutReply;
    this.layoutVote = layoutVote;
    this.newsPrepareView = newsPrepareView;
    this.nineGridView = nineGridView;
    this.playerContainer = playerContainer;
    this.tvTitle = tvTitle;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SWBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes, and the root gets
    // default params when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root, while false
    // keeps the return value the root itself; attaching, if asked for, happens by hand next.
    View root = inflater.inflate(R.layout.s_w, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SWBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The eleven lookups run in the order of the constructor's parameters. Reordering them only
    // changes which id is reported when several are missing: with both circleTag and tvTitle
    // absent, the message names circleTag.
    missingId: {
      id = R.id.cardVideo;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.circleTag;
      CircleTag circleTag = ViewBindings.findChildViewById(rootView, id);
      if (circleTag == null) {
        break missingId;
      }

      id = R.id.communityReply;
      CommunityReplyView communityReply = ViewBindings.findChildViewById(rootView, id);
      if (communityReply == null) {
        break missingId;
      }

      id = R.id.infoFunctionView;
      InfoFunctionView infoFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (infoFunctionView == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_vote;
      VoteLayout layoutVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote == null) {
        break missingId;
      }

      id = R.id.newsPrepareView;
      NewsPrepareView newsPrepareView = ViewBindings.findChildViewById(rootView, id);
      if (newsPrepareView == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because cardVideo and layoutReply have
      // the same type, swapping them would still compile yet bind each field to the other's view.
      return new SWBinding((LinearLayout) rootView, cardVideo, circleTag, communityReply,
          infoFunctionView, layoutReply, layoutVote, newsPrepareView, nineGridView, playerContainer,
          tvTitle, userInfoView);
    }
    // Reached only through a break, so id is one of the resource ids looked up above, and its name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
