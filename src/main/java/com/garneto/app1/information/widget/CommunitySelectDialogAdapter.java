/*
 * Lists a dialog's options with single selection, keeping the checked state in each SelectData's
 * select flag. setSelectData moves that flag and refreshes the whole list. convert draws each
 * label and marks both the icon and the label as selected. In block mode, labels get a 天 suffix.
 */
package com.garneto.app1.information.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.SelectData;

import java.util.Iterator;
import java.util.List;

public class CommunitySelectDialogAdapter extends BaseQuickAdapter<SelectData, BaseViewHolder> {

    private boolean mIsBlock;

    public CommunitySelectDialogAdapter(@Nullable List<SelectData> data, boolean isBlock) {
        super(R.layout.item_community_select_dialog, data);
        mIsBlock = isBlock;
    }

    /**
     * Clears every item's flag, then sets the one at pos, so exactly one item ends up selected. A
     * pos outside the list throws from get after all flags have already been cleared.
     */
    public void setSelectData(int pos){
        List<SelectData> data = getData();
        Iterator<SelectData> it = data.iterator();
        while (it.hasNext()){
            SelectData selectData = it.next();
            selectData.select = false;
        }
        SelectData selectData = data.get(pos);
        selectData.select = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectData item, int position) {
        ImageView select = helper.getView(R.id.ivSelect);
        TextView text = helper.getView(R.id.tvSelect);
        String name = item.text;
        // In block mode, for example, "7" displays as "7天", while the 永久 entry keeps its text
        // unchanged.
        if(mIsBlock){
            if("永久".equals(name)){
                text.setText(item.text);
            }else{
                text.setText(name+"天");
            }
        }else{
            text.setText(name);
        }
        select.setSelected(item.select);
        text.setSelected(item.select);
    }
}
