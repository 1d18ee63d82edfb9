/*
 * Lists system messages, each row showing its content and its created date, parsed and then
 * reformatted for display.
 */
package com.garneto.app1.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MySystemMessageInfo;

import java.util.List;

public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {


    public MySystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(R.layout.k_5z, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMessageInfo item, int position) {
        helper.setText(R.id.tv_msg_time, com.garneto.app1.base.utils.TimeUtils.formatTime(TimeUtils.Companion.parseTime(item.getCreatedDate())));
        helper.setText(R.id.tv_msg_conent, item.getContent());
        // The upper divider is hidden on the first row, and the lower divider shows only on the
        // last row. With three rows, row 0 shows neither, row 1 shows only the upper one and row 2
        // shows both.
        helper.setGone(R.id.view_devider, position == 0);
        helper.setGone(R.id.view_devider_1, position != mData.size()-1);
    }
}
