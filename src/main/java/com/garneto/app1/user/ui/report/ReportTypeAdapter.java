/*
 * Shows catalog items as report-type choices: each row's background follows the item's status flag
 * and its text is the catalog name. clearSelectedStatus resets every flag and redraws, so all rows
 * return to the unselected background.
 */
package com.garneto.app1.user.ui.report;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.CatalogListBean;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<CatalogListBean.CatalogListItemBean,BaseViewHolder>{

    public ReportTypeAdapter() {
        super(R.layout.k_hv);
    }

    /**
     * Sets the status flag of each loaded item to false, then notifies the whole list once so
     * every visible row rebinds through convert.
     */
    public void clearSelectedStatus() {
        List<CatalogListBean.CatalogListItemBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            CatalogListBean.CatalogListItemBean itemBean = data.get(i);
            itemBean.setStatus(false);
        }
        notifyDataSetChanged();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, CatalogListBean.CatalogListItemBean eachUnHandledExchangeOrderBean, int position) {
        LinearLayout llContent=helper.getView(R.id.llContent);
        TextView tvReportType=helper.getView(R.id.tvReportType);
        // A true status picks one background drawable and false the other. The text colour is set
        // in both branches, so a recycled row never keeps a colour from the item it showed before.
        if(eachUnHandledExchangeOrderBean.isStatus()){
            llContent.setBackgroundResource(R.drawable.n_46);
            tvReportType.setTextColor(AppUtils.getColorRes(R.color.skin_B6BFCE_66FFFFFF));
        }else {
            llContent.setBackgroundResource(R.drawable.n_43);
            tvReportType.setTextColor(AppUtils.getColorRes(R.color.skin_B6BFCE_66FFFFFF));
        }
        tvReportType.setText(eachUnHandledExchangeOrderBean.getCatalogName());
    }
}
