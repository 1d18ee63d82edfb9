/*
 * Binds a large layout with a FrameLayout root, exposing twenty-five views as final fields: text
 * views, linear and relative layouts, two BannerView and two FlowLikeView instances, an image and
 * two plain View lines. Inflation goes through R.layout.k_a and then bind. bind checks twenty-four
 * child IDs one after another and uses the root itself for the remaining field. The first absent
 * ID stops the walk and is reported by its resource name, so a binding is returned only when every
 * ID is found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pingerx.banner.BannerView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.chat.FlowLikeView;

/**
 * Every field is final and assigned once by the private constructor, so the references never
 * change after a binding is built.
 */
public final class KABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ballDiamondNumber;

  @NonNull
  public final LinearLayout ballTkLl;

  /**
   * bannerView and packView share the BannerView type but come from different IDs, so each field
   * points to its own view.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * The two FlowLikeView fields likewise come from separate IDs, flow_like_view and
   * flow_like_view2.
   */
  @NonNull
  public final FlowLikeView flowLikeView;

  @NonNull
  public final FlowLikeView flowLikeView2;

  /**
   * Same object as rootView and getRoot(), because bind assigns the root view here by casting
   * instead of looking it up.
   */
  @NonNull
  public final FrameLayout frameGiftLayout;

  @NonNull
  public final ImageView ivBallDiamondNumber;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout llPackNull;

  @NonNull
  public final BannerView packView;

  @NonNull
  public final RelativeLayout rlChatGift;

  @NonNull
  public final RelativeLayout rlChatPack;

  @NonNull
  public final RelativeLayout rlGiftClose;

  @NonNull
  public final RelativeLayout rlLivePackPage;

  @NonNull
  public final RelativeLayout rlSendLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPackDesc;

  @NonNull
  public final TextView tvPackGift;

  @NonNull
  public final TextView tvPackNoUse;

  @NonNull
  public final TextView tvPackUse;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTabGift;

  @NonNull
  public final TextView tvTabPack;

  /**
   * Declared as plain View, so these two lookups accept any view class that carries the matching
   * ID.
   */
  @NonNull
  public final View viewChatGiftLine;

  @NonNull
  public final View viewChatPackLine;

  /**
   * Argument order follows the field order and must match the call at the end of bind. Many
   * neighbouring parameters share a type, so swapping two of them would still compile.
   */
  private KABinding(@NonNull FrameLayout rootView, @NonNull TextView ballDiamondNumber,
      @NonNull LinearLayout ballTkLl, @NonNull BannerView bannerView,
      @NonNull FlowLikeView flowLikeView, @NonNull FlowLikeView flowLikeView2,
      @NonNull FrameLayout frameGiftLayout, @NonNull ImageView ivBallDiamondNumber,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout llPackNull,
      @NonNull BannerView packView, @NonNull RelativeLayout rlChatGift,
      @NonNull RelativeLayout rlChatPack, @NonNull RelativeLayout rlGiftClose,
      @NonNull RelativeLayout rlLivePackPage, @NonNull RelativeLayout rlSendLayout,
      @NonNull TextView tvMoney, @NonNull TextView tvPackDesc, @NonNull TextView tvPackGift,
      @NonNull TextView tvPackNoUse, @NonNull TextView tvPackUse, @NonNull TextView tvSend,
      @NonNull TextView tvTabGift, @NonNull TextView tvTabPack, @NonNull View viewChatGiftLine,
      @NonNull View viewChatPackLine) {
    this.rootView = rootView;
    this.ballDiamondNumber = ballDiamondNumber;
    this.ballTkLl = ballTkLl;
    this.bannerView = bannerView;
    this.flowLikeView = flowLikeView;
    this.flowLikeView2 = flowLikeView2;
    this.frameGiftLayout = frameGiftLayout;
    this.ivBallDiamondNumber = ivBallDiamondNumber;
    this.layoutContent = layoutContent;
    this.llPackNull = llPackNull;
    this.packView = packView;
    this.rlChatGift = rlChatGift;
    this.rlChatPack = rlChatPack;
    this.rlGiftClose = rlGiftClose;
    this.rlLivePackPage = rlLivePackPage;
    this.rlSendLayout = rlSendLayout;
    this.tvMoney = tvMoney;
    this.tvPackDesc = tvPackDesc;
    this.tvPackGift = tvPackGift;
    this.tvPackNoUse = tvPackNoUse;
    this.tvPackUse = tvPackUse;
    this.tvSend = tvSend;
    this.tvTabGift = tvTabGift;
    this.tvTabPack = tvTabPack;
    this.viewChatGiftLine = viewChatGiftLine;
    this.viewChatPackLine = viewChatPackLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KABinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same attached tree as
    // letting the inflater attach. It also keeps the inflated root, rather than parent, as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.k_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KABinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so after a break it
      // names exactly the view that was missing.
      id = R.id.ballDiamondNumber;
      TextView ballDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ballDiamondNumber == null) {
        break missingId;
      }

      id = R.id.ballTkLl;
      LinearLayout ballTkLl = ViewBindings.findChildViewById(rootView, id);
      if (ballTkLl == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // flow_like_view is checked before flow_like_view2, so when both are missing only the first
      // is reported.
      id = R.id.flow_like_view;
      FlowLikeView flowLikeView = ViewBindings.findChildViewById(rootView, id);
      if (flowLikeView == null) {
        break missingId;
      }

      id = R.id.flow_like_view2;
      FlowLikeView flowLikeView2 = ViewBindings.findChildViewById(rootView, id);
      if (flowLikeView2 == null) {
        break missingId;
      }

      // Placed among the lookups in field order, this step has no null check. A root of another
      // type throws ClassCastException here, before the remaining IDs are checked.
      FrameLayout frameGiftLayout = (FrameLayout) rootView;

      // If this ID is absent, the first five lookups have already passed and the exception names
      // R.id.ivBallDiamondNumber, leaving the rest unchecked.
      id = R.id.ivBallDiamondNumber;
      ImageView ivBallDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivBallDiamondNumber == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_pack_null;
      LinearLayout llPackNull = ViewBindings.findChildViewById(rootView, id);
      if (llPackNull == null) {
        break missingId;
      }

      id = R.id.packView;
      BannerView packView = ViewBindings.findChildViewById(rootView, id);
      if (packView == null) {
        break missingId;
      }

      id = R.id.rl_chat_gift;
      RelativeLayout rlChatGift = ViewBindings.findChildViewById(rootView, id);
      if (rlChatGift == null) {
        break missingId;
      }

      id = R.id.rl_chat_pack;
      RelativeLayout rlChatPack = ViewBindings.findChildViewById(rootView, id);
      if (rlChatPack == null) {
        break missingId;
      }

      id = R.id.rl_gift_close;
      RelativeLayout rlGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftClose == null) {
        break missingId;
      }

      id = R.id.rl_live_pack_page;
      RelativeLayout rlLivePackPage = ViewBindings.findChildViewById(rootView, id);
      if (rlLivePackPage == null) {
        break missingId;
      }

      id = R.id.rl_send_layout;
      RelativeLayout rlSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSendLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pack_desc;
      TextView tvPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackDesc == null) {
        break missingId;
      }

      id = R.id.tv_pack_gift;
      TextView tvPackGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPackGift == null) {
        break missingId;
      }

      id = R.id.tv_pack_no_use;
      TextView tvPackNoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNoUse == null) {
        break missingId;
      }

      id = R.id.tv_pack_use;
      TextView tvPackUse = ViewBindings.findChildViewById(rootView, id);
      if (tvPackUse == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tab_gift;
      TextView tvTabGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGift == null) {
        break missingId;
      }

      id = R.id.tv_tab_pack;
      TextView tvTabPack = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPack == null) {
        break missingId;
      }

      id = R.id.view_chat_gift_line;
      View viewChatGiftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChatGiftLine == null) {
        break missingId;
      }

      // The last of the twenty-four checks; control reaches the constructor call only when it
      // passes.
      id = R.id.view_chat_pack_line;
      View viewChatPackLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChatPackLine == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field, so it and frameGiftLayout hold one
      // object.
      return new KABinding((FrameLayout) rootView, ballDiamondNumber, ballTkLl, bannerView,
          flowLikeView, flowLikeView2, frameGiftLayout, ivBallDiamondNumber, layoutContent,
          llPackNull, packView, rlChatGift, rlChatPack, rlGiftClose, rlLivePackPage, rlSendLayout,
          tvMoney, tvPackDesc, tvPackGift, tvPackNoUse, tvPackUse, tvSend, tvTabGift, tvTabPack,
          viewChatGiftLine, viewChatPackLine);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name so the
    // message identifies the view; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
