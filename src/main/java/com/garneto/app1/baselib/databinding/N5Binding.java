/*
 * Binds the views of layout n_5 to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up six required descendants by id and throws on the first one that is absent.
 * The root must be a RelativeLayout, because bind casts it to that type. The fields are final, so
 * callers read the views straight from them instead of looking them up again.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.TableList;

public final class N5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHasMoneyData;

  @NonNull
  public final LinearLayout llHasTkData;

  @NonNull
  public final LinearLayout llMissionHasDataList;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final TableList tableMissionMoney;

  @NonNull
  public final TableList tableMissionTk;

  /**
   * Private, so instances come from bind, which has already checked that none of the views is
   * null.
   */
  private N5Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHasMoneyData,
      @NonNull LinearLayout llHasTkData, @NonNull LinearLayout llMissionHasDataList,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull TableList tableMissionMoney,
      @NonNull TableList tableMissionTk) {
    this.rootView = rootView;
    this.llHasMoneyData = llHasMoneyData;
    this.llHasTkData = llHasTkData;
    this.llMissionHasDataList = llMissionHasDataList;
    this.rlEmptyLayout = rlEmptyLayout;
    this.tableMissionMoney = tableMissionMoney;
    this.tableMissionTk = tableMissionTk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false and adds the root afterwards. This way parent
   * still supplies layout params, and bind receives the new root rather than the parent. parent
   * must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static N5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If ll_has_money_data is present and
    // ll_has_tk_data is absent, id holds R.id.ll_has_tk_data at the break, so the message names
    // that view even if later ones are missing too.
    missingId: {
      id = R.id.ll_has_money_data;
      LinearLayout llHasMoneyData = ViewBindings.findChildViewById(rootView, id);
      if (llHasMoneyData == null) {
        break missingId;
      }

      id = R.id.ll_has_tk_data;
      LinearLayout llHasTkData = ViewBindings.findChildViewById(rootView, id);
      if (llHasTkData == null) {
        break missingId;
      }

      id = R.id.ll_mission_has_data_list;
      LinearLayout llMissionHasDataList = ViewBindings.findChildViewById(rootView, id);
      if (llMissionHasDataList == null) {
        break missingId;
      }

      id = R.id.rl_empty_layout;
      RelativeLayout rlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.table_mission_money;
      TableList tableMissionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tableMissionMoney == null) {
        break missingId;
      }

      id = R.id.table_mission_tk;
      TableList tableMissionTk = ViewBindings.findChildViewById(rootView, id);
      if (tableMissionTk == null) {
        break missingId;
      }

      return new N5Binding((RelativeLayout) rootView, llHasMoneyData, llHasTkData,
          llMissionHasDataList, rlEmptyLayout, tableMissionMoney, tableMissionTk);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
