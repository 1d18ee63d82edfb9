/*
 * Lets the user pick an area from a list grouped under letter headers, then returns the chosen
 * code and name to the caller. initView finds the views and wires up the title bar. initData then
 * loads the entries, adds headers and sorts everything by pinyin. It also connects the IndexBar,
 * the scroll listener and the adapter, so it relies on initView having run first. Picking a letter
 * brings its header to the top through moveToPosition, which shares the isMove flag with the
 * scroll listener.
 */
package com.garneto.app1.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.activity.AccountSetPhoneActivityNew;
import com.garneto.app1.user.ui.areacode.UserAreaCode;
import com.garneto.app1.user.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class AreaNoListActivity extends SystemBarActivity {
    private List<UserAreaCode> mEntityList;
    private List<UserAreaCode> mCodeList;

    private LinearLayoutManager mManager;
    private RecyclerView mRvContracts;
    private TextView mLetterView;
    private PopupWindow mPopupWindow;
    private IndexBar mIndexBar;
    private AreaNoAdapter mAdapter;
    /**
     * Set when a jump leaves the target below the top edge, so the next onScrolled call finishes
     * moving it up.
     */
    private boolean isMove;
    /**
     * Adapter position of the header last picked from the IndexBar; the scroll listener reads it.
     */
    private int mIndex;

    /**
     * Brings item n to the top of the list. With items 10 to 20 visible, n = 5 jumps there
     * directly. n = 15 scrolls by the top offset of child 5. n = 30 jumps so the item comes into
     * view, then leaves the last step to onScrolled.
     */
    private void moveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRvContracts.scrollToPosition(n);
        } else if (n <= lastItem) {//当要置顶的项已经在屏幕上显示时
            int top = mRvContracts.getChildAt(n - firstItem).getTop();
            mRvContracts.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRvContracts.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            isMove = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_no_list;
    }



    @Override
    protected void initData() {
        mEntityList = new ArrayList<>();
        mCodeList = new ArrayList<>();
        mEntityList = AreaNoSource.loadAreaCodes(this);
        // Headers go into the empty mCodeList first and the entries are appended after them. The
        // sort then places each header ahead of its group, since a one-letter header is a prefix
        // of its entries' pinyin.
        mCodeList = SortListUtil.addLetterHeaders(mCodeList, mEntityList);
        mCodeList.addAll(mEntityList);
        SortListUtil.sortByPinyin(mCodeList);

        mIndexBar.setLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String s) {
                // The picked letter is matched against item text, so the first match is the
                // group's header, which sorts ahead of its entries.
                for (int i = 0; i < mCodeList.size(); i++) {
                    if (s.equals(mCodeList.get(i).getText())) {
                        mIndex = i;
                        moveToPosition(i);
                        break;
                    }
                }
            }
        });

        mManager = new LinearLayoutManager(this);
        mRvContracts.setLayoutManager(mManager);

        mRvContracts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //这个是配合置顶函数用的
                super.onScrolled(recyclerView, dx, dy);
                if (isMove) {
                    isMove = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex - mManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRvContracts.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mRvContracts.getChildAt(n).getTop();
                        //最后的移动
                        mRvContracts.scrollBy(0, top);
                    }
                }
            }
        });

        //初始化弹出框
        mPopupWindow = new PopupWindow(getLayoutInflater().inflate(R.layout.popup_area_no,null),300, 100, true);
        mPopupWindow.setOutsideTouchable(true);
        mAdapter = new AreaNoAdapter(mCodeList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAreaCode contract = mCodeList.get(position);
                // Headers are built without a flag, so their flag stays 0 and a tap on one is
                // ignored.
                if (contract.getFlag() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(AccountSetPhoneActivityNew.AREA_CODE, contract.getFlag());
                intent.putExtra(AccountSetPhoneActivityNew.AREA_COUNTRY, contract.getText());
                setResult(RESULT_OK,intent);
                AreaNoListActivity.this.finish();
            }
        });
        mRvContracts.setAdapter(mAdapter);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        mLetterView = (TextView) findViewById(R.id.tv_letter);
        mIndexBar = (IndexBar) findViewById(R.id.v_index);
        mRvContracts = (RecyclerView) findViewById(R.id.rv_contracts);
        //绑定辅助控件
        mIndexBar.setLetterView(mLetterView);
        CommonTitleBar commonTitleBar=findViewById(R.id.commonTitleBar);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the title bar closes the screen without setting a result.
                if(2==action){ //activity退出当前页面
                    AreaNoListActivity.this.finish();
                }
            }
        });
    }


    @Override
    protected void processClick(View v) {

    }
}
