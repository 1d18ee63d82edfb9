/*
 * BaseQuickAdapter for a row of sub-tabs using layout i_v; each SelectorBean holds a label and a
 * selected flag. selected(index) clears every flag, sets the one at index and redraws all rows.
 * convert then styles each row from its flag.
 */
package com.garneto.app1.baselib.api;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;

public class MatchLibSubTabAdapter  extends BaseQuickAdapter<MatchLibSubTabAdapter.SelectorBean, BaseViewHolder> {

    /**
     * index must be a valid position in getData(); every row is redrawn, not just the two that
     * changed.
     */
    public void selected(int index){
        for(int i=0;i<getData().size();i++){
            getData().get(i).isSelector=false;
        }
        getData().get(index).isSelector=true;
        notifyDataSetChanged();
    }

    public MatchLibSubTabAdapter() {
        super(R.layout.i_v);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorBean item, int position) {
        TextView mTvName = (TextView)helper.getView(R.id.tv_name);
        RelativeLayout view = (RelativeLayout)helper.getView(R.id.rl_bg);
        mTvName.setSelected(item.isSelector);
        // Both branches set a background, so a reused row view never keeps the previous item's
        // highlight.
        if(item.isSelector){
            view.setBackgroundResource(R.drawable.i_h);
        }else{
            view.setBackgroundColor(AppUtils.getColorRes(R.color.white));
        }
        mTvName.setText(item.tabName);
        mTvName.setSelected(item.isSelector);
    }



    public static class SelectorBean{
        public String tabName;
        public boolean isSelector;

        public SelectorBean(String tabName, boolean isSelector) {
            this.tabName = tabName;
            this.isSelector = isSelector;
        }
    }
}
