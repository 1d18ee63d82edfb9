package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.garneto.app1.baselib.api.data.IntegralBasketballUseData;

import java.util.List;

/**
 * The basketball standings of the standings screen: group titles, column heads and team rows, as
 * the data library shows them.
 */
public class BasketRankingAdapter extends IntegralBasketAdapter {

    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data, context);
    }
}
