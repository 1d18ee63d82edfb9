/*
 * Renders a player list that mixes three row kinds, chosen by PlayerStat.getItemType(). Type 1 is
 * a coach row with name and portrait. Type 2 is a section header with a position title and four
 * fixed column titles. Type 3 is a player row with avatar, name, shirt number, position and stats.
 * Each type is tied to its own layout in the constructor, and convert switches on the same
 * numbers, so both must agree.
 */
package com.garneto.app1.information.ui.profile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.PlayerStat;

import java.util.List;

public class PlayerAdapter extends BaseMultiItemQuickAdapter<PlayerStat, BaseViewHolder> {
    /**
     * The list passed in becomes the adapter's data. addItemType maps each item-type value to the
     * layout inflated for rows of that type.
     */
    public PlayerAdapter(List<PlayerStat> data) {
        super(data);
        addItemType(1, R.layout.k_zv);
        addItemType(2, R.layout.k_z0);
        addItemType(3, R.layout.k_z5);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item, int pos) {
        // An item type other than 1, 2 or 3 falls through the switch and leaves the row untouched.
        switch (item.getItemType()) {
            case 1:
                TextView tvCoachName = (TextView) helper.getView(R.id.tvCoachName);
                ImageView ivPortrait = (ImageView) helper.getView(R.id.ivCoachPortrait);
                tvCoachName.setText(item.getName());
                ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getPicUrl(), ivPortrait);
                break;
            case 2:
                MultTextView mtTitle = (MultTextView) helper.getView(R.id.mtTitle);

                TextView tvPoSection = (TextView) helper.getView(R.id.tvPoSection);

                // posSection values 1 to 5 each select one title string. Any other value sets no
                // text, so the header keeps whatever a recycled view showed before.
                switch (item.getPosSection()) {
                    case 1:
                        tvPoSection.setText(AppUtils.getString2(R.string.r_m));
                        break;
                    case 2:
                        tvPoSection.setText(AppUtils.getString2(R.string.r_e));

                        break;
                    case 3:
                        tvPoSection.setText(AppUtils.getString2(R.string.r_n));
                        break;
                    case 4:
                        tvPoSection.setText(AppUtils.getString2(R.string.r_z));
                        break;
                    case 5:
                        tvPoSection.setText(AppUtils.getString2(R.string.r_1));
                        break;
                }

                // The header's four column titles are the same on every section header. Only the
                // position title above them varies.
                mtTitle.setTexts(AppUtils.getString2(R.string.r_x), AppUtils.getString2(R.string.r_2)
                        , AppUtils.getString2(R.string.r_t), AppUtils.getString2(R.string.r_q));
                break;
            case 3:
                LinearLayout llRoot = (LinearLayout) helper.getView(R.id.ll_content_root);
                ImageView ivPlayer = (ImageView) helper.getView(R.id.ivPlayerAvatar);
                TextView tvPlayerName = (TextView) helper.getView(R.id.tvPlayerName);
                TextView player_number = (TextView) helper.getView(R.id.tvShirtNum);
                TextView tvPlayerPos = (TextView) helper.getView(R.id.tvPlayerPos);
                View vDot = helper.getView(R.id.vDot);
                // contentPos picks the row background. A value of 1 uses k_14, 2 uses k_1o, and
                // any other value, including 0, uses k_1f.
                if (1 == item.getContentPos()) {
                    llRoot.setBackgroundResource(R.drawable.k_14);

                } else {
                    if (2 == item.getContentPos()) {
                        llRoot.setBackgroundResource(R.drawable.k_1o);
                    } else {
                        llRoot.setBackgroundResource(R.drawable.k_1f);
                    }
                }

                ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getPicUrl(), ivPlayer);
                tvPlayerName.setText(item.getName());
                player_number.setText(item.getShirtNumber());
                tvPlayerPos.setText(item.getPosition());
                // The dot next to the position shows only when a position text exists. Null and ""
                // both count as empty for TextUtils.isEmpty, so both hide it.
                if (TextUtils.isEmpty(item.getPosition())) {
                    vDot.setVisibility(View.GONE);
                } else {
                    vDot.setVisibility(View.VISIBLE);
                }

                String inNum = item.getPlayerIn();

                String goals = item.getGoal();

                String assist = item.getAssist();

                MultTextView mtPlayerData = (MultTextView) helper.getView(R.id.mtPlayerInfo);

                // The fourth stat column is always "-". The first three come straight from the
                // bean's string getters.
                mtPlayerData.setTexts(inNum, goals, assist, "-");

                break;
        }
    }
}
