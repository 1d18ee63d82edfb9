package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;

/**
 * View model of the odds company customisation screen.
 */
public class CustomizationVM extends BaseViewModel {

    public CustomizationVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Gives the placeholder view under the status bar the status bar's height.
     */
    public void getStatusBarHeight(View statusBarView, int statusHeight) {
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        if (params != null) {
            params.height = statusHeight;
            statusBarView.setLayoutParams(params);
        }
    }
}
