/*
 * Full-screen dialog showing the winnings and the commission taken from a bet result, with a
 * horizontal list of at most four gifts from that result in which one gift is selected at a time.
 * setBtResultGiftData must be called before the dialog is shown, because initData reads it.
 * Confirm posts the selected gift on the event bus under KEY_MAIN_BT_SEND_GIFT and then dismisses.
 * Close dismisses without posting anything.
 */
package com.garneto.app1.main.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.live.data.entity.BtResultGiftData;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.BtResultGiftRcvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 直播间 开奖信息
 *
 */
public class LiveBtResultDialog extends BaseDialogFragment {

    private BtResultGiftData btResultGiftData;
    private TextView rewardTv;
    private TextView promptTv;
    private TextView confirmTv;
    private RecyclerView containerRcv;
    private ImageView closeIv;

    private List<Gift> giftList = new ArrayList<>();
    private BtResultGiftRcvAdapter rcvAdapter;

    /**
     * Index into giftList. It starts at 0 to match the first gift, which initData marks selected.
     */
    private int selectPosition = 0;

    private void initRecyclerView() {

        rcvAdapter = new BtResultGiftRcvAdapter(giftList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        containerRcv.setLayoutManager(linearLayoutManager);
        containerRcv.setAdapter(rcvAdapter);

        // Clears every gift's selection, marks the tapped one and redraws the whole list, so only
        // one gift is selected at a time.
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (Gift gift : giftList) {
                gift.setSelectState(false);
            }
            selectPosition = position;
            giftList.get(position).setSelectState(true);
            updateRcv();
        });
    }

    private void updateRcv() {

        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_e;
    }

    @Override
    protected void initData() {

        // Without result data, the texts and the gift list are left as they are.
        if (btResultGiftData == null) return;

        rewardTv.setText("恭喜您获得了" + StringUtils.formatThousands(String.valueOf(btResultGiftData.getUserEarnsAllQZ())) + "球钻");
        promptTv.setText("已扣除平台" + btResultGiftData.getSystemRk() + "%佣金");

        List<Gift> dataList = btResultGiftData.getGiftList();
        if (dataList == null || dataList.isEmpty()) return;

        // Removes null entries from the returned list in place. Walking backwards keeps the
        // indices still to be visited valid after each removal.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i) == null) {
                dataList.remove(i);
            }
        }
        if (dataList.isEmpty()) return;

        // Keeps at most the first four gifts. For example, six gifts keep indices 0 to 3.
        if (dataList.size() <= 4) {
            giftList.addAll(dataList);
        } else {
            for (int i = 0; i < 4; i++) {
                giftList.add(dataList.get(i));
            }
        }
        // giftList is non-empty here, because dataList had at least one non-null gift.
        giftList.get(0).setSelectState(true);
        updateRcv();
    }

    @Override
    protected void initView() {

        setFullScreen(true);
        rewardTv = (TextView) findView(R.id.tv_bt_result_reward);
        promptTv = (TextView) findView(R.id.tv_bt_result_prompt);
        confirmTv = (TextView) findView(R.id.tv_dialog_bt_confirm);
        containerRcv = (RecyclerView) findView(R.id.rcv_dialog_gift);
        closeIv = (ImageView) findView(R.id.iv_dialog_bt_close);

        initRecyclerView();
    }

    public LiveBtResultDialog setBtResultGiftData(BtResultGiftData data) {

        this.btResultGiftData = data;
        return this;
    }

    @Override
    protected void setListener() {

        closeIv.setOnClickListener((v) -> {
            // dismissAllowingStateLoss closes the dialog even after its state has been saved.
            dismissAllowingStateLoss();
        });

        // 赠送礼物
        confirmTv.setOnClickListener((v) -> {
            // Posts only when a valid gift is selected. The dialog is dismissed either way.
            if (!giftList.isEmpty() && selectPosition < giftList.size()) {
                Gift gift = giftList.get(selectPosition);
                // 送礼物方法
                LiveEventBus.get("KEY_MAIN_BT_SEND_GIFT", Gift.class).post(gift);
            }
            dismissAllowingStateLoss();
        });
    }
}
