/*
 * Runs HTTP requests through BaseHttpApi, showing a loading dialog while each runs and delivering
 * the result to an optional Function1 callback and/or LiveDataWrap. The public overloads only fix
 * the GET/POST flag and which sinks are null, then call queryEntity for a single object or
 * queryEntityList for a list. Every subscription goes into one lazily created CompositeDisposable,
 * which the RxLife Scope hook onScopeStart also fills. That container is disposed in onCleared, so
 * requests still running when the ViewModel is cleared are cut off.
 */
package com.garneto.app1.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.Scope;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.dialog.LoadingNewDialog;
import com.garneto.app1.common.livedata.LiveDataWrap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import rxhttp.RxHttp;

/**
 * ViewModel 基类，基于 AndroidViewModel
 */

public class BaseViewModel extends AndroidViewModel implements Scope {
    /**
     * Each ViewModel builds its own api instance, and all requests here go through it.
     */
    protected BaseHttpApi baseHttpApi = new BaseHttpApi();
    /**
     * 界面的 LifecycleOwner
     */
    protected LifecycleOwner owner;


    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }

    //region start 封装请求成功失败 的 初步逻辑处理

    protected RxHttp getRxHttp(RxHttp rxHttp) {
        return baseHttpApi.getApi(rxHttp);
    }
    public <T> void getEntity(Map<String, Object> paramsMap, String url, LiveDataWrap liveData, Class<T> clazz){
        // GET whose result only reaches the LiveData, because both callbacks are passed as null.
        queryEntity(true,paramsMap, url,liveData,null,null,clazz);
    }
    public <T> void getEntity(Map<String, Object> paramsMap, String url, LiveDataWrap liveData,Function1 successCallback, Function1 errorCallback, Class<T> clazz){
        queryEntity(true,paramsMap, url,liveData,successCallback,errorCallback,clazz);
    }
    public <T> void getEntityList(Map<String, Object> paramsMap, String url, LiveDataWrap liveData, Class<T> clazz){
        queryEntityList(true,paramsMap, url,liveData,null,null,clazz);
    }

    public <T> void getEntityList(Map<String, Object> paramsMap, String url, Function1 successCallback, Function1 errorCallback, Class<T> clazz){
        queryEntityList(true,paramsMap, url,null,successCallback,errorCallback,clazz);
    }

    public <T> void getEntityList(Map<String, Object> paramsMap, String url, LiveDataWrap liveData,Function1 successCallback, Function1 errorCallback, Class<T> clazz){
        queryEntityList(true,paramsMap, url,liveData,successCallback,errorCallback,clazz);
    }

    public <T> void post(Map<String, Object> paramsMap, String url){
        // POST whose response is parsed as String and sent to no callback or LiveData, so on
        // success it only hides the dialog.
        queryEntity(false,paramsMap, url,null,null,null,String.class);
    }

    public <T> void postEntityList(Map<String, Object> paramsMap, String url, LiveDataWrap liveData, Function1 successCallback, Function1 errorCallback, Class<T> clazz){
        queryEntityList(false,paramsMap, url,liveData,successCallback,errorCallback,clazz);
    }

    //region start Entity 封装请求成功失败 的 初步逻辑处理
    private <T> void queryEntity(boolean isGet,Map<String, Object> paramsMap, String url, LiveDataWrap liveData,Function1 successCallback, Function1 errorCallback, Class<T> clazz){
        // Each request gets its own dialog, so two requests running at once show two dialogs and
        // each hides only its own.
        LoadingNewDialog loadingDialog = new LoadingNewDialog();
        loadingDialog.showDialog();
        // The subscription is tracked so onCleared can dispose it, and on success the dialog is
        // hidden first, then the callback runs, then the LiveData is updated.
        addDisposable(baseHttpApi.queryEntity(isGet,paramsMap, url, clazz).subscribe((new Consumer<T>() {
            public final void accept(T it) {
                loadingDialog.hide();
                if (successCallback != null) {
                    successCallback.invoke(it);
                }
                if (liveData != null) {
                    liveData.setData(it);
                }
            }
        }), (new ViewModelErrorHandlerC(loadingDialog, errorCallback, liveData))));
    }
    //endregion end Entity 封装请求成功失败 的 初步逻辑处理

    //region start EntityList 封装请求成功失败 的 初步逻辑处理
    private <T> void queryEntityList(boolean isGet, Map<String, Object> paramsMap, String url, LiveDataWrap liveData, Function1 successCallback, Function1 errorCallback,  Class<T> clazz){
        LoadingNewDialog loadingDialog = new LoadingNewDialog();
        loadingDialog.showDialog();
        // Same flow as queryEntity, but the response is a List of clazz and errors go to
        // ViewModelErrorHandlerA.
        addDisposable(baseHttpApi.queryEntityList(isGet,paramsMap, url, clazz).subscribe((new Consumer<List<T>>() {
            public final void accept(List<T> it) {
                loadingDialog.hide();
                if (successCallback != null) {
                    successCallback.invoke(it);
                }
                if (liveData != null) {
                    liveData.setData(it);
                }
            }
        }), (new ViewModelErrorHandlerA(loadingDialog, errorCallback, liveData))));
    }
    //endregion end EntityList 封装请求成功失败 的 初步逻辑处理

    //region start Entity error
    public static void handleEntityError(LoadingNewDialog loadingDialog, Function1 errorCallback, LiveDataWrap liveData, ErrorInfo errorInfo) {
        // Needs a non-null dialog and errorInfo, and while the callback gets the whole ErrorInfo,
        // the LiveData only gets its code and message.
        loadingDialog.hide();
        if (errorCallback != null) {
            errorCallback.invoke(errorInfo);
        }
        if (liveData != null) {
            liveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg())  ;
        }
    }
    //endregion end Entity error

    //region start EntityList error
    public static void handleListError(LoadingNewDialog loadingDialog, Function1 errorCallback, LiveDataWrap liveData, ErrorInfo errorInfo) {
        // Performs the same steps as handleEntityError.
        loadingDialog.hide();
        if (errorCallback != null) {
            errorCallback.invoke(errorInfo);
        }
        if (liveData != null) {
            liveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }
    //endregion end EntityList error


    //endregion end 封装请求成功失败 的 初步逻辑处理

    //region start RxLife Scope 接口实现
    /**
     * 存放订阅的容器
     */
    protected CompositeDisposable mDisposables;

    /**
     * 添加订阅到容器内
     */
    @Override
    public void onScopeStart(@NonNull Disposable d) {
        // Subscriptions started through the RxLife scope share the request container, so they are
        // also disposed in onCleared.
        addDisposable(d);
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * The owner is only stored here, and nothing in this class reads it except getOwner.
     */
    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onScopeEnd() {

    }
    private void addDisposable(@NonNull Disposable disposable) {
        // The container is created on the first subscription, so a ViewModel that never subscribes
        // never allocates one.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * 释放所有订阅，在 onCleared() 中调用
     */
    private void dispose() {
        // With no subscription ever added there is nothing to release, and once disposed, the
        // CompositeDisposable disposes anything added later right away.
        if (mDisposables == null) {
            return;
        }
        mDisposables.dispose();
    }
    //endregion end Scope 接口实现
}
