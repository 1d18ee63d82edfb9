/*
 * Shows the sorted area list beside a letter index and scrolls to a letter's group when that
 * letter is picked. initView loads and sorts the entries, gives their group letters to the
 * IndexView and wraps the entries as items for the adapter. bindEvent then connects the IndexView
 * to selectedIndex. Both mCodeList and indexView are assigned in initView, so it must run before
 * bindEvent.
 */
package com.garneto.app1.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.user.R;
import com.garneto.app1.user.widget.IndexView;

import java.util.List;

public class AreaCodeSelectActivity extends SystemBarActivity {

    private RecyclerView mRecyclerView;
    private List<AreaCodeItem> mCodeList;
    private IndexView indexView;

    @Override
    protected void bindEvent() {
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String letter) {
                selectedIndex(letter);
            }
        });
    }

    /**
     * Finds the first item that carries the picked letter, which starts its group because the list
     * is sorted. With letters A, A, B, picking B gives index 2. A letter with no item leaves -1,
     * and nothing scrolls.
     */
    private void selectedIndex(String letter) {
        int selectedIndex = -1;
        for (int i=0; i<mCodeList.size(); i++) {
            AreaCodeItem item = mCodeList.get(i);
            if (item.getLetter().equals(letter)) {
                selectedIndex = i;
                break;
            }
        }
        if (-1 == selectedIndex) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(selectedIndex);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_area_code_select;
    }


    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        indexView = findViewById(R.id.index_view);

        // This manager ignores scrollToPosition and snaps smooth scrolls to the top, so the picked
        // group lands at the top edge of the list.
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        List<UserAreaNo> areaNos = AreaNoSource.loadAreaNos(this);
        indexView.setIndexList(AreaNoSource.getGroupLetters(areaNos));
        mCodeList = AreaNoSource.toAreaCodeItems(areaNos);
        AreaCodeAdapter adapter = new AreaCodeAdapter(mCodeList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }
}
