/*
 * Binds a list of live anchor entries. Each row shows the avatar, name, optional label, fan count
 * and a shortened heat value. A status badge is chosen by an adapter-wide status string that
 * callers set before rows bind. Each item's own match status drives the avatar border and the heat
 * container. The status container is registered as a child click target, so taps on it reach the
 * adapter's child click listener.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.MatchLiveAnchor;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.widget.ScoreDetailAnchorView;
import com.garneto.app1.score.R;

import java.util.ArrayList;

public class AnchorThisHeadAdapter extends BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder> {

    /**
     * One value for every row: "1", "2" and "3" pick a badge mode, and anything else, including
     * null, hides both the badge and the online indicator. Setting it does not redraw, so callers
     * must notify the adapter themselves.
     */
    private String status;

    public AnchorThisHeadAdapter() {
        super(R.layout.k_3i, new ArrayList<>());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLiveAnchor item, int position) {


        ScoreDetailAnchorView imageView = helper.getView(R.id.iv_header);
        TextView ivStatus = helper.getView(R.id.iv_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvLabel = helper.getView(R.id.tv_label);
        TextView tvFans = helper.getView(R.id.tv_fans);
        RelativeLayout tvhotContainer = helper.getView(R.id.rl_hot_container);
        TextView tvHot = helper.getView(R.id.tv_hot);
        ViewGroup rlOnline = helper.getView(R.id.rlOnline);
        View listItemBottomView = helper.getView(R.id.iv_anchor_list_item_bottom);

        // The divider is hidden under the last row only.
        listItemBottomView.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);

        // A null or empty label hides the label view entirely.
        if (TextUtils.isEmpty(item.getAnchorLabel())) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getAnchorLabel());
        }

        // String concatenation turns a null URL into the text "null" rather than passing null.
        imageView.setAnchor(item.getHeadImageUrl() + "");
        // Border and heat container appear only when the item's match status is "1"; equals is
        // called on that value, so it must not be null.
        imageView.setBorderVisible(item.getMatchStatus().equals("1") ? true : false);
        tvhotContainer.setVisibility(item.getMatchStatus().equals("1") ? View.VISIBLE : View.GONE);
        // Mode "3" shows a fixed text badge in color_FFAB02 on the y_e drawable and hides the
        // online indicator.
        if ("3".equals(status)) {
            rlOnline.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setText("回放");
            ivStatus.setTextColor(AppUtils.getColorRes(R.color.color_FFAB02));
            ivStatus.setBackgroundResource(R.drawable.y_e);
        } else if ("1".equals(status)) {
            rlOnline.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            setAppointmentView(ivStatus, item);
        } else if ("2".equals(status)) {
            rlOnline.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.GONE);
            imageView.setBorderVisible(true);
        } else {
            rlOnline.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
        }

        tvName.setText(item.getNickName());
        tvFans.setText(AppUtils.getString2(R.string.g_w) + " " + item.getFans());
        // The heat string goes through StringParser.parseLong and is then shortened by
        // NumberFormat.formatLongCount.
        tvHot.setText(NumberFormat.formatLongCount(StringParser.parseLong(item.getAnchorHot())));
        helper.addOnClickListener(R.id.rl_status_container);
    }

    /**
     * Picks between two looks based on item.isUserIsAppointment(): the q_4 drawable with the theme
     * text colour, or the k_82 drawable with white text, each with its own fixed text. An
     * exception is printed and can leave the badge only partly updated.
     */
    public void setAppointmentView(TextView ivStatus, MatchLiveAnchor item) {
        try {
            if (item.isUserIsAppointment()) {
                ivStatus.setBackgroundResource(R.drawable.q_4);
                ivStatus.setTextColor(AppUtils.getColorRes(R.color.color_theme_text_color));
                ivStatus.setText("已预约");
            } else {
                ivStatus.setBackgroundResource(R.drawable.k_82);
                ivStatus.setTextColor(Color.parseColor("#ffffff"));
                ivStatus.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
