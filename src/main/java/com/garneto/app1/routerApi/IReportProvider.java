package com.garneto.app1.routerApi;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Report (tip-off) dialog service, found through ARouter at "/INFORMATION/ireport_provider". A
 * screen binds its activity first, then asks to report an id of a given type. The default methods
 * are the other names screens use for the same two steps.
 */
public interface IReportProvider extends IProvider {

    /**
     * Binds the screen the report dialog shows on and loads the report reasons.
     */
    void showReportDialog(Activity activity);

    /**
     * Shows the dialog to report reportId (reportType tells what it is).
     */
    void showReport(String reportId, int reportType);

    void onDestroy();

    default void attach(Activity activity) {
        showReportDialog(activity);
    }

    default void bindActivity(Activity activity) {
        showReportDialog(activity);
    }

    default void init(FragmentActivity activity) {
        init((android.content.Context) activity);
        showReportDialog(activity);
    }

    default void report(String reportId, int reportType) {
        showReport(reportId, reportType);
    }

    default void showReportDialog(String reportId, int reportType) {
        showReport(reportId, reportType);
    }

    default void reportAnchor(String reportId, int reportType) {
        showReport(reportId, reportType);
    }
}
