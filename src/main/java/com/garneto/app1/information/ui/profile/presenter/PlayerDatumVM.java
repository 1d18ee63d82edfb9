/*
 * Holds datumData, a LiveDataWrap of PlayerDatumBean for a player profile screen to observe, with
 * loadDatum taking no arguments and so reading no player id.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.PlayerDatumBean;

public class PlayerDatumVM extends BaseViewModel {

    public PlayerDatumVM(@NonNull Application application) {
        super(application);

    }

    public LiveDataWrap<PlayerDatumBean> datumData=new LiveDataWrap<>();


    public void loadDatum() {

    }
}
