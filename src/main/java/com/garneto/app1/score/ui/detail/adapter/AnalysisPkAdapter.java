/*
 * Renders a table of past matches from an AnalysisHistory. The header shows the current team's
 * logo and name plus a row of column titles. Each body row shows one MatchTeamInfo: date, league,
 * both team names, score, score difference and rate. updateData replaces both the header source
 * and the row list, then redraws. Score strings are parsed as rows bind, and bad values fall back
 * to plain text or a dash instead of breaking the row.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnalysisPkAdapter extends BaseTableAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns 0 before any updateData; after that it is whatever list the
     * AnalysisHistory returns from getMatches.
     */
    private List<MatchTeamInfo> list = new ArrayList<>();
    /**
     * Source of the header logo and name; it stays null until updateData runs, and getHeadView
     * reads it without a check.
     */
    private AnalysisHistory pk;

    public AnalysisPkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is, and every field is overwritten below, so no stale values
        // survive.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_4y, parent, false);
        }
        MatchTeamInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(millisToDate(info.getMatchTime()));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getLeagueName());
        ((TextView) convertView.findViewById(R.id.tv_team_name_right)).setText(getColor(info.getHostTeamScore(), info.getGuestTeamScore(), info.getHostTeamName()));
        ((TextView) convertView.findViewById(R.id.tv_team_name_left)).setText(info.getGuestTeamName());
        ((TextView) convertView.findViewById(R.id.tv_score_01)).setText(info.getGuestTeamScore() + "-" + info.getHostTeamScore());
        ((TextView) convertView.findViewById(R.id.tv_score_02)).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_score_distance)).setText(rate(info.getHostTeamScore(), info.getGuestTeamScore()));
        ((TextView) convertView.findViewById(R.id.tv_pk)).setText(info.getRate());
        return convertView;
    }

    /**
     * Tints the third argument with color_ffda5f54 when the first parsed integer is larger and
     * color_fff16a854 when it is smaller. It returns the text untinted on a tie or when either
     * string fails to parse; null or "" throw and fall through.
     */
    private SpannableString getColor(String asiaRate, String dxRate, String rate) {

        try {
            int asia = Integer.valueOf(asiaRate);
            int dx = Integer.valueOf(dxRate);
            if (asia > dx) {
                return TextTinter.createColoredTextFromResource(context,rate,R.color.color_ffda5f54);
            } else if (asia < dx) {
                return TextTinter.createColoredTextFromResource(context,rate,R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString(rate);
    }

    /**
     * Returns the first integer minus the second as text, or "-" when either one is not an
     * integer.
     */
    private String rate(String asiaRate, String dxRate) {

        try {
            return String.valueOf(Integer.valueOf(asiaRate) - Integer.valueOf(dxRate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }
    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_qi, parent, false);
        }
        // Reads pk directly, so updateData must have been called before the table asks for its
        // header.
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context,pk.getCurrTeamLogo(),(ImageView) convertView.findViewById(R.id.iv_team_name));
        ((TextView) convertView.findViewById(R.id.tv_team_name)).setText(pk.getCurrTeamName());

        MultTextView mult_tv_01 = convertView.findViewById(R.id.mult_tv_01);
        // The first title is left-aligned in a fixed 65dp column and the last is right-aligned in
        // 35dp. The four between keep the default style.
        mult_tv_01.setTexts(new StyleString(AppUtils.getString2(R.string.v_s)).setAlign(Paint.Align.LEFT).setWidth(DensityUtil.dp2px(65.0F)),
                new StyleString(AppUtils.getString2(R.string.v_b)),
                new StyleString(AppUtils.getString2(R.string.v_d)),
                new StyleString(AppUtils.getString2(R.string.v_a)),
                new StyleString(AppUtils.getString2(R.string.v_8)),
                new StyleString(StringChartEncrypt.p_kou).setAlign(Paint.Align.RIGHT).setWidth(DensityUtil.dp2px(35.0F)));
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Always inflates a fresh view; convertView is not reused here.
        return LayoutInflater.from(context).inflate(R.layout.k_21, parent,false);
    }

    /**
     * Treats the string as epoch milliseconds and formats it as two-digit year/month/day in the
     * default time zone. A new formatter is built on each call, and any parse failure returns an
     * empty string.
     */
    protected String millisToDate(String millis) {
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * A null argument becomes an empty AnalysisHistory, so pk is non-null from then on.
     */
    public void updateData(AnalysisHistory data) {
        if (data == null) {
            data = new AnalysisHistory();
        }
        pk = data;
        list = data.getMatches();
        notifyDataSetChanged();
    }
}
