package com.garneto.app1.score.ui.detail.adapter.chat;

import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;

import java.util.List;

/**
 * The basketball half-time/full-time table: the same rows with the four combinations.
 */
public class AnaBBHalfFullAdapter extends AnaFBHalfFullAdapter {

    public AnaBBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootball) {
        super(data, isFootball);
    }
}
