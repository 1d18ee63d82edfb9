/*
 * Renders a team detail list that mixes several row kinds in one adapter: stat rows, an honor
 * header with honor rows, and a transfer header with transfer-record rows. Each item's titleType
 * picks the branch in convert, and the constructor maps the same type numbers to layouts, so types
 * 0 and 2 share item_team_info and types 1 and 3 share item_team_info_title. The transfer header
 * stores its direction in transferType, and transfer-record rows read that field when they are
 * bound, so which team and date a record row shows follows the last header bound. Clicks on the
 * more link and on the in/out toggles are registered as child clicks for the host to handle.
 */
package com.garneto.app1.match.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;
import com.garneto.app1.skin.SkinUpdateManager;

import org.jetbrains.annotations.NotNull;

public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Holds the direction of the transfer list as set by the header row. A value of 0 makes record
     * rows show the source team and join time; any other value shows the destination team and
     * leave time.
     */
    private int transferType;   //转会类型

    public CompetetionTeamInfoAdapter() {
        super(null);
        // Only these three view IDs report child clicks, and all of them sit on the header layout;
        // the adapter itself does not react to them.
        addChildClickViewIds(R.id.tv_inspect_more, R.id.tv_transfer_in, R.id.tv_transfer_out);
        addItemType(0, R.layout.item_team_info);
        addItemType(2, R.layout.item_team_info);
        addItemType(1, R.layout.item_team_info_title);
        addItemType(3, R.layout.item_team_info_title);
        addItemType(4, R.layout.item_team_transfer_record);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, CompetetionTeamInfoBean item) {

        switch (item.titleType) {
            case 0:
                helper.setImageResource(R.id.iv_head_pic, item.leftDrawable);
                helper.setText(R.id.tv_left, item.leftText);
                helper.setText(R.id.tv_middle, "");
                helper.setText(R.id.tv_right_text, item.rightText);
                // Rows whose left text contains the highlight keyword get an accent text color and
                // a highlighted background. The color pair used depends on whether the default
                // skin is active.
                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                    helper.setTextColor(R.id.tv_right_text, Color.parseColor(item.leftText.contains(StringChartEncrypt.HIGHLIGHT_KEYWORD) ? "#67B6FF" : "#E5FFFFFF"));
                } else {
                    helper.setTextColor(R.id.tv_right_text, Color.parseColor(item.leftText.contains(StringChartEncrypt.HIGHLIGHT_KEYWORD) ? "#F58C44" : "#222222"));
                }
                helper.setBackgroundResource(R.id.view_bg, item.leftText.contains(StringChartEncrypt.HIGHLIGHT_KEYWORD) ? R.drawable.bg_item_highlight : R.drawable.bg_item_normal);
                break;
            case 1: //荣誉
                helper.setText(R.id.tv_title, "赛事荣誉");
                // setGone(id, true) hides the view. The honor header shows the more link and hides
                // the in/out filter, and the transfer header in case 3 does the opposite.
                helper.setGone(R.id.tv_inspect_more, false);
                helper.setGone(R.id.ll_filter, true);
                break;
            case 2: //荣誉子
                // strip letters and brackets so only the rank number remains
                String s = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
                // Uses the same ranking parse as the honor list: "5-8" gives 5 and normal styling,
                // "(2)" gives 2 and second-place styling, and an empty result leaves the rank
                // views untouched.
                if (!TextUtils.isEmpty(s)) {
                    int ranking = 0;
                    if (s.contains("-")) {
                        ranking = StringParser.toInt(s.split("-")[0]);
                    } else {
                        ranking = StringParser.toInt(s);
                    }
                    if (ranking < 4 && ranking != -1) {
                        helper.setText(R.id.tv_left, item.ranking);
                        switch (ranking) {
                            case 1:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_first);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_first);
                                break;
                            case 2:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_second);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_second);
                                break;
                            case 3:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_third);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_third);
                                break;
                        }
                    } else {
                        helper.setText(R.id.tv_left, item.ranking);
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_item_normal);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_normal);
                    }
                }

                helper.setText(R.id.tv_middle, item.middleText);
                // Honor rows show a shortened time from getHonorTime, always in a fixed grey.
                helper.setText(R.id.tv_right_text, getHonorTime(item.honorTime));
                helper.setTextColor(R.id.tv_right_text, Color.parseColor("#999999"));
                break;
            case 3: //转会记录title
                helper.setText(R.id.tv_title, "转会记录");

                helper.setGone(R.id.tv_inspect_more, true);
                helper.setGone(R.id.ll_filter, false);
                // Saved for the record rows bound after this header. Those rows carry no direction
                // of their own and use this value, which is 0 before any header has been bound.
                transferType = item.transfer;
                // Exactly one toggle is selected when transfer is 0 or 1; any other value leaves
                // both unselected.
                helper.getView(R.id.tv_transfer_in).setSelected(item.transfer == 0);
                helper.getView(R.id.tv_transfer_out).setSelected(item.transfer == 1);
                break;
            case 4: //转会子
                helper.setText(R.id.tv_name, item.leftText);
                helper.setText(R.id.tv_pos, item.postion);
                ImgLoadUtil.loadImageWithPlaceholderK68(getContext(), item.playerLogo, (ImageView) helper.getView(R.id.iv_head_pic));
                // The incoming list (0) shows where the player came from and when they joined; any
                // other value shows where they went and when they left.
                helper.setText(R.id.tv_right_text, transferType == 0 ? item.fromTeamName : item.toTeamName);
                helper.setText(R.id.tv_time, getRecordTime(transferType == 0 ? item.joinTime : item.leaveTime));
                break;
        }
    }

    /**
     * Drops the time part and the year, so a value shaped "YYYY-MM-DD hh:mm:ss" becomes "MM-DD",
     * because everything after the first hyphen of the date part is kept. Empty, null or the
     * literal text "null" gives an empty string. A value without a space is returned unchanged,
     * even if it contains hyphens.
     */
    private String getHonorTime(String honorTime) {
        if (TextUtils.isEmpty(honorTime) || honorTime.equalsIgnoreCase("null")) {
            return "";
        }
        if (honorTime.contains(" ")) {
            honorTime = honorTime.split(" ")[0];
            if (honorTime.contains("-")) {
                honorTime = honorTime.substring(honorTime.indexOf("-") + 1);
            }

        }
        return honorTime;
    }

    /**
     * Keeps only the text before the first space, so "YYYY-MM-DD hh:mm" becomes "YYYY-MM-DD";
     * empty, null or the literal "null" becomes empty.
     */
    private String getRecordTime(String time) {
        if (TextUtils.isEmpty(time) || time.equalsIgnoreCase("null")) {
            return "";
        }
        return time.contains(" ") ? time.split(" ")[0] : time;
    }
}
