/*
 * Shows two grouped mission lists, each fed by its own MissionItemAdapter inside its own section,
 * with an empty-state layout as the alternative to both. initView must run before bindEvent or any
 * update method, because those use the views and adapters it creates. Taps in either adapter go
 * through the private itemTapped to whichever delegate was set. The host fills the lists through
 * updateMoneyList and updateTkList and switches between the data and empty layouts itself.
 */
package com.garneto.app1.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.widget.TableList;

import java.util.ArrayList;
import java.util.List;

public class MissionListFragment extends BaseFragment {
    private LinearLayout llHasDataLayout;
    private RelativeLayout rlEmptyLayout;
    private LinearLayout llHasMoneyView;
    private TableList tableNewsMoney;
    private MissionItemAdapter moneyAdapter;

    private LinearLayout llHasTkView;
    private TableList tableNewsTk;
    private MissionItemAdapter tkAdapter;

    private MissionListDelegate delegate;

    @Override
    protected int getLayoutId() {
        return R.layout.n_5;
    }

    @Override
    protected void initView() {
        llHasDataLayout = findView(R.id.ll_mission_has_data_list);
        llHasMoneyView = findView(R.id.ll_has_money_data);
        llHasTkView = findView(R.id.ll_has_tk_data);
        tableNewsMoney = findView(R.id.table_mission_money);
        moneyAdapter = new MissionItemAdapter();
        tableNewsMoney.setAdapter(moneyAdapter);
        tableNewsTk = findView(R.id.table_mission_tk);
        tkAdapter = new MissionItemAdapter();
        tableNewsTk.setAdapter(tkAdapter);
        rlEmptyLayout = findView(R.id.rl_empty_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // Both adapters forward to the same handler, so the delegate cannot tell from the call
        // which list the tap came from.
        moneyAdapter.addGoToListener(new MissionItemAdapter.OnGoToListener() {
            @Override
            public void onGoTo(MissionAdapterUseDataBean uidb) {
                itemTapped(uidb);
            }
        });
        tkAdapter.addGoToListener(new MissionItemAdapter.OnGoToListener() {
            @Override
            public void onGoTo(MissionAdapterUseDataBean uidb) {
                itemTapped(uidb);
            }
        });
    }

    private void itemTapped(MissionAdapterUseDataBean item) {
        // Taps that arrive before setDelegate, or after it was given null, are dropped silently.
        if (delegate != null) {
            delegate.itemTapped(item);
        }
    }

    public void setDelegate(MissionListDelegate delegate) {
        this.delegate = delegate;
    }

    public void showDataLayout() {
        rlEmptyLayout.setVisibility(View.GONE);
        llHasDataLayout.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        llHasDataLayout.setVisibility(View.GONE);
        rlEmptyLayout.setVisibility(View.VISIBLE);
    }

    public void updateMoneyList(boolean has,List<MissionAdapterUseDataBean> list) {
        List<MissionAdapterUseDataBean> change;
        // When has is false the passed list is ignored and the adapter gets a new empty list, so
        // old rows do not remain in the hidden section.
        if (!has)
            change = new ArrayList<>();
        else
            change = list;
        moneyAdapter.updateData(change);
        llHasMoneyView.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    public void updateTkList(boolean has,List<MissionAdapterUseDataBean> list) {
        List<MissionAdapterUseDataBean> change;
        if (!has)
            change = new ArrayList<>();
        else
            change = list;
        tkAdapter.updateData(change);
        llHasTkView.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the adapter rather than keeping a flag, so the answer follows whatever list the last
     * updateTkList call handed to tkAdapter.
     */
    public boolean hasTks() {
        return !tkAdapter.isEmpty();
    }
}
