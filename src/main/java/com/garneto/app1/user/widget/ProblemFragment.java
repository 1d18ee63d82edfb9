/*
 * Builds its root as a sticky expandable list, puts an inflated header on it and attaches a
 * ProblemAdapter. It then asks UserHttpApi for the question list and hands the result to the
 * adapter. On a failed request it shows the message as a short toast, only when the message is
 * non-empty, and leaves the list as it was.
 */
package com.garneto.app1.user.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garneto.app1.baselib.widget.StickyExpandListview;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.ProblemAdapter;
import com.garneto.app1.user.data.ProblemData;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.List;

/**
 * The help page's common questions: groups of questions with their answers, fetched once, with
 * the current group's title pinned on top.
 */
public class ProblemFragment extends BaseFragment {

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private StickyExpandListview listView;
    private ProblemAdapter adapter;

    @Override
    protected int getLayoutId() {
        // No layout resource; the root view is the list built in viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        listView = new StickyExpandListview(getActivity());
        return listView;
    }

    @Override
    protected void initView() {
        // listView is created in viewBindRootView, so this relies on that method having run first.
        adapter = new ProblemAdapter(listView);
        listView.setHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.k_ly, listView, false));
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        userHttpApi.getProblemList(new LifecycleCallback<List<ProblemData>>(this) {
            @Override
            public void onSuccess(List<ProblemData> data) {
                // Hands the whole fetched list to the adapter in one call.
                adapter.setProblemList(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    showToastMsgShort(msg);
                }
            }
        });
    }
}
