/*
 * Shows a bottom-anchored list of odds companies and lets the user pick one. The caller supplies
 * the list, the index to preselect and an optional Action2 callback. initView builds the adapter
 * over that list, marks and scrolls to the preselected row, and wires item taps and the outer
 * layout. Picking a row notifies the callback with the company name and position. It then shows a
 * saved toast, persists the company id to SpUtil and Constants, posts a football MatchSettingEvent
 * and dismisses. Tapping the outer layout dismisses without saving, and dismiss drops the dialog's
 * reference to the list.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.callback.Action2;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.data.QueryOdsBookBeen;
import com.garneto.app1.score.ui.match.score.adapter.ScoreFootballSetOddCompanyAdapter;
import com.garneto.app1.score.utils.Constants;

import java.util.List;

public class ScoreFootballSetOddCompanyDialog extends Dialog {


    private Context context;

    private RecyclerView recyclerView;
    /**
     * The same list object handed to the adapter in initView. This field is set to null in
     * dismiss.
     */
    private List<QueryOdsBookBeen> queryOdsBookBeenList;
    ScoreFootballSetOddCompanyAdapter scoreFootballSetOddCompanyAdapter;
    /**
     * Row to preselect and scroll to. For example, 2 marks the third company in the list.
     */
    private int clickIndex;

    /**
     * May be null; changeSelOddCompanyId checks it before calling.
     */
    private Action2<String, Integer> clickListener;

    public ScoreFootballSetOddCompanyDialog(@NonNull Context context, List<QueryOdsBookBeen> queryOdsBookBeen, Action2<String, Integer> clickListener, int clickIndex) {
        super(context,R.style.common_dialog);
        this.context = context;
        queryOdsBookBeenList = queryOdsBookBeen;
        this.clickListener = clickListener;
        this.clickIndex = clickIndex;
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        scoreFootballSetOddCompanyAdapter = new ScoreFootballSetOddCompanyAdapter(queryOdsBookBeenList);
        recyclerView.setAdapter(scoreFootballSetOddCompanyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // selIndex is set directly on the adapter after setAdapter, so the row marking comes from
        // this value rather than a stored preference.
        scoreFootballSetOddCompanyAdapter.selIndex = clickIndex;
        recyclerView.scrollToPosition(clickIndex);
        // A row tap saves the choice first and dismisses afterwards, so changeSelOddCompanyId
        // always runs while the dialog is still showing.
        scoreFootballSetOddCompanyAdapter.setClickListenre((v, pos) -> {
            changeSelOddCompanyId(v, pos);
            dismiss();
        });
        // Tapping the outer container closes the dialog without calling changeSelOddCompanyId, so
        // nothing is saved.
        findViewById(R.id.linearlayout).setOnClickListener(v -> dismiss());
    }

    /**
     * The caller's callback gets the name and list position. What is persisted, in SpUtil under
     * f_odd_company_id and in Constants, is the company's id, not the position. The event is
     * posted last, after both stores are written.
     */
    public void changeSelOddCompanyId(QueryOdsBookBeen bookBeen, int position) {
        if (clickListener != null) {
            clickListener.call(bookBeen.getName(), position);
        }
        ToastUtils.show(R.string.setting_saved);
        SpUtil.putInt("f_odd_company_id", bookBeen.getId());
        Constants.ScoreSetConstant.Companion.setFootball_ods_company_id(bookBeen.getId());
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_odd_company_id", 1));
    }

    @Override
    public void dismiss() {
        // Closes the window first, then clears this dialog's list reference. The adapter was given
        // the list in initView and is not touched here.
        super.dismiss();
        queryOdsBookBeenList = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_football_set_odd_company);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //这里让dialog处于底部
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        //这里设置出现的动画
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }
}
