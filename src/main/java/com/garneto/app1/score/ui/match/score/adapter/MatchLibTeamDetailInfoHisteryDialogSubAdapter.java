/*
 * Shows one row of up to three year strings in three text views, taking slot 0 always and slots 1
 * and 2 only when the array is long enough. Arrays built by the parent adapter are always three
 * long, and their null slots show as empty text.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.score.R;

import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogSubAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public MatchLibTeamDetailInfoHisteryDialogSubAdapter(@Nullable List<String[]> list) {
        super(R.layout.k_sd, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item, int position) {
        ((TextView)helper.getView(R.id.tv_text1)).setText(item[0]);
        // The length checks keep shorter arrays from throwing ArrayIndexOutOfBoundsException.
        if (item.length > 1)
            ((TextView)helper.getView(R.id.tv_text2)).setText(item[1]);
        if (item.length > 2)
            ((TextView)helper.getView(R.id.tv_text3)).setText(item[2]);
    }

}
