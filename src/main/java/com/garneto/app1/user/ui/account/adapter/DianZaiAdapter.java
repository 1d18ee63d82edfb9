/*
 * Shows a list of like notifications. Each row has a time-difference label, a title and the
 * sender's head image, and tapping a row opens the sender's homepage.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MesTypeListBeen;

import java.util.List;

/**
 *  点赞列表 Adapter
 */
public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    private Context context;

    public DianZaiAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(R.layout.k_5f, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        // The time label is made visible on every bind, so a recycled row never keeps it hidden.
        TextView tvDifferTime = helper.getView(R.id.tvDifferTime);
        tvDifferTime.setText(item.getDifferDianZan());
        ViewUtils.setViewVisibility(tvDifferTime, View.VISIBLE);
        helper.setText(R.id.tvMsgTitle, item.getTitle());

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImage(), (ImageView) helper.getView(R.id.iv_head_image));
        // Taps do nothing while zones are disabled. Otherwise the sender's homepage opens, using
        // the constructor's context, with senderUserId converted to a string and type 0. Then the
        // item's type is posted on KEY_USER_MESSAGE_READ so listeners can mark that kind of
        // message read.
        helper.itemView.setOnClickListener(view -> {
            if(!ZoneConfig.isZoneEnabled()) return;
            ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                    .withString("userId", String.valueOf(item.senderUserId))
                    .withInt("type", 0)
                    .navigation(context);
            // 通知消息已读
            LiveEventBus.get("KEY_USER_MESSAGE_READ")
                    .post(item.getType());

        });


    }
}
