/*
 * View model for the match home screen that adds nothing beyond BaseViewModel's construction.
 */
package com.garneto.app1.score.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;

public class MatchHomeVM extends BaseViewModel {
    public MatchHomeVM(@NonNull Application application) {
        super(application);
    }
}
