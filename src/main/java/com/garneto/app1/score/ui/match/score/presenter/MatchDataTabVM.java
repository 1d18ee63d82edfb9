/*
 * Holds a MatchHttpApi instance and exposes no LiveData or request methods beyond the
 * BaseViewModel constructor.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.base.BaseViewModel;

/**
 * 描述:数据二级容器ViewModel层
 */
public class MatchDataTabVM extends BaseViewModel {

    private MatchHttpApi httpApi = new MatchHttpApi();

    public MatchDataTabVM(@NonNull Application application) {
        super(application);
    }
}
