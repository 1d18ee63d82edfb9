/*
 * Binds AnchorAppointment rows of a match reservation list: league name, kick-off time, both
 * teams' logos and names, and a reservation button. The button is first restored to its layout
 * colours. It is then set to booked, to closed when about five minutes or less remain, or to open.
 * It is finally overridden with a disabled style when the status marks the match cancelled,
 * postponed, delayed or interrupted. Taps on the button are reported through BaseQuickAdapter's
 * child-click listener. Margins and the date colour are then adjusted according to whether
 * SkinUpdateManager reports the default skin.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.AnchorAppointment;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

public class AnchorReservationAdapter extends BaseQuickAdapter<AnchorAppointment, BaseViewHolder> {


    public AnchorReservationAdapter(List<AnchorAppointment> data) {
        super(R.layout.z_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorAppointment item, int position) {
        TextView tvLeague = helper.getView(R.id.tvLeague);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvReservation = helper.getView(R.id.tvReservation);
        TextView tvNameA = helper.getView(R.id.tvNameA);
        ImageView ivLogoA = helper.getView(R.id.ivLogoA);
        TextView tvNameB = helper.getView(R.id.tvNameB);
        ImageView ivLogoB = helper.getView(R.id.ivLogoB);
        tvNameA.getPaint().setFakeBoldText(true);
        tvNameB.getPaint().setFakeBoldText(true);

        // In BaseQuickAdapter's holder, setGone with false sets the view to GONE, so the anchor
        // layout is hidden for every row.
        helper.setGone(R.id.layoutAnchors, false);
        // Registers the button as a child view, so taps reach the adapter's item-child click
        // listener together with this row's position.
        helper.addOnClickListener(R.id.tvReservation);

        tvLeague.setText(item.getTournamentName());

        // Cleared first so that an item without a match time shows nothing rather than a recycled
        // row's time.
        tvDate.setText("");
        if (!TextUtils.isEmpty(item.getMatchTime())) {
            // The timestamp is formatted as HH:mm, and the raw match time string is passed to
            // DefaultV.defaultIfNull as the fallback.
            tvDate.setText(DefaultV.defaultIfNull(TimeUtil.formatTime(StringParser.parseTimestamp(item.getMatchTime()), "HH:mm"), item.getMatchTime()));
            tvDate.setTextColor(0xFF333333);
        }

        // A row recycled from a cancelled or postponed match gets the layout's plain button back.
        Object defColor = tvReservation.getTag(R.id.tvReservation);
        // The layout's original ColorStateList is read once per view and stored in a tag keyed by
        // the button's own id. It is stored before any status branch has turned the text white, so
        // later binds restore the true default.
        if (defColor == null) {
            defColor = tvReservation.getTextColors();
            tvReservation.setTag(R.id.tvReservation, defColor);
        }
        tvReservation.setTextColor((ColorStateList) defColor);
        // Removes the status background that an earlier bind may have set.
        tvReservation.setBackground(null);
        if (item.isUserIsAppointment()) {
            tvReservation.setText("已预约");
            tvReservation.setEnabled(false);
            tvReservation.setSelected(true);
        } else {
            // 距开赛不足 5 分钟时不可预约
            long v = (StringParser.parseTimestamp(item.getMatchTime()) - System.currentTimeMillis()) / 1000 / 60;
            // v is whole minutes until start, truncated toward zero. With 5 min 59 s left, 359 s /
            // 60 gives 5 and booking closes, while 6 min gives 6 and booking stays open. A start
            // 30 s in the past gives 0, which also closes.
            if ( v  <= 5) {
                tvReservation.setText("未开赛");
                tvReservation.setEnabled(false);
                tvReservation.setSelected(true);
            } else {

                tvReservation.setText("预约");
                tvReservation.setEnabled(true);
                tvReservation.setSelected(false);
            }
        }

        // Status "1" with codes 40 to 43 gives the red-date disabled style. Status "1" with any
        // other code leaves the button as set above.
        String status = item.getStatus();
        if ("1".equals(status)) {
            //状态代码 40 [取消] 41 [延期] 42 [推迟] 43 [中断]
            String statusCode = item.getStatusCode();
            if ("40".equals(statusCode)) {
                tvDate.setTextColor(0xFFF26161);
                tvDate.setText("取消");
                tvReservation.setText("预约");
                tvReservation.setTextColor(0xFFFFFFFF);
                // The white text and the e_zb background are undone on the next bind by the
                // restore step above.
                tvReservation.setBackgroundResource(R.drawable.e_zb);
                tvReservation.setEnabled(false);
            } else if ("41".equals(statusCode)) {
                tvDate.setTextColor(0xFFF26161);
                tvDate.setText("延期");
                tvReservation.setText("预约");
                tvReservation.setTextColor(0xFFFFFFFF);
                tvReservation.setBackgroundResource(R.drawable.e_zb);
                tvReservation.setEnabled(false);
            } else if ("42".equals(statusCode)) {
                tvDate.setTextColor(0xFFF26161);
                tvDate.setText("推迟");
                tvReservation.setText("预约");
                tvReservation.setTextColor(0xFFFFFFFF);
                tvReservation.setBackgroundResource(R.drawable.e_zb);
                tvReservation.setEnabled(false);
            } else if ("43".equals(statusCode)) {
                tvDate.setTextColor(0xFFF26161);
                tvDate.setText("中断");
                tvReservation.setText("预约");
                tvReservation.setTextColor(0xFFFFFFFF);
                tvReservation.setBackgroundResource(R.drawable.e_zb);
                tvReservation.setEnabled(false);
            }

        }

        // Checked on its own after the status "1" block, so status "4" gives the cancelled style
        // whatever the status code is.
        if ("4".equals(status)) {  // 4：取消
            tvDate.setTextColor(0xFFF26161);
            tvDate.setText("取消");
            tvReservation.setText("预约");
            tvReservation.setTextColor(0xFFFFFFFF);
            tvReservation.setBackgroundResource(R.drawable.e_zb);
            tvReservation.setEnabled(false);
        }

        item.getSportId();
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), ivLogoA);
        // Both team names are passed to SubStringUtil.truncate with a limit of 7.
        tvNameA.setText(SubStringUtil.truncate(item.getHostTeamName(), 7));
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), ivLogoB);
        tvNameB.setText(SubStringUtil.truncate(item.getGuestTeamName(), 7));

        View itemView = helper.itemView;

        // The existing params object is changed in place and then set back at the end, so the new
        // margins are applied.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        //设置item 距离父布局的上下左右距离
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            // Comparing against the red status colour keeps a cancelled or postponed date red.
            // Under the default skin, any other date text becomes translucent white.
            if (tvDate.getCurrentTextColor() != 0xFFF26161) {
                tvDate.setTextColor(0xE6FFFFFF);
            }
            params.setMargins(DisplayUtil.dpToPxAlias(7), DisplayUtil.dpToPxAlias(7), DisplayUtil.dpToPxAlias(7), 0);
        } else {
            // With other skins only the first row gets a 6dp top gap. The last row and the middle
            // rows both get 0 top, with 7dp on each side.
            if (position == 0) {
                params.setMargins(DisplayUtil.dpToPxAlias(7), DisplayUtil.dpToPxAlias(6), DisplayUtil.dpToPxAlias(7), 0);
            } else if (position == getItemCount() - 1) {
                params.setMargins(DisplayUtil.dpToPxAlias(7), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(7), 0);
            } else {
                params.setMargins(DisplayUtil.dpToPxAlias(7), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(7), 0);
            }
        }

        itemView.setLayoutParams(params);
    }
}
