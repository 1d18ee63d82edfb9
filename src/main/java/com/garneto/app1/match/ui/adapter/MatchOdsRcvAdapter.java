/*
 * Binds one row per odds provider: the provider name, then the home and away values, each in two
 * variants (the 0-suffixed getter and the plain getter). Each of the four values has an arrow
 * picked from the sign of its matching change field. A positive change shows drawable e_4o and a
 * negative one shows e_44. Zero makes the arrow invisible, which keeps its space in the row.
 */
package com.garneto.app1.match.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchOdsItem;

import org.jetbrains.annotations.NotNull;

public class MatchOdsRcvAdapter extends BaseQuickAdapter<MatchOdsItem, BaseViewHolder> {


    public MatchOdsRcvAdapter() {
        super(R.layout.w_t);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MatchOdsItem item, int position) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_item_name, item.getCompanyName());
        // String.valueOf turns each number into text as it is, with no formatting or rounding.
        helper.setText(R.id.tv_homeValue0, String.valueOf(item.getHomeValue0()));
        helper.setText(R.id.tv_homeValue, String.valueOf(item.getHomeValue()));
        helper.setText(R.id.tv_awayValue0, String.valueOf(item.getAwayValue0()));
        helper.setText(R.id.tv_awayValue, String.valueOf(item.getAwayValue()));

        ImageView imageView = helper.getView(R.id.iv_homeValue0);
        ImageView imageView2 = helper.getView(R.id.iv_homeValue);

        ImageView imageView3 = helper.getView(R.id.iv_awayValue0);
        ImageView imageView4 = helper.getView(R.id.iv_awayValue);

        // Visibility is set in every branch, so a recycled row never shows an arrow left over from
        // an earlier item.
        if (item.getHomeTeamAOdsUp0() > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.e_4o);
        } else if (item.getHomeTeamAOdsUp0() < 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.e_44);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        // The same sign rule applies to the plain home value.
        if (item.getHomeTeamAOdsUp() > 0) {
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.e_4o);
        } else if (item.getHomeTeamAOdsUp() < 0) {
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.e_44);
        } else {
            imageView2.setVisibility(View.INVISIBLE);
        }


        // The same sign rule applies to the 0-suffixed away value.
        if (item.getAwayTeamAOdsUp0() > 0) {
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageResource(R.drawable.e_4o);
        } else if (item.getAwayTeamAOdsUp0() < 0) {
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageResource(R.drawable.e_44);
        } else {
            imageView3.setVisibility(View.INVISIBLE);
        }


        // The same sign rule applies to the plain away value.
        if (item.getAwayTeamAOdsUp() > 0) {
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageResource(R.drawable.e_4o);
        } else if (item.getAwayTeamAOdsUp() < 0) {
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageResource(R.drawable.e_44);
        } else {
            imageView4.setVisibility(View.INVISIBLE);
        }


    }
}
