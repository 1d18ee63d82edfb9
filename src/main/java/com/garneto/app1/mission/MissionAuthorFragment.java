/*
 * Shows the creator tasks as either a list of task rows or an empty layout, plus a bottom area
 * inviting the user to apply as a creator. initView binds the views and gives the recycler an
 * empty adapter. Each dataChanged call stores the new list and reapplies visibility, row data and
 * hint text. The first bean's author flag decides whether the apply area is hidden.
 */
package com.garneto.app1.mission;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.data.bean.MissionAuthorBean;

import java.util.ArrayList;
import java.util.List;

public class MissionAuthorFragment extends BaseFragment {

    private LinearLayout llHasAuthorData;
    private TextView tvApply;
    private RelativeLayout rlEmptyLayout;
    private RecyclerView rvMissionsView;
    /**
     * Null means no data has arrived yet, which also hides the header title; an empty list still
     * shows it.
     */
    private List<MissionAuthorBean> missionAuthorBeans;
    private MissionAuthorRecyclerAdapter adapter;

    private void launchSpecialAuth() {
        try {
            Class<?> targetClass = Class.forName("com.garneto.app1.information.ui.auth.SpecialAuthActivity");
            Intent intent = new Intent(getContext(), targetClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        // Example: an empty list gives hasData false, so the empty layout shows, the header title
        // stays visible and the apply area is shown with the apply hint.
        boolean hasData = missionAuthorBeans != null && !missionAuthorBeans.isEmpty();

        findViewById(R.id.ll_author_header_title).setVisibility(
                missionAuthorBeans != null ? View.VISIBLE : View.GONE
        );

        if (hasData) {
            showDataLayout();
        } else {
            showEmpty();
        }

        // Only the first bean is checked. With one author bean, the apply area is hidden and the
        // hint tells the user they are already a creator.
        boolean isAuthorApproved = hasData && missionAuthorBeans.get(0).getAuthor();

        findViewById(R.id.ll_bottom_layout).setVisibility(
                isAuthorApproved ? View.GONE : View.VISIBLE);

        TextView bottomHint = (TextView)findViewById(R.id.tv_bottom_btn_hint);
        if (isAuthorApproved) {
            bottomHint.setText("只有签约专家可以完成【创作者】任务，你已经是创作者了，赶紧创作内容赚取更多奖励！");
        } else {
            bottomHint.setText("只有签约专家可以完成【创作者】任务，可以点击下面按钮申请成为创作者。");
        }
    }

    @Override
    protected void bindEvent() {
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchSpecialAuth();
            }
        });
    }

    /**
     * Uses the views and adapter set in initView, so it must not run before initView.
     */
    public void dataChanged(List<MissionAuthorBean> missionAuthorBeans) {
        this.missionAuthorBeans = missionAuthorBeans;
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_author;
    }

    @Override
    protected void initView() {
        this.llHasAuthorData = (LinearLayout) findView(R.id.ll_has_author_data);
        this.tvApply = (TextView) findView(R.id.tv_apply);
        this.rlEmptyLayout = (RelativeLayout) findView(R.id.rl_empty_layout);
        this.rvMissionsView = (RecyclerView) findView(R.id.rv_task_list);
        adapter = new MissionAuthorRecyclerAdapter(new ArrayList<>());
        adapter.setActivity(getActivity());
        rvMissionsView.setAdapter(adapter);
    }

    public void showDataLayout() {
        rlEmptyLayout.setVisibility(View.GONE);
        llHasAuthorData.setVisibility(View.VISIBLE);
        adapter.setNewData(missionAuthorBeans);
    }

    public void showEmpty() {
        llHasAuthorData.setVisibility(View.GONE);
        rlEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }
}
