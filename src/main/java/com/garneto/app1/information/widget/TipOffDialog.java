package com.garneto.app1.information.widget;

import android.content.Context;

import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The report dialog: one row per report reason; a tap hands the reason to the listener.
 */
public class TipOffDialog extends ReasonListDialog {
    private final List<ReportAuthorReason> reasons = new ArrayList<>();

    public TipOffDialog(Context context) {
        super(context);
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> list) {
        reasons.clear();
        if (list != null) {
            reasons.addAll(list);
        }
        setItems(reasons);
    }
}
