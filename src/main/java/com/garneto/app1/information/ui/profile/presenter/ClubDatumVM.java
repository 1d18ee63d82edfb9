/*
 * Holds clubDatum, a LiveDataWrap of ClubDatumBean that observers of this view model watch, beside
 * a no-argument loadClubDatum entry point.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.ClubDatumBean;

public class ClubDatumVM extends BaseViewModel {

    public LiveDataWrap<ClubDatumBean> clubDatum = new LiveDataWrap<>();

    public ClubDatumVM(@NonNull Application application) {
        super(application);
    }


    public void loadClubDatum() {

    }
}
