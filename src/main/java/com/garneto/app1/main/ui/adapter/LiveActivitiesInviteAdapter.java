/*
 * Binds one invite-reward tier per row. Each row has a numbered title with the required number of
 * registrations, up to four reward lines shown only when their amount is positive, a progress
 * count and a claim button styled by status. Every branch sets both visibility and text, so a
 * recycled row never keeps values from an earlier tier. Taps on the claim button go to the
 * adapter's child-click listener.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveActivitiesInviteAdapter extends BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder> {


    public LiveActivitiesInviteAdapter(List<LiveActivitiesInvite> data) {
        super(R.layout.item_live_activities_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivitiesInvite item, int position) {
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);

        TextView tvQiuzuan = (TextView) helper.getView(R.id.tvQiuzuan);
        LinearLayout llQiuzuan = (LinearLayout) helper.getView(R.id.llQiuzuan);
        ImageView ivQiuzuan = (ImageView) helper.getView(R.id.ivQiuzuan);
        TextView tvQiuzuanCount = (TextView) helper.getView(R.id.tvQiuzuanCount);

        TextView tvHorn = (TextView) helper.getView(R.id.tvHorn);
        LinearLayout llHorn = (LinearLayout) helper.getView(R.id.llHorn);
        ImageView ivHorn = (ImageView) helper.getView(R.id.ivHorn);
        TextView tvHornCount = (TextView) helper.getView(R.id.tvHornCount);

        TextView tvVip = (TextView) helper.getView(R.id.tvVip);
        LinearLayout llVip = (LinearLayout) helper.getView(R.id.llVip);
        ImageView ivVip = (ImageView) helper.getView(R.id.ivVip);
        TextView tvVipCount = (TextView) helper.getView(R.id.tvVipCount);

        TextView tvBarrage = (TextView) helper.getView(R.id.tvBarrage);
        LinearLayout llBarrage = (LinearLayout) helper.getView(R.id.llBarrage);
        ImageView ivBarrage = (ImageView) helper.getView(R.id.ivBarrage);
        TextView tvBarrageCount = (TextView) helper.getView(R.id.tvBarrageCount);

        TextView tvReceiveProgress = (TextView) helper.getView(R.id.tvReceiveProgress);
        TextView tvReceive = (TextView) helper.getView(R.id.tvReceive);
        // The divider is made invisible on the last row rather than gone, so that row keeps the
        // same space as the others.
        helper.getView(R.id.line).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        String xxCount = item.getRequiredRegCount();
        // Tiers are numbered from 1. Position 0 with a required count of "5" reads SP1· 邀请5位好友注册.
        tvTitle.setText("SP" + (position + 1) + "·" + " 邀请" + xxCount + "位好友注册");

        // Amounts arrive as strings and are parsed with StringParser. The label, box and icon show
        // only when the count is above zero, and the count reads "x" plus the number, so 3 reads
        // x3. The horn and barrage lines below follow the same rule.
        long qzCount = StringParser.toLong(item.getQzCount());
        if (qzCount > 0) {
            tvQiuzuan.setVisibility(View.VISIBLE);
            llQiuzuan.setVisibility(View.VISIBLE);
            ivQiuzuan.setVisibility(View.VISIBLE);
            tvQiuzuanCount.setText("x" + qzCount);
        } else {
            tvQiuzuan.setVisibility(View.GONE);
            llQiuzuan.setVisibility(View.GONE);
            ivQiuzuan.setVisibility(View.GONE);
            tvQiuzuanCount.setText("");
        }

        long hornCount = StringParser.toLong(item.getHornCount());
        if (hornCount > 0) {
            tvHorn.setVisibility(View.VISIBLE);
            llHorn.setVisibility(View.VISIBLE);
            ivHorn.setVisibility(View.VISIBLE);
            tvHornCount.setText("x" + hornCount);
        } else {
            tvHorn.setVisibility(View.GONE);
            llHorn.setVisibility(View.GONE);
            ivHorn.setVisibility(View.GONE);
            tvHornCount.setText("");
        }

        // The noble reward needs both a known icon, meaning VipConfigUtils returns a resource
        // above -1, and a positive number of days. Its label then reads 贵族 plus the level name,
        // and its count reads the days plus 天, such as 7天.
        int vipId = StringParser.toInt(item.getNobilityId());
        int vipRes = VipConfigUtils.getVipIconRes(vipId);
        String vipName = VipConfigUtils.getVipName(vipId);
        long vipCount = StringParser.toLong(item.getNobExpDays());
        if (vipRes > -1 && vipCount > 0) {
            tvVip.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(vipRes);
            tvVip.setText("贵族" + vipName);
            tvVipCount.setText(vipCount + "天");
        } else {
            tvVip.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvVip.setText("");
            tvVipCount.setText("");
        }

        long barrageCount = StringParser.toLong(item.getColorCount());
        if (barrageCount > 0) {
            tvBarrage.setVisibility(View.VISIBLE);
            llBarrage.setVisibility(View.VISIBLE);
            ivBarrage.setVisibility(View.VISIBLE);
            tvBarrageCount.setText("x" + barrageCount);
        } else {
            tvBarrage.setVisibility(View.GONE);
            llBarrage.setVisibility(View.GONE);
            ivBarrage.setVisibility(View.GONE);
            tvBarrageCount.setText("");
        }

        String currentCount = item.getRegCount();
        // Progress shows the raw registered count over the required count, such as 2/5.
        tvReceiveProgress.setText(currentCount + "/" + xxCount);
        String status = item.getStatus();
        // Status "2" shows the claimed style and status "1" the claimable style, both with white
        // text. Any other value, null included, shows the unfinished style.
        if ("2".equals(status)) {
            tvReceive.setText("已领取");
            tvReceive.setTextColor(0xffffffff);
            tvReceive.setBackgroundResource(R.drawable.bg_invite_received);
        } else if ("1".equals(status)) {
            tvReceive.setText("领取");
            tvReceive.setTextColor(0xffffffff);
            tvReceive.setBackgroundResource(R.drawable.bg_invite_receivable);
        } else {
            tvReceive.setText("未完成");
            tvReceive.setTextColor(0xffd2a65f);
            tvReceive.setBackgroundResource(R.drawable.bg_invite_unfinished);
        }

        // Registers the claim button for child clicks. Nothing here checks status, so the listener
        // must decide whether a tap can claim.
        helper.addOnClickListener(R.id.tvReceive);



    }
}
