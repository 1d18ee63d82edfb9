/*
 * Holds typed references to twenty-five child views of a layout rooted at a LinearLayout. These
 * include a WebView, a RadioGroup, two RadioButtons, and the project widgets FootballMatchArcView,
 * LeftRightProgressView and MultTextView. A caller gets an instance from either inflate overload
 * or from bind on an already inflated view, and every path ends in bind. bind resolves every child
 * by ID in a single pass and constructs the object only when none is missing. The references are
 * final, so one instance stays tied to the tree it was built from; a new inflate yields a new tree
 * and a new binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.detail.widget.LeftRightProgressView;

public final class MatchStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three arc views share a type but have separate IDs, and bind requires each one to be
   * present.
   */
  @NonNull
  public final FootballMatchArcView arcPnlTy;

  @NonNull
  public final FootballMatchArcView arcThrPnt;

  @NonNull
  public final FootballMatchArcView arcThrow;

  @NonNull
  public final LinearLayout layoutListTitle;

  /**
   * lineArc, vBlueDivider and vHostTeamLogo2 are held as plain View, so callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View lineArc;

  /**
   * The WebView is bound like any other child; nothing in this class loads content into it or
   * configures it, so that setup falls to the caller.
   */
  @NonNull
  public final WebView matchEventWebView;

  @NonNull
  public final MultTextView mtGuestContrast;

  @NonNull
  public final MultTextView mtHeaderContrast;

  @NonNull
  public final MultTextView mtHostContrast;

  /**
   * pro1 to pro4 are four distinct views, each with its own ID, and bind finds them one at a time
   * rather than in a loop.
   */
  @NonNull
  public final LeftRightProgressView pro1;

  @NonNull
  public final LeftRightProgressView pro2;

  @NonNull
  public final LeftRightProgressView pro3;

  @NonNull
  public final LeftRightProgressView pro4;

  /**
   * rbStatistic and rbTextLive are bound apart from rgEventSwitch. bind only checks that each ID
   * resolves within the root's tree, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbStatistic;

  @NonNull
  public final RadioButton rbTextLive;

  @NonNull
  public final RadioGroup rgEventSwitch;

  @NonNull
  public final TextView tvGuestContrastName;

  @NonNull
  public final TextView tvGuestPause;

  @NonNull
  public final TextView tvGuestScore;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHostContrastName;

  @NonNull
  public final TextView tvHostPause;

  @NonNull
  public final TextView tvHostScore;

  @NonNull
  public final View vBlueDivider;

  @NonNull
  public final View vHostTeamLogo2;

  /**
   * Takes the root and all twenty-five children in the same order bind resolves them. Adding or
   * removing a view means changing the fields, this parameter list, the assignments and the call
   * in bind together.
   */
  private MatchStatisticsBinding(@NonNull LinearLayout rootView, @NonNull FootballMatchArcView arcPnlTy,
      @NonNull FootballMatchArcView arcThrPnt, @NonNull FootballMatchArcView arcThrow,
      @NonNull LinearLayout layoutListTitle, @NonNull View lineArc,
      @NonNull WebView matchEventWebView, @NonNull MultTextView mtGuestContrast,
      @NonNull MultTextView mtHeaderContrast, @NonNull MultTextView mtHostContrast,
      @NonNull LeftRightProgressView pro1, @NonNull LeftRightProgressView pro2,
      @NonNull LeftRightProgressView pro3, @NonNull LeftRightProgressView pro4,
      @NonNull RadioButton rbStatistic, @NonNull RadioButton rbTextLive,
      @NonNull RadioGroup rgEventSwitch, @NonNull TextView tvGuestContrastName,
      @NonNull TextView tvGuestPause, @NonNull TextView tvGuestScore, @NonNull TextView tvHeader,
      @NonNull TextView tvHostContrastName, @NonNull TextView tvHostPause,
      @NonNull TextView tvHostScore, @NonNull View vBlueDivider, @NonNull View vHostTeamLogo2) {
    this.rootView = rootView;
    this.arcPnlTy = arcPnlTy;
    this.arcThrPnt = arcThrPnt;
    this.arcThrow = arcThrow;
    this.layoutListTitle = layoutListTitle;
    this.lineArc = lineArc;
    this.matchEventWebView = matchEventWebView;
    this.mtGuestContrast = mtGuestContrast;
    this.mtHeaderContrast = mtHeaderContrast;
    this.mtHostContrast = mtHostContrast;
    this.pro1 = pro1;
    this.pro2 = pro2;
    this.pro3 = pro3;
    this.pro4 = pro4;
    this.rbStatistic = rbStatistic;
    this.rbTextLive = rbTextLive;
    this.rgEventSwitch = rgEventSwitch;
    this.tvGuestContrastName = tvGuestContrastName;
    this.tvGuestPause = tvGuestPause;
    this.tvGuestScore = tvGuestScore;
    this.tvHeader = tvHeader;
    this.tvHostContrastName = tvHostContrastName;
    this.tvHostPause = tvHostPause;
    this.tvHostScore = tvHostScore;
    this.vBlueDivider = vBlueDivider;
    this.vHostTeamLogo2 = vHostTeamLogo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params only; the explicit addView below does any attaching,
    // so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.k_8m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID, looks it up, then breaks on null, so whenever the block is left
    // early, id holds the ID that failed. For example, a layout lacking only tv_header passes the
    // first nineteen lookups, breaks on the twentieth and reports tv_header; the views after it
    // are never searched.
    missingId: {
      id = R.id.arc_pnl_ty;
      FootballMatchArcView arcPnlTy = ViewBindings.findChildViewById(rootView, id);
      if (arcPnlTy == null) {
        break missingId;
      }

      id = R.id.arc_thr_pnt;
      FootballMatchArcView arcThrPnt = ViewBindings.findChildViewById(rootView, id);
      if (arcThrPnt == null) {
        break missingId;
      }

      id = R.id.arc_throw;
      FootballMatchArcView arcThrow = ViewBindings.findChildViewById(rootView, id);
      if (arcThrow == null) {
        break missingId;
      }

      id = R.id.layout_list_title;
      LinearLayout layoutListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutListTitle == null) {
        break missingId;
      }

      id = R.id.lineArc;
      View lineArc = ViewBindings.findChildViewById(rootView, id);
      if (lineArc == null) {
        break missingId;
      }

      id = R.id.matchEventWebView;
      // The variable is typed WebView, so a view under this ID that is not a WebView causes a
      // ClassCastException at this assignment rather than a null.
      WebView matchEventWebView = ViewBindings.findChildViewById(rootView, id);
      if (matchEventWebView == null) {
        break missingId;
      }

      id = R.id.mt_guest_contrast;
      MultTextView mtGuestContrast = ViewBindings.findChildViewById(rootView, id);
      if (mtGuestContrast == null) {
        break missingId;
      }

      id = R.id.mt_header_contrast;
      MultTextView mtHeaderContrast = ViewBindings.findChildViewById(rootView, id);
      if (mtHeaderContrast == null) {
        break missingId;
      }

      id = R.id.mt_host_contrast;
      MultTextView mtHostContrast = ViewBindings.findChildViewById(rootView, id);
      if (mtHostContrast == null) {
        break missingId;
      }

      id = R.id.pro1;
      LeftRightProgressView pro1 = ViewBindings.findChildViewById(rootView, id);
      if (pro1 == null) {
        break missingId;
      }

      id = R.id.pro2;
      LeftRightProgressView pro2 = ViewBindings.findChildViewById(rootView, id);
      if (pro2 == null) {
        break missingId;
      }

      id = R.id.pro3;
      LeftRightProgressView pro3 = ViewBindings.findChildViewById(rootView, id);
      if (pro3 == null) {
        break missingId;
      }

      id = R.id.pro4;
      LeftRightProgressView pro4 = ViewBindings.findChildViewById(rootView, id);
      if (pro4 == null) {
        break missingId;
      }

      id = R.id.rbStatistic;
      RadioButton rbStatistic = ViewBindings.findChildViewById(rootView, id);
      if (rbStatistic == null) {
        break missingId;
      }

      id = R.id.rbTextLive;
      RadioButton rbTextLive = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLive == null) {
        break missingId;
      }

      id = R.id.rgEventSwitch;
      RadioGroup rgEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgEventSwitch == null) {
        break missingId;
      }

      id = R.id.tv_guest_contrast_name;
      TextView tvGuestContrastName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestContrastName == null) {
        break missingId;
      }

      id = R.id.tv_guest_pause;
      TextView tvGuestPause = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPause == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      TextView tvGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_host_contrast_name;
      TextView tvHostContrastName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostContrastName == null) {
        break missingId;
      }

      id = R.id.tv_host_pause;
      TextView tvHostPause = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPause == null) {
        break missingId;
      }

      id = R.id.tv_host_score;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      id = R.id.v_blue_divider;
      View vBlueDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBlueDivider == null) {
        break missingId;
      }

      id = R.id.v_hostTeamLogo2;
      View vHostTeamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (vHostTeamLogo2 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the root cast requires the
      // inflated root to be a LinearLayout.
      return new MatchStatisticsBinding((LinearLayout) rootView, arcPnlTy, arcThrPnt, arcThrow,
          layoutListTitle, lineArc, matchEventWebView, mtGuestContrast, mtHeaderContrast,
          mtHostContrast, pro1, pro2, pro3, pro4, rbStatistic, rbTextLive, rgEventSwitch,
          tvGuestContrastName, tvGuestPause, tvGuestScore, tvHeader, tvHostContrastName,
          tvHostPause, tvHostScore, vBlueDivider, vHostTeamLogo2);
    }
    // getResourceName turns the numeric ID into its resource name for the message; it throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
