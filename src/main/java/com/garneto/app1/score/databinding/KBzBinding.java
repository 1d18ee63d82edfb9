/*
 * Binds the views of the k_bz layout to typed fields so callers reach them without lookups of
 * their own. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required descendant by id, stops at the first one absent and throws with that id's resource
 * name; otherwise it hands every view to the private constructor. The object holds only final
 * references fixed at bind time, and llMatchChat is the root itself rather than a found child.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.chat.MatchChatLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;
import com.garneto.app1.widget.AutoPollRecyclerView;

public final class KBzBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; bind stores this same object in llMatchChat as well.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout hintLayout;
    @NonNull
    public final MatchChatLayout inputChatLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHint;
    @NonNull
    public final RelativeLayout layoutLiveAnimation;
    @NonNull
    public final LinearLayout ll03;
    /**
     * Never looked up by id: bind assigns the root here, so this field and getRoot return one and
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llMatchChat;
    @NonNull
    public final AutoPollRecyclerView marquee;
    @NonNull
    public final RecyclerView msgRecyclerView;
    @NonNull
    public final MultTextView multTv01;
    @NonNull
    public final MultTextView multTv02;
    @NonNull
    public final ConstraintLayout oddLayout;
    @NonNull
    public final PlaceholderView placeholder;
    @NonNull
    public final RecyclerView recyclerViewGiftMatch;
    @NonNull
    public final RelativeLayout rlHaveAboutMeMessageContainer;
    @NonNull
    public final RelativeLayout rlToTopOrBottomContainer;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvAboutMeMsgCount;
    @NonNull
    public final TextView tvConnectStatus;
    @NonNull
    public final TextView tvHadMsg;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvToBottom;
    @NonNull
    public final TextView tvToTop;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it stores each
     * reference as given and checks nothing.
     */
    private KBzBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout hintLayout,
                        @NonNull MatchChatLayout inputChatLayout, @NonNull ImageView ivClose,
                        @NonNull ImageView ivHint, @NonNull RelativeLayout layoutLiveAnimation,
                        @NonNull LinearLayout ll03, @NonNull LinearLayout llMatchChat,
                        @NonNull AutoPollRecyclerView marquee, @NonNull RecyclerView msgRecyclerView,
                        @NonNull MultTextView multTv01, @NonNull MultTextView multTv02,
                        @NonNull ConstraintLayout oddLayout, @NonNull PlaceholderView placeholder,
                        @NonNull RecyclerView recyclerViewGiftMatch,
                        @NonNull RelativeLayout rlHaveAboutMeMessageContainer,
                        @NonNull RelativeLayout rlToTopOrBottomContainer,
                        @NonNull NestedScrollView scroll, @NonNull SmartRefreshLayout smartRefreshLayout,
                        @NonNull TextView tvAboutMeMsgCount, @NonNull TextView tvConnectStatus,
                        @NonNull TextView tvHadMsg, @NonNull TextView tvNotice,
                        @NonNull TextView tvToBottom, @NonNull TextView tvToTop) {
      this.rootView = rootView;
      this.hintLayout = hintLayout;
      this.inputChatLayout = inputChatLayout;
      this.ivClose = ivClose;
      this.ivHint = ivHint;
      this.layoutLiveAnimation = layoutLiveAnimation;
      this.ll03 = ll03;
      this.llMatchChat = llMatchChat;
      this.marquee = marquee;
      this.msgRecyclerView = msgRecyclerView;
      this.multTv01 = multTv01;
      this.multTv02 = multTv02;
      this.oddLayout = oddLayout;
      this.placeholder = placeholder;
      this.recyclerViewGiftMatch = recyclerViewGiftMatch;
      this.rlHaveAboutMeMessageContainer = rlHaveAboutMeMessageContainer;
      this.rlToTopOrBottomContainer = rlToTopOrBottomContainer;
      this.scroll = scroll;
      this.smartRefreshLayout = smartRefreshLayout;
      this.tvAboutMeMsgCount = tvAboutMeMsgCount;
      this.tvConnectStatus = tvConnectStatus;
      this.tvHadMsg = tvHadMsg;
      this.tvNotice = tvNotice;
      this.tvToBottom = tvToBottom;
      this.tvToTop = tvToTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * With no parent the inflater cannot build layout params for the root, so the root's layout_
     * attributes from the XML are not applied.
     */
    @NonNull
    public static KBzBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even when attachToParent is false;
     * attachToParent true requires a non-null parent, since parent.addView would throw a
     * NullPointerException on null.
     */
    @NonNull
    public static KBzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Attach is always false here so the inflater returns the new root rather than the parent,
      // which is what bind needs; attaching is done by hand below.
      View root = inflater.inflate(R.layout.k_bz, parent, false);
      if (attachToParent) {
        // The view is added before bind runs, so if bind throws for a missing id the inflated tree
        // is already inside parent.
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Works on any tree, including one inflated elsewhere. A root that is not a ViewGroup has no
     * children, so the first lookup fails with the missing-id error. A ViewGroup root of another
     * class that holds the first six children then fails with ClassCastException at the
     * llMatchChat cast.
     */
    @NonNull
    public static KBzBinding bind(@NonNull View rootView) {
      // Each missing child breaks out with its id, which is reported below.
      int id;
      // The labeled block gives one exit for failures: its return runs only when all lookups
      // succeed, and any break jumps past it to the throw with id still set to the failed lookup.
      missingId: {
        // Lookups run in field order and only the first absent view is reported, so with both
        // iv_close and tv_to_top missing the message names iv_close.
        id = R.id.hintLayout;
        // findChildViewById searches the root's descendants, not the root, and yields null on no
        // match. Its generic result is cast to the declared type, so a view of another class under
        // this id throws ClassCastException instead of breaking out.
        RelativeLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
        if (hintLayout == null) {
          break missingId;
        }

        id = R.id.inputChatLayout;
        MatchChatLayout inputChatLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputChatLayout == null) {
          break missingId;
        }

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.iv_hint;
        ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
        if (ivHint == null) {
          break missingId;
        }

        id = R.id.layout_live_animation;
        RelativeLayout layoutLiveAnimation = ViewBindings.findChildViewById(rootView, id);
        if (layoutLiveAnimation == null) {
          break missingId;
        }

        id = R.id.ll_03;
        LinearLayout ll03 = ViewBindings.findChildViewById(rootView, id);
        if (ll03 == null) {
          break missingId;
        }

        // Taken from the root directly because the descendant search never matches the root
        // itself.
        LinearLayout llMatchChat = (LinearLayout) rootView;

        id = R.id.marquee;
        AutoPollRecyclerView marquee = ViewBindings.findChildViewById(rootView, id);
        if (marquee == null) {
          break missingId;
        }

        id = R.id.msgRecyclerView;
        RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (msgRecyclerView == null) {
          break missingId;
        }

        id = R.id.mult_tv_01;
        MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
        if (multTv01 == null) {
          break missingId;
        }

        id = R.id.mult_tv_02;
        MultTextView multTv02 = ViewBindings.findChildViewById(rootView, id);
        if (multTv02 == null) {
          break missingId;
        }

        id = R.id.odd_layout;
        ConstraintLayout oddLayout = ViewBindings.findChildViewById(rootView, id);
        if (oddLayout == null) {
          break missingId;
        }

        id = R.id.placeholder;
        PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder == null) {
          break missingId;
        }

        id = R.id.recyclerViewGiftMatch;
        RecyclerView recyclerViewGiftMatch = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewGiftMatch == null) {
          break missingId;
        }

        id = R.id.rl_have_about_me_message_container;
        RelativeLayout rlHaveAboutMeMessageContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlHaveAboutMeMessageContainer == null) {
          break missingId;
        }

        id = R.id.rl_to_top_or_bottom_container;
        RelativeLayout rlToTopOrBottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlToTopOrBottomContainer == null) {
          break missingId;
        }

        id = R.id.scroll;
        NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
        if (scroll == null) {
          break missingId;
        }

        id = R.id.smartRefreshLayout;
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (smartRefreshLayout == null) {
          break missingId;
        }

        id = R.id.tv_about_me_msg_count;
        TextView tvAboutMeMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutMeMsgCount == null) {
          break missingId;
        }

        id = R.id.tv_connect_status;
        TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvConnectStatus == null) {
          break missingId;
        }

        id = R.id.tv_had_msg;
        TextView tvHadMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvHadMsg == null) {
          break missingId;
        }

        id = R.id.tv_notice;
        TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvNotice == null) {
          break missingId;
        }

        id = R.id.tv_to_bottom;
        TextView tvToBottom = ViewBindings.findChildViewById(rootView, id);
        if (tvToBottom == null) {
          break missingId;
        }

        id = R.id.tv_to_top;
        TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
        if (tvToTop == null) {
          break missingId;
        }

        // The root reaches the constructor twice, once as rootView and once as llMatchChat.
        return new KBzBinding((LinearLayout) rootView, hintLayout, inputChatLayout, ivClose, ivHint,
            layoutLiveAnimation, ll03, llMatchChat, marquee, msgRecyclerView, multTv01, multTv02,
            oddLayout, placeholder, recyclerViewGiftMatch, rlHaveAboutMeMessageContainer,
            rlToTopOrBottomContainer, scroll, smartRefreshLayout, tvAboutMeMsgCount, tvConnectStatus,
            tvHadMsg, tvNotice, tvToBottom, tvToTop);
      }
      // Turns the numeric id into its package:type/entry name; a break after the tv_to_top lookup
      // gives a name ending in id/tv_to_top.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing loudly instead of returning null means no caller holds a binding with an absent
      // view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
