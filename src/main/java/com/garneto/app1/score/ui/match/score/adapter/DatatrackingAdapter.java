/*
 * Binds each DataTrackingBean to a row with a master switch and three filter checkboxes, keeping
 * the switch, the checkboxes and the bean's filter list in step. After every user change the whole
 * adapter list is persisted through DataTrackingProvider. Turning the switch on selects all three
 * filters, and turning it off clears them. Unchecking the last selected filter turns the switch
 * off. Each bean's filter list must hold at least three entries, because indexes 0 to 2 are read
 * directly.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.DataTrackingBean;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.football.DataTrackingProvider;

import java.util.List;

public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {
    public DatatrackingAdapter(List<DataTrackingBean> data) {
        super(R.layout.k_4q, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {


        helper.setText(R.id.tv_title, item.getFilterTitle());
        ((CheckBox) helper.getView(R.id.redYellowSwitch)).setOnCheckedChangeListener(null);
        helper.setChecked(R.id.redYellowSwitch, item.isOpen());

        // Captured as final so the switch and checkbox listeners can show or hide the filter group
        // without looking it up again.
        final View viewGroup = helper.getView(R.id.ll_group);

        if (item.isOpen()) {
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }


        ((CheckBox) helper.getView(R.id.redYellowSwitch)).setOnCheckedChangeListener((buttonView, open) -> {
            VibratorManager.INSTANCE.vibrate();
            item.setOpen(open);

            if (open) {
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                viewGroup.setVisibility(View.GONE);
            }

            // Switching on marks all three filters selected and pushes them to the checkboxes;
            // those setChecked calls fire the checkbox listeners, which save again with the same
            // values.
            if (open) {


                item.getFilterList().get(0).setSelect(true);
                item.getFilterList().get(1).setSelect(true);
                item.getFilterList().get(2).setSelect(true);
                helper.setChecked(R.id.ck_1, item.getFilterList().get(0).isSelect());
                helper.setChecked(R.id.ck_2, item.getFilterList().get(1).isSelect());
                helper.setChecked(R.id.ck_3, item.getFilterList().get(2).isSelect());
            } else {

                item.getFilterList().get(0).setSelect(false);
                item.getFilterList().get(1).setSelect(false);
                item.getFilterList().get(2).setSelect(false);
            }
            // getData() hands over every row, not just this item, so the stored copy reflects the
            // full list.
            DataTrackingProvider.INSTANCE.save(getData());


        });

        // The labels are set on every bind, so a recycled row shows this item's filter
        // descriptions.
        helper.setText(R.id.ck_1, item.getFilterList().get(0).getFilterDesc());
        helper.setText(R.id.ck_2, item.getFilterList().get(1).getFilterDesc());
        helper.setText(R.id.ck_3, item.getFilterList().get(2).getFilterDesc());

        ((CheckBox) helper.getView(R.id.ck_1)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.ck_2)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.ck_3)).setOnCheckedChangeListener(null);
        // The checkbox listeners were cleared just above, so restoring state here neither saves
        // nor touches the switch.
        helper.setChecked(R.id.ck_1, item.getFilterList().get(0).isSelect());
        helper.setChecked(R.id.ck_2, item.getFilterList().get(1).isSelect());
        helper.setChecked(R.id.ck_3, item.getFilterList().get(2).isSelect());


        ((CheckBox) helper.getView(R.id.ck_1)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(0).setSelect(isChecked);
            // When this uncheck leaves none of the three selected, setChecked on the switch fires
            // the switch listener: it closes the item, clears the filters, hides the group and
            // saves. This listener then hides and saves once more.
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.redYellowSwitch, false);
                viewGroup.setVisibility(View.GONE);
            }
            DataTrackingProvider.INSTANCE.save(getData());
        });
        ((CheckBox) helper.getView(R.id.ck_2)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(1).setSelect(isChecked);
            // The same all-cleared rule as for the first checkbox, applied after updating the
            // second filter.
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.redYellowSwitch, false);
                viewGroup.setVisibility(View.GONE);
            }

            DataTrackingProvider.INSTANCE.save(getData());

        });
        ((CheckBox) helper.getView(R.id.ck_3)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(2).setSelect(isChecked);
            // The same all-cleared rule, applied after updating the third filter.
            if (!item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked(R.id.redYellowSwitch, false);
                viewGroup.setVisibility(View.GONE);
            }
            DataTrackingProvider.INSTANCE.save(getData());
        });

    }


}
