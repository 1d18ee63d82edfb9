/*
 * Binds each creator task to a row holding a table list driven by a fresh MissionAuthorAdapter.
 * The row's header reads name (done/total) with the done count tinted; when done exceeds total,
 * only the done count is shown. So a value of 3 out of 5 gives "Name (3/5)", and a value of 6 out
 * of 5 gives "Name (6)". setActivity must be called before rows bind, because the table adapter
 * starts activities with it.
 */
package com.garneto.app1.mission;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.data.bean.MissionAuthorBean;
import com.garneto.app1.common.widget.TableList;

import java.util.List;

public class MissionAuthorRecyclerAdapter
        extends BaseQuickAdapter<MissionAuthorBean, BaseViewHolder> {

    private Activity activity;

    public MissionAuthorRecyclerAdapter(@Nullable List<MissionAuthorBean> data) {
        super(R.layout.item_mission_author, data);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionAuthorBean item, int position) {
        TableList tableList = helper.itemView.findViewById(R.id.table_author);
        MissionAuthorAdapter baseTableAdapter = new MissionAuthorAdapter(activity);
        baseTableAdapter.setAuthor(item.getAuthor());
        tableList.setAdapter(baseTableAdapter);

        int finished = item.getValue();
        int all = item.getTotalNumberOfGoals();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(item.getName());
        spannableStringBuilder.append(" (");
        spannableStringBuilder.append(TextTinter.createColoredText(String.valueOf(finished), -7088));
        if (finished <= all) {
            spannableStringBuilder.append("/").append(String.valueOf(all));
        }
        spannableStringBuilder.append(")");
        baseTableAdapter.setHeaderTitle(spannableStringBuilder);

        // Runs last, so the notifyDataSetChanged inside setData fires with the title and author
        // flag already in place.
        baseTableAdapter.setData(item);
    }
}
