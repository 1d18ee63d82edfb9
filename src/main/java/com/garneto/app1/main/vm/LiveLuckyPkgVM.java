/*
 * Holds a LiveHttpApi instance and the Application passed to BaseViewModel; it defines no requests
 * or LiveData of its own.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;

public class LiveLuckyPkgVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);
    }

}
