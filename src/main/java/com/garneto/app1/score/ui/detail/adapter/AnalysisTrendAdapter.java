/*
 * Shows one trend card for a single team. The header holds the team name, logo, a tinted
 * description line and column titles. The one body row holds three lines of win, draw and loss
 * counts with derived win percentages for the asia and dx figure groups, split into all, host and
 * guest matches. Everything comes from one Trend set through updateData. Counts arrive as strings
 * and are summed and formatted locally, with "-" shown wherever they cannot be used.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class AnalysisTrendAdapter extends BaseTableAdapter {

    private Context context;

    /**
     * Null until updateData; getCount and getHeadView check for it, getView reads it directly.
     */
    private Trend trend;

    public AnalysisTrendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // One body row when a Trend is set, -1 otherwise.
        return trend == null ? -1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // There is only one item, so every position returns the same Trend.
        return trend;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_4m, parent, false);
        }

        // Each of the three lines has nine columns: a 25dp label, then win, draw, loss and win
        // rate for the asia figures, then the same four for dx. This matches the nine titles built
        // in getHeadView.
        MultTextView mult_tv_01 = convertView.findViewById(R.id.mult_tv_01);
        mult_tv_01.setTexts(new StyleString(AppUtils.getString2(R.string.v_v)).setWidth(DensityUtil.dp2px(25.0F)),
                new StyleString(trend.getAsiaAllWin()),
                new StyleString(trend.getAsiaAllDraw()),
                new StyleString(trend.getAsiaAllLost()),
                new StyleString(cal(trend.getAsiaAllWin(),trend.getAsiaAllDraw(),trend.getAsiaAllLost())),
                new StyleString(trend.getDxAllWin()),
                new StyleString(trend.getDxAllDraw()),
                new StyleString(trend.getDxAllLost()),
                new StyleString(cal(trend.getDxAllWin(),trend.getDxAllDraw(),trend.getDxAllLost())));

        // Same layout, filled with the host-match figures.
        MultTextView mult_tv_02 = convertView.findViewById(R.id.mult_tv_02);
        mult_tv_02.setTexts(new StyleString(AppUtils.getString2(R.string.v_5)).setWidth(DensityUtil.dp2px(25.0F)),
                new StyleString(trend.getAsiaHostWin()),
                new StyleString(trend.getAsiaHostDraw()),
                new StyleString(trend.getAsiaHostLost()),
                new StyleString(cal(trend.getAsiaHostWin(),trend.getAsiaHostDraw(),trend.getAsiaHostLost())),
                new StyleString(trend.getDxHostWin()),
                new StyleString(trend.getDxHostDraw()),
                new StyleString(trend.getDxHostLost()),
                new StyleString(cal(trend.getDxHostWin(),trend.getDxHostDraw(),trend.getDxHostLost())));

        // Same layout, filled with the guest-match figures.
        MultTextView mult_tv_03 = convertView.findViewById(R.id.mult_tv_03);
        mult_tv_03.setTexts(new StyleString(AppUtils.getString2(R.string.v_h)).setWidth(DensityUtil.dp2px(25.0F)),
                new StyleString(trend.getAsiaGuestWin()),
                new StyleString(trend.getAsiaGuestDraw()),
                new StyleString(trend.getAsiaGuestLost()),
                new StyleString(cal(trend.getAsiaGuestWin(),trend.getAsiaGuestDraw(),trend.getAsiaGuestLost())),
                new StyleString(trend.getDxGuestWin()),
                new StyleString(trend.getDxGuestDraw()),
                new StyleString(trend.getDxGuestLost()),
                new StyleString(cal(trend.getDxGuestWin(),trend.getDxGuestDraw(),trend.getDxGuestLost())));

        return convertView;
    }

    /**
     * Win share of all games, to one decimal: win 3, draw 1, lose 1 gives total 5 and 3 × 100 / 5
     * = 60.0, shown as "60.0%". A zero total or any count that is not an integer gives "-".
     * String.format uses the default locale, so the decimal separator follows the device.
     */
    private String cal(String win,String draw,String lose) {

        try{
            int total = Integer.valueOf(win) + Integer.valueOf(draw) + Integer.valueOf(lose);
            if (total == 0) return "-";
            return String.format("%.1f",Integer.valueOf(win) * 100f / total) + "%";
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Inflates a new view every time, ignoring convertView.
        return LayoutInflater.from(context).inflate(R.layout.k_21, parent,false);
    }


    @Override
    public boolean hasHeadView() {
        return true;
    }

    public void updateData(Trend data) {
        // Accepts null, which puts getCount back to -1.
        this.trend = data;
        notifyDataSetChanged();
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_fw, parent, false);
        }
        // Without a Trend the header is returned unchanged, so a recycled view keeps whatever it
        // showed before.
        if (trend != null) {
            ((TextView) convertView.findViewById(R.id.tv_team_name)).setText(trend.getCurrTeamName());
            ImgLoadUtil.loadImageWithMipmapPlaceholder(context,trend.getCurrTeamLogo(),(ImageView) convertView.findViewById(R.id.iv_team_name));
            ((TextView) convertView.findViewById(R.id.tv_detail)).setText(getColorText(trend.getAsiaDesc() + " " + trend.getDxDesc()));
            MultTextView mult_tv_01 = convertView.findViewById(R.id.mult_tv_01);
            // These titles share the v_t, v_q, v_6 and v_3 resources with getColorText, so the
            // same strings are what it tints in the description.
            mult_tv_01.setTexts(new StyleString(AppUtils.getString2(R.string.v_v)).setWidth(DensityUtil.dp2px(25.0F)),
                    new StyleString(AppUtils.getString2(R.string.v_t)),
                    new StyleString(AppUtils.getString2(R.string.v_f)),
                    new StyleString(AppUtils.getString2(R.string.v_q)),
                    new StyleString(StringChartEncrypt.ypl),
                    new StyleString(AppUtils.getString2(R.string.v_6)),
                    new StyleString(AppUtils.getString2(R.string.v_f)),
                    new StyleString(AppUtils.getString2(R.string.v_3)),
                    new StyleString(AppUtils.getString2(R.string.v_l)));
        }

        return convertView;
    }

    /**
     * Walks the content one char at a time. A char equal to v_q or v_3 gets color_fff16a854, one
     * equal to v_t or v_6 gets color_ffda5f54, and anything else is appended plain. A resource
     * only ever matches if it is exactly one character long. Null or empty content returns an
     * empty builder.
     */
    protected SpannableStringBuilder getColorText(String content) {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return ss;
        }
        char[] arr = content.toCharArray();
        for (char c: arr) {
            String word = String.valueOf(c);
            // The four string resources are looked up again for every character.
            if (word.equals(AppUtils.getString2(R.string.v_q)) || word.equals(AppUtils.getString2(R.string.v_3))) {
                ss.append(TextTinter.createColoredTextFromResource(context,word,R.color.color_fff16a854));
            }else if (word.equals(AppUtils.getString2(R.string.v_t)) || word.equals(AppUtils.getString2(R.string.v_6))) {
                ss.append(TextTinter.createColoredTextFromResource(context,word,R.color.color_ffda5f54));
            }else {
                ss.append(word);
            }
        }
        return ss;
    }
}
