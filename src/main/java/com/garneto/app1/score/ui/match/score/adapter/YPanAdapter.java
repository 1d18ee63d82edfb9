/*
 * Each row is inflated once and reused through convertView. getView reads the MatchIndex at the
 * position, picks the row background and fills two three-cell MultTextViews. The opening cells are
 * plain text. Each live cell is a StyleString coloured by comparing it with its opening
 * counterpart through getColor, or through getRateColor for the line when indexType is 1.
 * indexType, kept from the constructor, switches both the header label and the format of the line.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

/**
 * Odds table of the handicap kinds (handicap, total, corners): per company the opening line and
 * the live line, each as host value, line and away value. The live cells are coloured against the
 * opening ones; rows, pinning and flashing work as in ZhShLeftAdapter.
 */
public class YPanAdapter extends ZhShLeftAdapter {

    private final Context context;
    private final int indexType;

    public YPanAdapter(Context context, int matchType, int indexType) {
        super(context, matchType, indexType);
        this.context = context;
        this.indexType = indexType;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_fz, container, false);
        }
        // With indexType 1 the headers read "初盘口" and "即盘口"; other kinds read "初盘" and "即盘".
        String line = indexType == 1 ? "盘口" : "盘";
        MultTextView multTextView = convertView.findViewById(R.id.mtv_text);
        multTextView.setTexts(new String[]{"公司", "主", "初" + line, "客", "主", "即" + line, "客"});
        return convertView;
    }

    /**
     * The handicap line is shown in words (YPanTransformation) for the handicap kind, as a number
     * for the others.
     */
    private String line(MatchIndex data, boolean opening) {
        if (indexType == 1) {
            return opening ? data.getOvalue0Slash() : data.getOvalueSlash();
        }
        return opening ? data.getOvalue0Num() : data.getOvalueNum();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_3n, container, false);
        }
        MatchIndex data = getData().get(position);
        // Max, min and average rows are summary rows: they get their own background and hide
        // iv_back. Other rows alternate between two shades by position parity.
        boolean summary = data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId();
        if (summary) {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
        } else if (position % 2 != 0) {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(data.getBookName());
        convertView.findViewById(R.id.iv_back).setVisibility(summary ? View.INVISIBLE : View.VISIBLE);
        // iv_radio is hidden on every row.
        convertView.findViewById(R.id.iv_radio).setVisibility(View.GONE);

        MultTextView opening = convertView.findViewById(R.id.mult_tv_01);
        opening.setTexts(new String[]{data.getValue0ForType1(), line(data, true), data.getValue0ForType2()});
        // For indexType 1 the cell shows the slash text but is coloured by comparing the numeric
        // opening and live lines with getRateColor; the other kinds compare the same numbers with
        // getColor.
        int lineColor = indexType == 1 ? getRateColor(data.getOvalue0Num(), data.getOvalueNum())
                : getColor(data.getOvalue0Num(), data.getOvalueNum());
        MultTextView live = convertView.findViewById(R.id.mult_tv_02);
        // Host and away values are each coloured against their own opening value.
        live.setTexts(new StyleString(data.getValueForType1(), getColor(data.getValue0ForType1(), data.getValueForType1())),
                new StyleString(line(data, false), lineColor),
                new StyleString(data.getValueForType2(), getColor(data.getValue0ForType2(), data.getValueForType2())));
        return convertView;
    }
}
