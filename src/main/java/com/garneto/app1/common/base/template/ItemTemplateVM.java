/*
 * Loads one Bean through a request that the subclass supplies and publishes the outcome on a
 * LiveData wrapper that the template activity observes. loadData wraps a success in DataResultExt
 * and sets it, or passes the error code and message on. The Disposable from getItemData is handed
 * to onScopeStart.
 */
package com.garneto.app1.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.DataResultExt;
import com.garneto.app1.common.livedata.LiveDataWrap;

import io.reactivex.disposables.Disposable;

public abstract class ItemTemplateVM<Bean extends TemplateBean> extends BaseViewModel {

    private LiveDataWrap<DataResultExt<Bean>> dataItem = new LiveDataWrap<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<DataResultExt<Bean>> getDataItem() {
        return dataItem;
    }


    public void loadData() {
        onScopeStart(getItemData(new ApiCallback<Bean>() {
            @Override
            public void onSuccess(Bean response) {
                DataResultExt<Bean> data = new DataResultExt<>(response);
                dataItem.setData(data);
            }

            @Override
            public void onFailed(int code, String error) {
                dataItem.setError(code, error);
            }
        }));
    }

    public abstract Disposable getItemData(ApiCallback<Bean> callback);
}
