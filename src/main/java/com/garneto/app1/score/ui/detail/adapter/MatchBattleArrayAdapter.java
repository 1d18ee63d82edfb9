/*
 * Binds one lineup row of a match to one of three layouts, chosen by the item's view type. Type 1
 * fills two portraits and two names. Type 3 fills a left and a right player with name, number,
 * position, dot and icon. Type 2 binds nothing from the item. The sportType given at construction
 * sets the sides for the whole adapter: when it is 2, guest data goes into the left or home-named
 * views and host data into the right or guest-named views, and any other value keeps host on the
 * left.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchBattleArrayItem;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

/**
 * 比赛详情赛前详情阵容适配器。
 */
public class MatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {

    /**
     * Context passed to ImgLoadUtil for every image this adapter loads.
     */
    private Context context;
    /**
     * Fixed per adapter; only the value 2 swaps host and guest between the two sides, in both
     * bound row types.
     */
    private int sportType;


    public MatchBattleArrayAdapter(Context con, List<MatchBattleArrayItem> data, int sportType) {
        super(data);
        context = con;
        this.sportType = sportType;
        // Maps each item view type to its row layout; the type reported by each item picks the
        // layout, and convert switches on the same three numbers.
        addItemType(1, R.layout.k_bx);
        addItemType(3, R.layout.k_b2);
        addItemType(2, R.layout.k_b1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBattleArrayItem item, int position) {
        switch (helper.getItemViewType()) {
            case 1:
                String hostName = item.getHostName();
                String guestName = item.getGuestName();
                String homePicUrl = item.getHostPicUrl();
                String guestPicUrl = item.getGuestPicUrl();
                ImageView ivHomeCoachPortrait = helper.getView(R.id.iv_home_coach_portrait);
                ImageView ivGuestCoachPortrait = helper.getView(R.id.iv_guest_coach_portrait);
                // With sportType 2 the views named home receive guest data and the views named
                // guest receive host data, e.g. the guest portrait URL goes to
                // iv_home_coach_portrait.
                if (sportType == 2) {
                    //客队头像
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, guestPicUrl, ivHomeCoachPortrait);
                    //主队头像
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, homePicUrl, ivGuestCoachPortrait);

                    // Names follow the same swap as the portraits, so each name stays beside its
                    // own picture.
                    helper.setText(R.id.tv_home_coach_name, guestName).setText(R.id.tv_home_guest_name, hostName);

                } else {
                    // 主队头像
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, homePicUrl, ivHomeCoachPortrait);
                    //客队头像
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, guestPicUrl, ivGuestCoachPortrait);
                    helper.setText(R.id.tv_home_coach_name, hostName).setText(R.id.tv_home_guest_name, guestName);

                }
                break;

            // Player pair row: both sides are read first, then sportType decides which side goes
            // on the left.
            case 3:
                String hostLogo = item.getHostPicUrl();
                String guestLogo = item.getGuestPicUrl();
                String hostName1 = item.getHostName();
                String guestName1 = item.getGuestName();
                String hostNum = item.getHostNum();
                String guestNum = item.getGuestNum();
                String hostPositionOften = item.getHostPositionOften();
                String guestPositionOften = item.getGuestPositionOften();
                ImageView mLeftIcon = helper.getView(R.id.iv_left_player_icon);
                ImageView mRightIcon = helper.getView(R.id.iv_right_player_icon);

                TextView mLeftName = helper.getView(R.id.tv_left_player_name);
                TextView mRightName = helper.getView(R.id.tv_right_player_name);

                TextView mLeftNum = helper.getView(R.id.tv_left_player_num);
                TextView mRightNum = helper.getView(R.id.tv_right_player_num);

                TextView mLeftPos = helper.getView(R.id.tv_left_player_pos);
                TextView mRightPos = helper.getView(R.id.tv_right_player_pos);

                View vLeftDot = helper.getView(R.id.v_dot_left);
                View vRightDot = helper.getView(R.id.v_dot_right);
                // Row views are recycled, so without this reset a dot or icon hidden for an
                // earlier item would stay hidden.
                vLeftDot.setVisibility(View.VISIBLE);
                vRightDot.setVisibility(View.VISIBLE);
                mLeftIcon.setVisibility(View.VISIBLE);
                mRightIcon.setVisibility(View.VISIBLE);
                //类型2时客队在左侧
                if (sportType == 2) {
                    // A dot is hidden when either the shirt number or the position is empty.
                    // Dots and icons are set back to visible above, before the sides are bound.
                    if (TextUtils.isEmpty(guestNum) || TextUtils.isEmpty(guestPositionOften)) {
                        vLeftDot.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(hostNum) || TextUtils.isEmpty(hostPositionOften)) {
                        vRightDot.setVisibility(View.GONE);
                    }
                    mLeftName.setText(guestName1);
                    mRightName.setText(hostName1);
                    mLeftNum.setText(guestNum);
                    mRightNum.setText(hostNum);

                    mLeftPos.setText(guestPositionOften);
                    mRightPos.setText(hostPositionOften);

                    // An empty name hides the icon with INVISIBLE rather than GONE, so the row
                    // keeps its layout space, and no logo is loaded for that side.
                    if (TextUtils.isEmpty(guestName1)) {
                        mLeftIcon.setVisibility(View.INVISIBLE);
                    } else {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(context, guestLogo, mLeftIcon);
                    }

                    if (TextUtils.isEmpty(hostName1)) {
                        mRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(context, hostLogo, mRightIcon);
                    }
                } else {
                    // Default order puts host on the left and guest on the right; the dot rule is
                    // the same as in the swapped branch, applied to the other side's data.
                    if (TextUtils.isEmpty(hostNum) || TextUtils.isEmpty(hostPositionOften)) {
                        vLeftDot.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(guestNum) || TextUtils.isEmpty(guestPositionOften)) {
                        vRightDot.setVisibility(View.GONE);
                    }
                    mLeftName.setText(hostName1);
                    mRightName.setText(guestName1);
                    mLeftNum.setText(hostNum);
                    mRightNum.setText(guestNum);

                    mLeftPos.setText(hostPositionOften);
                    mRightPos.setText(guestPositionOften);
                    if (TextUtils.isEmpty(hostName1)) {
                        mLeftIcon.setVisibility(View.INVISIBLE);
                    } else {


                        ImgLoadUtil.loadImageWithDefaultPlaceholder(context, hostLogo, mLeftIcon);
                    }

                    if (TextUtils.isEmpty(guestName1)) {
                        mRightIcon.setVisibility(View.INVISIBLE);
                    } else {


                        ImgLoadUtil.loadImageWithDefaultPlaceholder(context, guestLogo, mRightIcon);
                    }


                }
                break;

            // Type 2 rows show their layout as inflated, with no field of the item bound.
            case 2:

                break;
        }
    }
}
