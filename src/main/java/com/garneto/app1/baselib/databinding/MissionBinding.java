/*
 * Binds a RelativeLayout root to eight required descendants, among them a CommonTitleBar, a
 * ViewPager, a SlidingTabLayout and a PlaceholderView. inflate builds the layout and passes the
 * root to bind. bind looks up the eight ids in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. The constructor is private
 * and called only from bind, so the public final fields are never null.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;

public final class MissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout frameMoneyLayout;

  @NonNull
  public final LinearLayout llMainMissionLayout;

  @NonNull
  public final ViewPager missionListViewPager;

  @NonNull
  public final SlidingTabLayout missionTabLayout;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Held as an ImageView: if the view with id tv_center_line is of another type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCenterLine;

  @NonNull
  public final TextView tvMissionGetMoney;

  /**
   * Takes every view already resolved; it does no lookups itself, so the order of its parameters
   * has to match the call at the end of bind.
   */
  private MissionBinding(@NonNull RelativeLayout rootView, @NonNull CommonTitleBar commonTitleBar,
      @NonNull FrameLayout frameMoneyLayout, @NonNull LinearLayout llMainMissionLayout,
      @NonNull ViewPager missionListViewPager, @NonNull SlidingTabLayout missionTabLayout,
      @NonNull PlaceholderView placeholder, @NonNull ImageView tvCenterLine,
      @NonNull TextView tvMissionGetMoney) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.frameMoneyLayout = frameMoneyLayout;
    this.llMainMissionLayout = llMainMissionLayout;
    this.missionListViewPager = missionListViewPager;
    this.missionTabLayout = missionTabLayout;
    this.placeholder = placeholder;
    this.tvCenterLine = tvCenterLine;
    this.tvMissionGetMoney = tvMissionGetMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to here; addView below
    // does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before searching, so on a break id names the view that failed. If the
    // first three are found and mission_list_view_pager is missing, the block exits with that id
    // and the last four ids are never searched.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.frame_money_layout;
      FrameLayout frameMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameMoneyLayout == null) {
        break missingId;
      }

      id = R.id.ll_main_mission_layout;
      LinearLayout llMainMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainMissionLayout == null) {
        break missingId;
      }

      id = R.id.mission_list_view_pager;
      ViewPager missionListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (missionListViewPager == null) {
        break missingId;
      }

      id = R.id.mission_tab_layout;
      // findChildViewById is generic, so a view found under this id that is not a SlidingTabLayout
      // fails with ClassCastException at this assignment rather than breaking out.
      SlidingTabLayout missionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionTabLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_center_line;
      ImageView tvCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_mission_get_money;
      TextView tvMissionGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionGetMoney == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MissionBinding((RelativeLayout) rootView, commonTitleBar, frameMoneyLayout,
          llMainMissionLayout, missionListViewPager, missionTabLayout, placeholder, tvCenterLine,
          tvMissionGetMoney);
    }
    // Reached only through a break; getResourceName maps the int id to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
