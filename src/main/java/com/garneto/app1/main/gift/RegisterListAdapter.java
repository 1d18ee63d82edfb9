package com.garneto.app1.main.gift;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

/**
 * Binds each LoginGift to a row with its image, its copy text and a receive button whose look and
 * label follow the gift's claim status and the login state. The button is registered as a child
 * click, so its owner handles it through the adapter's child-click listener, not the item-click
 * listener.
 */
public class RegisterListAdapter extends BaseQuickAdapter<LoginGift, BaseViewHolder> {

    public RegisterListAdapter(@Nullable List<LoginGift> data) {
        super(R.layout.y_f , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginGift item, int pos) {
        ImageView iconView = helper.getView(R.id.iv_register_gift_icon);
        ImgLoadUtil.loadImage(mContext, item.getAppImg(), iconView);
        TextView titleView = helper.getView(R.id.tv_register_gift_title);
        titleView.setText(item.getCopywriting());

        RelativeLayout rlTab = helper.getView(R.id.rl_receive_tab1);
        TextView tabView = helper.getView(R.id.tv_receive_tab1);
        // Registered on every bind, claimed rows included, so the handler has to check the status
        // itself.
        helper.addOnClickListener(R.id.rl_receive_tab1);
        if (item.getStatus() == 1) {// 已领取
            rlTab.setBackgroundResource(R.drawable.k_6y);
            tabView.setText("已领取");
        } else {
            rlTab.setBackgroundResource(R.drawable.k_4i);
            // Login state is read at bind time, so the label changes only after the row is bound
            // again, for example after notifyDataSetChanged.
            if (LoginManager.isLogin()) {
                tabView.setText("立即领取");
            } else {
                tabView.setText("注册领取");
            }
        }
    }
}
