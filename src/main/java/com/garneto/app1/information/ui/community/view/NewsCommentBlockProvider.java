/*
 * Builds a popup listing block or report reasons for one item and submits the reason the user
 * picks. The constructor starts fetching reasons into the shared reasons list: author reasons when
 * reportType is 3, general ones otherwise. Each loaded list ends with a local entry whose text is
 * the R.string.z_s string. showReportPopup places the list below or above a title view, depending
 * on the space left on screen. It dims either a supplied mask view or the whole window, and undoes
 * that on dismiss. A tapped reason goes through onReasonClicked to submitReport.
 */
package com.garneto.app1.information.ui.community.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.BlockToast;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.adapter.TipOffAdapter;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Response;

public class NewsCommentBlockProvider  {
    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Filled asynchronously by loadReasons. While it is empty, showReportPopup refetches and shows
     * a toast instead of opening the popup.
     */
    private List<ReportAuthorReason> reasons = new ArrayList<>();
    private int reportType;

    public NewsCommentBlockProvider(Activity activity, LifecycleOwner lifecycleOwner, int reportType) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.reportType = reportType;
        loadReasons();
    }

    /**
     * Sets the alpha on the activity window's attributes. Any exception, for example from a null
     * activity, is printed and ignored.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            Window mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void submitReport(String id, ReportAuthorReason reason) {
        // The login redirect and its early return need an activity. When activity is null, the
        // code goes on to the submit step.
        if (LoginManager.getUserInfo() == null) {
            if (activity != null) {
                NavigateToDetailUtil.navigateToLogin(activity);
                return;
            }
        }
        // Nothing is sent without both a lifecycleOwner and a reason. The callback is bound to
        // that owner.
        if (lifecycleOwner != null) {
            if (reason != null) {
                httpApi.submitBlockReport(reason.getReason(),
                        id,
                        reason.getId(),
                        reportType,
                        new LifecycleCallback<Response>(lifecycleOwner) {
                    @Override
                    public void onFailed(int errCode, String errorMsg) {
                        ToastUtils.show(AppUtils.getString2(R.string.o_2));
                    }

                    @Override
                    public void onSuccess(Response data) {
                        // The success toast appears only when data.getCode() is 200; other codes are
                        // silent.
                        if (data.getCode() == 200) {
                            BlockToast.show(activity, 1);
                        }
                    }
                });
            }
        }
    }

    private void loadReasons() {
        // A reportType of 3 selects the author-reason request. Both branches replace the list and
        // append the same trailing entry, and a failed request leaves the list unchanged.
        if (reportType == 3) {
            httpApi.getAuthorBlockReasons(new ApiCallback<List<ReportAuthorReason>>() {
                @Override
                public void onFailed(int errCode, String errorMsg) {

                }

                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(AppUtils.getString2(R.string.z_s));
                    reasons.add(other);
                }
            });
        } else {
            httpApi.getBlockReasons(new ApiCallback<List<ReportAuthorReason>>() {
                @Override
                public void onFailed(int errCode, String errorMsg) {

                }

                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    reasons.clear();
                    reasons.addAll(data);
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(AppUtils.getString2(R.string.z_s));
                    reasons.add(other);
                }
            });
        }
    }

    private void onReasonClicked(String id,  PopupWindow popupWindow, BaseQuickAdapter adapter, View view, int position) {
        // Positions past the end of the list are ignored. The trailing entry, recognised by its
        // reason text, submits nothing. The popup is dismissed in every case.
        if (reasons.size() > position) {
            ReportAuthorReason reason = reasons.get(position);
            String tipOffReason = reason.getReason();
            if (!tipOffReason.equals(AppUtils.getString2(R.string.z_s))) {
                submitReport(id, reason);
            }
        }
        popupWindow.dismiss();
    }

    private void restoreDimming(View viewMask, View flList) {
        // Undoes the dimming from showReportPopup using the same condition. When both views are
        // given, the mask gets its other colour and flList is hidden; otherwise the window alpha
        // goes back to 1.
        if (null != viewMask && flList != null) {
            viewMask.setBackgroundColor(Color.parseColor("#aa000000"));
            flList.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1f);
        }
    }

    private int toMeasureSpec(int size) {
        // WRAP_CONTENT becomes UNSPECIFIED, and any other value becomes EXACTLY with its
        // MeasureSpec.getSize. For example, a 300 px height gives EXACTLY 300.
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    public void showReportPopup(View viewMask, View flList, View cicleTitle, String id) {
        if (activity == null) {
            return;
        }
        PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.k_1q, null);
        RecyclerView rvBlockReason = contentView.findViewById(R.id.rvBlockReason);
        FrameLayout flBlockReason = contentView.findViewById(R.id.flBlockReason);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // With no reasons loaded yet, this retries the fetch, shows a toast and returns. The popup
        // built above is never shown.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(AppUtils.getString2(R.string.o_2));
            return;
        }
        TipOffAdapter adapter = new TipOffAdapter(reasons);
        rvBlockReason.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onReasonClicked(id, popupWindow, adapter1, view, position));
        popupWindow.setOnDismissListener(() -> restoreDimming(viewMask, flList));
        // Measures the content before showing the popup so its height can decide the placement.
        // cicleTitle is measured at its current laid-out size.
        contentView.measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
        int contentHeight = popupWindow.getContentView().getMeasuredHeight();
        cicleTitle.measure(toMeasureSpec(cicleTitle.getWidth()), toMeasureSpec(cicleTitle.getHeight()));
        int cicleTitleHeight = cicleTitle.getMeasuredHeight();

        int[] location = new int[2];
        cicleTitle.getLocationOnScreen(location);

        // startY is the title's top on screen, and the room below it is screenHeight - startY. For
        // example, 2000 - 1500 = 500, so a 600 px list fails the test and opens upward.
        int startY = location[1];
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int xPadding = (int) activity.getResources().getDimension(R.dimen.dp_18);
        int xPaddingRight = (int) activity.getResources().getDimension(R.dimen.dp_17);
        int yPaddingTop = (int) activity.getResources().getDimension(R.dimen.dp_7);

        int showDropDown = 0;
        // Passed as the gravity argument of showAsDropDown.
        int dir = 5;
        //足够显示，则显示在底部
        if (contentHeight <= screenHeight - startY) {
            // Each placement uses its own background and puts the vertical padding on the side
            // facing the title: top when the list is below, bottom when it is above.
            flBlockReason.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.e_sz));
            rvBlockReason.setPadding(xPadding, yPaddingTop, xPaddingRight, 0);
        } else {
            //上方显示停靠
            flBlockReason.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.e_s1));
            rvBlockReason.setPadding(xPadding, 0, xPaddingRight, yPaddingTop);
            // For that case with a 100 px title the offset is -(600 + 100) = -700.
            showDropDown = -(popupWindow.getContentView().getMeasuredHeight() + cicleTitleHeight);
        }
        PopupWindowCompat.showAsDropDown(popupWindow, cicleTitle, 0, showDropDown, dir);
        // Dims using the same rule that restoreDimming reverses. When both views exist, the mask
        // colour is set and the list container is shown; otherwise the window alpha drops to 0.6.
        if (null != viewMask && flList != null) {
            viewMask.setBackgroundColor(Color.parseColor("#cc000000"));
            flList.setVisibility(View.VISIBLE);
        } else {
            setWindowAlpha(activity, 0.6f);
        }
    }
}
