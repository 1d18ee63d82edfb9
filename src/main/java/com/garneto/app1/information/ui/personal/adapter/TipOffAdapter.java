package com.garneto.app1.information.ui.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {
}
