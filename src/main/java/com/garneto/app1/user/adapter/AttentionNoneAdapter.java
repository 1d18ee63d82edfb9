/*
 * Binds AttentionItemData rows with the name, a shortened fan count, the follow toggle and the
 * avatar. It adds one count line whose source depends on showType: the article count when showType
 * is 4, the post count otherwise. showType is plain state set by the host through setShowType and
 * read on each bind, so a change affects only rows bound afterwards. mathInteger shortens the raw
 * count strings into 万 and 亿 units.
 */
package com.garneto.app1.user.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.AttentionItemData;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 关注
 */
public class AttentionNoneAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    /**
     * Defaults to 0, so rows use the post count until the host sets 4.
     */
    private int showType;

    public AttentionNoneAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.k_hw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.flow_none_attention);
        // 设置名字
        helper.setText(R.id.tv_name, item.getNickname())
                // 设置粉丝数量
                .setText(R.id.tv_fans_number, AppUtils.getString2(R.string.k_ea) + com.garneto.app1.common.utils.NumberFormat.formatLongCount(StringParser.toLong(item.getFansCount())));

        // The follow view is registered above as a child-click target. Theme and selection are
        // reapplied on every bind because rows are recycled.
        FollowLayout flowLayout = helper.getView(R.id.flow_none_attention);
        flowLayout.setTextTheme(1); //背景色
        flowLayout.setSelected(item.isIsAttention()); //点击状态

        // The avatar is loaded at the dp_38 size for both width and height.
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), helper.getView(R.id.headerImage),
                (int) AppUtils.getDimension2(R.dimen.dp_38), (int) AppUtils.getDimension2(R.dimen.dp_38));

        if (showType == 4) {
            helper.setText(R.id.tv_type_post, AppUtils.getString2(R.string.k_e5) + mathInteger(item.getArticleCount()));
        } else {
            helper.setText(R.id.tv_type_post, AppUtils.getString2(R.string.k_eh) + mathInteger(item.getPostCount()));
        }
    }

    /**
     * 数量转换
     */
    private String mathInteger(String val) {
        // Null or empty input returns "0" without parsing.
        if (TextUtils.isEmpty(val)) return "0";
        try {
            // Non-numeric text throws here; the catch below logs it and returns the original
            // string unchanged.
            long value = Long.parseLong(val);
            NumberFormat dformat = new DecimalFormat("0.0");
            // Counts of at least 100,000,000 become one decimal plus 亿, and counts of at least
            // 10,000 become one decimal plus 万. For example, 15000 gives 1.5万, and 9999 is
            // returned as given.
            if (value >= 100000000) {
                double tempVal = value / 100000000.0;
                val = dformat.format(tempVal) + "亿";
            } else if (value >= 10000) {
                double tempVal = value / 10000.0;
                val = dformat.format(tempVal) + "万";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
