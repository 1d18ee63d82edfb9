/*
 * Looks up one user's personal info and posts only its isProphecyAuthor value to materialUserData
 * as an Integer.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.http.PersonalHttpApi;

public class MaterialMatchSelectVM extends BaseViewModel {
    private PersonalHttpApi httpApi = new PersonalHttpApi();

    public MutableLiveData<LiveDataResult<Integer>> materialUserData = new MutableLiveData<>();

    public MaterialMatchSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Both a failure and a null body post -1 as data, not as an error, so every completed lookup
     * gives observers an int. The success path posts the server's isProphecyAuthor value
     * unchanged.
     */
    public void getMaterialState(String usId) {
        onScopeStart(httpApi.getPersonalInfo(usId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<Integer> dataResult = new LiveDataResult<>();
                dataResult.setData(-1);
                materialUserData.setValue(dataResult);


            }

            @Override
            public void onSuccess(PersonalInfo personalInfoBean) {
                if (personalInfoBean != null) {
                    LiveDataResult<Integer> dataResult = new LiveDataResult<>();
                    dataResult.setData(personalInfoBean.getIsProphecyAuthor());
                    materialUserData.setValue(dataResult);

                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }

}
