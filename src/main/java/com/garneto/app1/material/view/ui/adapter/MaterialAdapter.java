/*
 * Binds MaterialData items into list rows: author avatar, name, streak and weekly record, title,
 * time, play type, the matches covered, a label, an anchor badge, the result or return rate, and
 * the price state. convert runs each bind, calling the setLayoutParams hook first and then the
 * protected helpers setReturn and setBuyStatus, which subclasses can override. Three settings
 * change every later bind: type picks the weekly response rate or the weekly win figure,
 * isShowUserInfo shows or hides the author block, and mCurAnchorId marks posts by one user.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.MaterialConfigUtil;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.view.widget.MaterialMatchView;
import com.garneto.app1.material.widget.MaterialLabelView;

import java.math.BigDecimal;
import java.util.LinkedList;

public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {

    public static final int TYPE_WT = 0;

    /**
     * Selects which weekly author figure setReturn shows when there is no result: TYPE_WT the win
     * figure, TYPE_RT_RATE the response rate.
     */
    public static final int TYPE_RT_RATE = 1;

    protected int type = TYPE_WT;

    private boolean isRegister;

    /**
     * When true, the author block and its divider are shown; its negation is also passed to
     * MaterialMatchView.
     */
    private boolean isShowUserInfo = true;

    /**
     * Avatar size in pixels, resolved once in the constructor and used for both width and height.
     */
    private int dp_42;

    /**
     * Left empty, no row gets the anchor badge.
     */
    private String mCurAnchorId = "";

    public MaterialAdapter() {
        super(R.layout.k_m5, new LinkedList<MaterialData>());
        dp_42 = (int) AppUtils.getDimension2(R.dimen.dp_42);
    }

    /**
     * Multiplies through BigDecimal built from each double's decimal text, so 0.29 × 100 gives
     * 29.0 instead of the 28.999999999999996 that plain double multiplication yields; this matters
     * because callers truncate the result to int.
     */
    public static double mul(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Shows at most one label, preferring the author's platform label over the level label, and
     * hides the view when neither creator returns one.
     */
    private void setLabel(BaseViewHolder helper, MaterialData item, int position) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform(item.getAuthorVo().getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level(item.getAuthorVo().getLevelLabel());

        MaterialLabelView labelView = helper.getView(R.id.layout_label);
        if (platformLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * A price of zero or less counts as free: the price icon is hidden and tv_price shows the m_b
     * string in place of the price text.
     */
    protected void setBuyStatus(BaseViewHolder helper, MaterialData item, int position) {
        long price = StringParser.parseLong(item.getPrice());
        StringParser.parseLong(item.getSoldCount());
        item.getViews();

        boolean isPriceNull = price <= 0;

        //购买人数
        helper.setText(R.id.tv_buy_num, "");
        //价格或者是免费
        helper.setVisible(R.id.iv_price, !isPriceNull);
        helper.setText(R.id.tv_price,
                isPriceNull ? AppUtils.getString2(R.string.m_b) : item.getPrice());

        ImageView iv_fan = helper.getView(R.id.iv_fan);
        ImageView iv_price = helper.getView(R.id.iv_price);

        String payType = item.getPayType();

        // The iv_fan icon appears only for a priced item with payType "3"; the price icon uses
        // e_y0 only for a priced item with payType "1", and e_3z otherwise.
        iv_fan.setVisibility((!isPriceNull) && "3".equals(payType) ? View.VISIBLE : View.GONE);
        iv_price.setImageDrawable(SkinCompatResources.getDrawable(mContext,
                isPriceNull ? R.drawable.e_3z : ("1".equals(payType) ? R.drawable.e_y0 : R.drawable.e_3z)));
    }

    /**
     * Compared in convert against each post author's user id to decide the anchor badge.
     */
    public void setCurAnchorId(String curAnchorId) {
        this.mCurAnchorId = curAnchorId;
    }

    protected void setReturn(BaseViewHolder helper, MaterialData item, int position) {

        String prophecyResult = item.getProphecyResult();
        //输赢状况
        boolean isShowMatchResult = !("0".equals(prophecyResult));
        helper.setVisible(R.id.layout_match_result, isShowMatchResult);
        //回报率
        helper.setVisible(R.id.layout_response_rate, !isShowMatchResult);
        if (isShowMatchResult) {
            ImageView iv_view = (ImageView) helper.itemView.findViewById(R.id.layout_match_result);
            // A non-positive icon id from MaterialConfigUtil hides the view instead of setting a
            // background.
            int icon = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
            if (icon > 0) {
                iv_view.setBackgroundResource(icon);
            } else {
                iv_view.setVisibility(View.GONE);
            }
        } else {
            //回报率
            if (type == TYPE_RT_RATE) {
                int rate = (int) mul(StringParser.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100);
                helper.setText(R.id.tv_response_rate, rate + "");
            } else {
                int rate = (int) mul(StringParser.parseDouble(item.getAuthorVo().getWeekWin()), 100);
                helper.setText(R.id.tv_response_rate,
                        rate + "");
            }
        }
    }

    public void setShowUserInfo(boolean showUserInfo) {
        isShowUserInfo = showUserInfo;
    }

    /**
     * Only stores the type; it applies to rows bound afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {
        // Subclass hook, run before anything else is bound; empty in this class.
        setLayoutParams(helper, item, position);
        // Author block and divider are visible when isShowUserInfo is true and gone otherwise.
        helper.setGone(R.id.layout_user_info, isShowUserInfo);
        helper.setGone(R.id.line1, isShowUserInfo);
        int continuousRed = StringParser.parseInt(item.getAuthorVo().getContinuousRed());
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getAuthorVo().getHeadUrl(),
                (ImageView) helper.getView(R.id.iv_avatar), dp_42, dp_42);
        helper.setText(R.id.tv_name, item.getAuthorVo().getNickname());
        // The streak text is shown only for a streak of one or more.
        helper.setGone(R.id.tv_red_continuous, continuousRed >= 1);
        helper.setText(R.id.tv_red_continuous, continuousRed +
                AppUtils.getString2(R.string.m_q));
        helper.setText(R.id.tv_win_num, StringParser.parseInt(item.getAuthorVo().getWeekNum())
                + AppUtils.getString2(R.string.m_d) +
                StringParser.parseInt(item.getAuthorVo().getWeekWinCount()));
        // 标题
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_match_time, TimeUtil.formatTime(item.getCreatedDate()));
        item.getMatchList().size();
        // A sportId of "2" maps the play type through the basketball table; every other sport uses
        // the general one.
        final String playType = item.getSportId().equals("2") ? MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType()) :
                MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        helper.setText(R.id.tv_play_type, playType);
        // 比赛
        MaterialMatchView matchView = helper.getView(R.id.layout_match);
        // An empty match list hides the view, but the data is still handed over.
        matchView.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        matchView.setMatchData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !isShowUserInfo);
        // 设置大神标签
        setLabel(helper, item, position);
        TextView tv_anchor = helper.getView(R.id.tv_main_achor_mamerial);
        // The anchor badge shows only when an anchor id is set and equals this post author's user
        // id.
        tv_anchor.setVisibility((!StringUtils.isEmpty(mCurAnchorId)
                && mCurAnchorId.equals(item.getAuthorVo().getUserId())) ? View.VISIBLE : View.GONE);

        setReturn(helper, item, position);

        setBuyStatus(helper, item, position);
        helper.addOnClickListener(R.id.view_user_info, R.id.layout_match);

        // The first row gets a 7dp top margin and all others 0, and this is set on every bind
        // because holders move between positions.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.getView(R.id.clMetRoot).getLayoutParams();
        params.topMargin = position == 0 ? DisplayUtil.dpToPx(7.0F) :0;
    }

    /**
     * Empty hook called at the start of each convert; subclasses override it to adjust the row
     * layout.
     */
    protected void setLayoutParams(BaseViewHolder holder, MaterialData item, int position) {

    }

}
