package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.api.data.BasketballPromotionEntity;
import com.garneto.app1.baselib.api.data.FootballPromotionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The playoff bracket of a basketball season. Its entries carry the same fields as the football
 * ones (round, line, parent, teams, scores), so each is read into a football entry by those names
 * and the football bracket draws them.
 */
public class PromotionChartBasketballView extends FrameLayout {

    private final PromotionChartFootballView chart;

    public PromotionChartBasketballView(Context context) {
        this(context, null);
    }

    public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        chart = new PromotionChartFootballView(context);
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustom(int width, int height) {
        chart.setCustom(width, height);
    }

    public void setList(List<BasketballPromotionEntity> list, int maxRoundOrder) {
        Gson gson = new Gson();
        List<FootballPromotionEntity> entries = list == null ? null
                : gson.fromJson(gson.toJson(list), new TypeToken<List<FootballPromotionEntity>>() { }.getType());
        chart.setList(entries, maxRoundOrder);
    }
}
