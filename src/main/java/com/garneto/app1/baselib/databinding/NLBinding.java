/*
 * Holds typed references to the views of the n_l layout, so callers can reach them without
 * repeated lookups. Callers get an instance through inflate, which inflates the layout and passes
 * its root to bind, or by calling bind directly on a view that is already inflated. bind looks up
 * 29 child views by ID in a fixed order and calls the private constructor only after every lookup
 * succeeds. Each public field is therefore non-null for the whole life of the object, and a
 * missing view raises an exception instead of producing a partial binding.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.TabSelector;

/**
 * Implements ViewBinding, so generic code can reach the layout through getRoot. All fields are
 * final and assigned once, so an instance keeps the views found at bind time and still points at
 * them if they are later removed or replaced in the hierarchy.
 */
public final class NLBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed LinearLayout because bind casts the passed root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baskballRanking;

  @NonNull
  public final LinearLayout footballRanking;

  @NonNull
  public final ImageView ivSjpm;

  @NonNull
  public final ImageView ivXiala;

  @NonNull
  public final ImageView ivXiala2;

  /**
   * ivXialaHotpoint and ivXialaHotpoint2 are typed FrameLayout, not ImageView, despite the iv
   * prefix they share with ivXiala.
   */
  @NonNull
  public final FrameLayout ivXialaHotpoint;

  @NonNull
  public final FrameLayout ivXialaHotpoint2;

  @NonNull
  public final LinearLayout layoutFifa;

  @NonNull
  public final LinearLayout llRecyclerFocus;

  @NonNull
  public final LinearLayout llRecyclerNear;

  /**
   * llSjpm is a HorizontalScrollView, not a LinearLayout, even though its prefix matches
   * llRecyclerFocus and llRecyclerNear.
   */
  @NonNull
  public final HorizontalScrollView llSjpm;

  /**
   * tabSelector further down is also a RecyclerView, while tabMatch is the TabSelector widget, so
   * choose the field by its type, not its name.
   */
  @NonNull
  public final RecyclerView recyclerViewHead;

  @NonNull
  public final RecyclerView recyclerViewMatchNear;

  @NonNull
  public final RelativeLayout rlAttentionBottom;

  /**
   * rlClub, rlEsportRank and rlFiba are LinearLayout, while rlAttentionBottom, rlLoginTips and
   * rlRvHead are RelativeLayout, so the prefix alone does not tell the type.
   */
  @NonNull
  public final LinearLayout rlClub;

  @NonNull
  public final LinearLayout rlEsportRank;

  @NonNull
  public final LinearLayout rlFiba;

  @NonNull
  public final RelativeLayout rlLoginTips;

  @NonNull
  public final RelativeLayout rlRvHead;

  /**
   * Like every field here it is guaranteed non-null, because the constructor is reached only after
   * this view's lookup has succeeded.
   */
  @NonNull
  public final PlaceholderView subPlaceholder;

  @NonNull
  public final TabSelector tabMatch;

  @NonNull
  public final RecyclerView tabSelector;

  @NonNull
  public final LinearLayout titleBg2;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLq;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvXiala2;

  @NonNull
  public final TextView tvZq;

  /**
   * Private, so bind is the only way to build an instance, and it supplies arguments in exactly
   * this order. Many parameters share a type (nine LinearLayout and six TextView besides the
   * root), so swapping two of them in the call would still compile but would bind fields to the
   * wrong views.
   */
  private NLBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baskballRanking,
      @NonNull LinearLayout footballRanking, @NonNull ImageView ivSjpm, @NonNull ImageView ivXiala,
      @NonNull ImageView ivXiala2, @NonNull FrameLayout ivXialaHotpoint,
      @NonNull FrameLayout ivXialaHotpoint2, @NonNull LinearLayout layoutFifa,
      @NonNull LinearLayout llRecyclerFocus, @NonNull LinearLayout llRecyclerNear,
      @NonNull HorizontalScrollView llSjpm, @NonNull RecyclerView recyclerViewHead,
      @NonNull RecyclerView recyclerViewMatchNear, @NonNull RelativeLayout rlAttentionBottom,
      @NonNull LinearLayout rlClub, @NonNull LinearLayout rlEsportRank,
      @NonNull LinearLayout rlFiba, @NonNull RelativeLayout rlLoginTips,
      @NonNull RelativeLayout rlRvHead, @NonNull PlaceholderView subPlaceholder,
      @NonNull TabSelector tabMatch, @NonNull RecyclerView tabSelector,
      @NonNull LinearLayout titleBg2, @NonNull TextView tvFocus, @NonNull TextView tvLogin,
      @NonNull TextView tvLq, @NonNull TextView tvNear, @NonNull TextView tvXiala2,
      @NonNull TextView tvZq) {
    this.rootView = rootView;
    this.baskballRanking = baskballRanking;
    this.footballRanking = footballRanking;
    this.ivSjpm = ivSjpm;
    this.ivXiala = ivXiala;
    this.ivXiala2 = ivXiala2;
    this.ivXialaHotpoint = ivXialaHotpoint;
    this.ivXialaHotpoint2 = ivXialaHotpoint2;
    this.layoutFifa = layoutFifa;
    this.llRecyclerFocus = llRecyclerFocus;
    this.llRecyclerNear = llRecyclerNear;
    this.llSjpm = llSjpm;
    this.recyclerViewHead = recyclerViewHead;
    this.recyclerViewMatchNear = recyclerViewMatchNear;
    this.rlAttentionBottom = rlAttentionBottom;
    this.rlClub = rlClub;
    this.rlEsportRank = rlEsportRank;
    this.rlFiba = rlFiba;
    this.rlLoginTips = rlLoginTips;
    this.rlRvHead = rlRvHead;
    this.subPlaceholder = subPlaceholder;
    this.tabMatch = tabMatch;
    this.tabSelector = tabSelector;
    this.titleBg2 = titleBg2;
    this.tvFocus = tvFocus;
    this.tvLogin = tvLogin;
    this.tvLq = tvLq;
    this.tvNear = tvNear;
    this.tvXiala2 = tvXiala2;
    this.tvZq = tvZq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, already narrowed to LinearLayout so callers need
    // no cast. After inflate, this is the freshly inflated view whether or not it was attached.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static NLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater never attaches on its own. A parent, when given, is used
    // only to produce layout params for the root, and attaching happens below so it is done
    // exactly once.
    View root = inflater.inflate(R.layout.n_l, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a lookup failure throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static NLBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: each step stores the ID in id before looking it up, so a break leaves id
    // equal to the first missing ID. For example, if every view up to iv_xiala is found but
    // R.id.iv_xiala_2 is absent, the break at the ivXiala2 check exits with id == R.id.iv_xiala_2,
    // and the later views are never searched.
    missingId: {
      id = R.id.baskball_ranking;
      // The result is typed by the assignment target, so a view with this ID but a different class
      // throws ClassCastException here instead of taking the missing-ID path.
      LinearLayout baskballRanking = ViewBindings.findChildViewById(rootView, id);
      if (baskballRanking == null) {
        break missingId;
      }

      id = R.id.football_ranking;
      LinearLayout footballRanking = ViewBindings.findChildViewById(rootView, id);
      if (footballRanking == null) {
        break missingId;
      }

      id = R.id.iv_sjpm;
      ImageView ivSjpm = ViewBindings.findChildViewById(rootView, id);
      if (ivSjpm == null) {
        break missingId;
      }

      id = R.id.iv_xiala;
      ImageView ivXiala = ViewBindings.findChildViewById(rootView, id);
      if (ivXiala == null) {
        break missingId;
      }

      id = R.id.iv_xiala_2;
      ImageView ivXiala2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiala2 == null) {
        break missingId;
      }

      id = R.id.iv_xiala_hotpoint;
      FrameLayout ivXialaHotpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivXialaHotpoint == null) {
        break missingId;
      }

      id = R.id.iv_xiala_hotpoint_2;
      FrameLayout ivXialaHotpoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXialaHotpoint2 == null) {
        break missingId;
      }

      id = R.id.layout_fifa;
      LinearLayout layoutFifa = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifa == null) {
        break missingId;
      }

      id = R.id.ll_recycler_focus;
      LinearLayout llRecyclerFocus = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerFocus == null) {
        break missingId;
      }

      id = R.id.ll_recycler_near;
      LinearLayout llRecyclerNear = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerNear == null) {
        break missingId;
      }

      id = R.id.ll_sjpm;
      HorizontalScrollView llSjpm = ViewBindings.findChildViewById(rootView, id);
      if (llSjpm == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      RecyclerView recyclerViewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      id = R.id.recyclerView_match_near;
      RecyclerView recyclerViewMatchNear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatchNear == null) {
        break missingId;
      }

      id = R.id.rl_attention_bottom;
      RelativeLayout rlAttentionBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlAttentionBottom == null) {
        break missingId;
      }

      id = R.id.rl_club;
      LinearLayout rlClub = ViewBindings.findChildViewById(rootView, id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_esport_rank;
      LinearLayout rlEsportRank = ViewBindings.findChildViewById(rootView, id);
      if (rlEsportRank == null) {
        break missingId;
      }

      id = R.id.rl_fiba;
      LinearLayout rlFiba = ViewBindings.findChildViewById(rootView, id);
      if (rlFiba == null) {
        break missingId;
      }

      id = R.id.rl_login_tips;
      RelativeLayout rlLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginTips == null) {
        break missingId;
      }

      id = R.id.rl_rv_head;
      RelativeLayout rlRvHead = ViewBindings.findChildViewById(rootView, id);
      if (rlRvHead == null) {
        break missingId;
      }

      id = R.id.sub_placeholder;
      PlaceholderView subPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (subPlaceholder == null) {
        break missingId;
      }

      id = R.id.tab_match;
      TabSelector tabMatch = ViewBindings.findChildViewById(rootView, id);
      if (tabMatch == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      RecyclerView tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.title_bg_2;
      LinearLayout titleBg2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBg2 == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_lq;
      TextView tvLq = ViewBindings.findChildViewById(rootView, id);
      if (tvLq == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_xiala_2;
      TextView tvXiala2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiala2 == null) {
        break missingId;
      }

      id = R.id.tv_zq;
      TextView tvZq = ViewBindings.findChildViewById(rootView, id);
      if (tvZq == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new NLBinding((LinearLayout) rootView, baskballRanking, footballRanking, ivSjpm,
          ivXiala, ivXiala2, ivXialaHotpoint, ivXialaHotpoint2, layoutFifa, llRecyclerFocus,
          llRecyclerNear, llSjpm, recyclerViewHead, recyclerViewMatchNear, rlAttentionBottom, rlClub,
          rlEsportRank, rlFiba, rlLoginTips, rlRvHead, subPlaceholder, tabMatch, tabSelector,
          titleBg2, tvFocus, tvLogin, tvLq, tvNear, tvXiala2, tvZq);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view, and it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
