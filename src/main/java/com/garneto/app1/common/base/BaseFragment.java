/*
 * Base for app fragments. It inflates a layout and then runs a fixed setup chain in initViewData.
 * That chain runs straight from onViewCreated, or, when enableLazyData() returns true, the first
 * time setUserVisibleHint, onResume or onHiddenChanged finds the view created and onResume already
 * called. The flags for view creation, resume, visibility and lazy-load completion are shared by
 * the lifecycle callbacks and reset together in onDestroyView, so a recreated view goes through
 * setup again. A network receiver lives from onCreate to onDestroy, while the screen-status
 * receiver is registered at the end of setup and removed with the view. It also offers view
 * lookup, activity launching, ViewModel creation, toasts, a weakly held loading dialog and
 * placeholder-page helpers that do nothing until getPlaceholderView() is overridden.
 */
package com.garneto.app1.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.dialog.LoadingDialog;
import com.garneto.app1.common.receiver.NetWorkStateReceiver;
import com.garneto.app1.common.receiver.ScreenStatusController;
import com.garneto.app1.common.receiver.ScreenStatusListener;

import java.lang.ref.WeakReference;

/**
 * fragment 基类.
 * <p>
 * 使用ViewPager+Fragment时如需懒加载,可以在fragment重写
 * {@link #enableLazyData()}并且返回值为true
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, NetWorkStateReceiver.NetworkLisener, ScreenStatusListener {
    /**
     * Host context captured in onAttach, where mResources and mInflater are also derived from it,
     * so all three are null before attachment.
     */
    protected Context mContext;

    protected LayoutInflater mInflater;
    protected Resources mResources;

    /**
     * Set true in onCreateView and again by initViewData, and cleared in onDestroyView; subclasses
     * read it through isActive().
     */
    protected boolean active = false;//当前界面是否显示

    //懒加载状态
    private boolean isViewCreated = false;
    private boolean isCreatedView = false;
    /**
     * Becomes true only inside lazyLoad, so it stays false whenever lazy loading is off; once it
     * is true, every later onResume calls loadOnResume.
     */
    private boolean isLazyLoadFinish = false;

    /**
     * Updated from setUserVisibleHint and onHiddenChanged, and from isHidden() in onResume when no
     * pager hint has arrived.
     */
    private boolean mIsVisibleToUser = false;//当前fragment是否对用户可见

    /**
     * Root inflated from getLayoutId(); it stays null when that returns 0, which makes the
     * findView(int) and findViewById(int) overloads return null.
     */
    protected View mConvertView;
    //是否已执行onResume
    private boolean isCallResume = false;
    /**
     * Tells onResume whether a pager has supplied visibility through setUserVisibleHint; if not,
     * visibility is taken from isHidden().
     */
    private boolean isCallUserVisibleHint = false;

    /**
     * Created once in onCreate and registered on the context with this fragment as a listener; it
     * is unregistered in onDestroy.
     */
    private NetWorkStateReceiver netWorkStateReceiver;

    /**
     * Created by addScreenStatusReceiver at the end of initViewData and unregistered in
     * onDestroyView; it stays null if setup never got that far.
     */
    private ScreenStatusController mScreenStatusController;

    /**
     * These three are empty ScreenStatusListener callbacks for subclasses to override; they arrive
     * through the controller that addScreenStatusReceiver sets up.
     */
    @Override
    public void userPresent() {

    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    /**
     * 开启监听锁屏，解锁的广播
     */
    protected void addScreenStatusReceiver() {
        // A failure to create or register the controller is printed and swallowed, so setup
        // continues without screen events.
        try {
            mScreenStatusController = new ScreenStatusController(getContext());
            mScreenStatusController.setListener(this);
            mScreenStatusController.register();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手动设置View是否已创建
     */
    public void setViewCreated(boolean viewCreated) {
        // Changes whether lazyLoad may run; onViewCreated and onDestroyView overwrite the value
        // again.
        isViewCreated = viewCreated;
    }

    /**
     * 移除广播
     */
    private void removeScreenStatusReceiver() {
        // Null when setup never reached addScreenStatusReceiver; after unregistering, the
        // reference is kept until a later initViewData replaces it.
        if (mScreenStatusController != null) {
            mScreenStatusController.unregister();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Record the visibility and that a hint was received, then try the lazy load; before the
        // first onResume the attempt does nothing, because isCallResume is still false.
        this.mIsVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        lazyLoad();
    }

    /**
     * 启用懒加载时,在onViewCreated中回调
     */
    protected void onLazyLoadBefore() {
    }

    /**
     * 在initViewData中于initData之前回调
     */
    protected void onLazyLoadAfter() {
    }

    /**
     * 懒加载,需要同时满足
     * isViewCreated  onViewCreated之后
     * !isLazyLoadFinish  尚未执行过懒加载
     * isCallResume   onResume方法内部执行
     */
    private void lazyLoad() {
        if (enableLazyData()) {
            // Example: a ViewPager sets the hint before the view exists, so isViewCreated fails.
            // onViewCreated then sets that flag, and onResume sets isCallResume and calls here, so
            // initViewData runs once. Later calls are skipped until onDestroyView clears
            // isLazyLoadFinish.
            if (isViewCreated && !isLazyLoadFinish && isCallResume) {
                initViewData();
                // In a release build initViewData catches its own exceptions, so the flag is set
                // even after a failed setup; in debug builds the exception escapes before this
                // line.
                isLazyLoadFinish = true;
            }
        }

    }

    //=========================LifeCircle====================================================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached at attach time so that subclasses can use them from onCreate onward.
        mContext = context;
        mResources = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The null check keeps a single receiver instance; a failure while registering is
            // printed and ignored, which leaves the fragment without network callbacks.
            if (netWorkStateReceiver == null)
                netWorkStateReceiver = new NetWorkStateReceiver();
            netWorkStateReceiver.addListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(netWorkStateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // These flags are set before inflation; when getLayoutId() is 0, a bare View from
        // viewBindRootView is returned instead and mConvertView stays null.
        isCreatedView = true;
        active = true;
        if (getLayoutId() != 0) {
            mConvertView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches that would otherwise reach views lying underneath
            // it, such as another fragment's page.
            if (disableDispatchEvent()) {
                mConvertView.setClickable(true);//注意配合ViewPager的使用
            }
        } else {
            return viewBindRootView();
        }
        return mConvertView;
    }

    /**
     * getLayoutId()方法返回0时,需要去构建一个虚拟RootView,调用{@link #getView()}时给其他fragment使用
     */
    public View viewBindRootView() {
        // Built with the host activity as its context, so the fragment must be attached.
        return new View(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mark the view as ready before choosing a path; in lazy mode only the onLazyLoadBefore
        // hook runs here, and initViewData waits for lazyLoad.
        isViewCreated = true;
        // 不使用懒加载时直接加载数据
        if (!enableLazyData()) {
            initViewData();
        } else {
            onLazyLoadBefore();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Re-applies the clickable root after the view state is restored; the layout-less case,
        // where mConvertView is null, is skipped.
        if (mConvertView != null) {
            if (disableDispatchEvent())
                mConvertView.setClickable(true);//注意配合ViewPager的使用
        }
    }

    /**
     * 界面可见时调用 onResume.
     */
    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        Logan.d("当前页面--->  " + this.getClass().getSimpleName());
        // Must be set before lazyLoad below, which requires it.
        isCallResume = true;

        //Fragment Add,不调用setVisibleHint,此时需要显示Fragment，调用show不会调用onResume和onPause
        if (!isCallUserVisibleHint) {
            // No pager hint was received, so the fragment was added directly and its visibility
            // follows its hidden state.
            mIsVisibleToUser = !isHidden();
        }
        //懒加载完成后每次onResume回调loadOnResume
        if (isLazyLoadFinish) {
            // Checked before lazyLoad, so the resume that performs the first lazy load does not
            // also call loadOnResume; only later resumes do.
            loadOnResume();
        }
        //初始化View数据
        lazyLoad();
    }

    /**
     * 在onResume回调里开始加载数据
     */
    protected void loadOnResume() {
    }

    /**
     * 界面View销毁时 onDestroyView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Every flag is reset so that a new view, such as a page recreated by a pager, repeats
            // the full lazy-load sequence. The screen receiver and the loading dialog belong to
            // this view and go with it.
            active = false;
            isViewCreated = false;
            isCreatedView = false;
            isLazyLoadFinish = false;
            mIsVisibleToUser = false;
            isCallUserVisibleHint = false;
            isCallResume = false;
            removeScreenStatusReceiver();
            hideDialogLoading();
            // Dropping the reference makes the next showDialogLoading build a fresh dialog.
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 界面销毁时 onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Matches the registration in onCreate; if that registration had failed,
            // unregisterReceiver throws and the catch absorbs it.
            if (netWorkStateReceiver != null) {
                netWorkStateReceiver.removeListener(this);
                getContext().unregisterReceiver(netWorkStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment show/hide 时回调 onHiddenChanged
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show() and hide() on a fragment added without a pager arrive here; lazyLoad still needs
        // a prior onResume.
        mIsVisibleToUser = !hidden;
        lazyLoad();
    }


    //=========================LifeCircle====================================================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    /**
     * 是否运行lazy加载模式
     *
     * @return 默认为false,直接走initViewData()
     */
    public boolean enableLazyData() {
        // Subclasses return true to defer initViewData until the conditions in lazyLoad hold.
        return false;
    }

    /**
     * 真正加载数据逻辑,不启用{@link #enableLazyData()}时
     * 在onViewCreated(View view,Bundle savedInstanceState)中直接运行
     */
    public void initViewData() {
        // The order matters. Intent data and ViewModels come before the views, listeners and
        // observers are attached before initData starts loading, and the screen receiver is
        // registered last.
        try {
            active = true;
            getIntentData();
            initVM();
            initView();
            bindEvent();
            observeEvent();
            onLazyLoadAfter();
            initData();
            addScreenStatusReceiver();
        } catch (Exception e) {
            //用于打印traceLog
            Logan.e(e.toString());
            //Debug直接给开发者报错
            if (!DebugUtils.isRelease()) {
                // In debug builds the exception is rethrown so it fails visibly; in release it is
                // only logged, and the remaining setup steps are skipped.
                throw e;
            }
        }

    }

    //=========================abstract============================================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    protected abstract int getLayoutId();

    /**
     * ViewModel初始化
     */
    protected void initVM() {
    }

    /**
     * 获取启用Activity传递过来的Bundle数据
     */
    protected void getIntentData() {
    }

    protected abstract void initView();

    protected abstract void bindEvent();

    /**
     * 事件观察
     */
    protected void observeEvent() {
    }

    /**
     * @see #enableLazyData()
     */
    protected abstract void initData();
    //=========================abstract============================================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    //=========================base info============================================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ↑

    protected boolean isActive() {
        return active;
    }

    protected boolean isLazyLoadFinish() {
        return isLazyLoadFinish;
    }

    /**
     * 是否进行事件分发,默认true.为了防止点击穿透
     */
    protected boolean disableDispatchEvent() {
        // Returning true makes onCreateView and onViewStateRestored set the root clickable;
        // override it to return false so touches pass through the root.
        return true;
    }

    @Override
    public void onNetworkChanger(boolean isConnected) {
    }


    //=========================base info============================================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    //=========================base functions============================================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public void onClick(View v) {
        // Clicks registered through setOnClickListener land here and are forwarded to
        // processClick.
        processClick(v);
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    protected void processClick(View v) {
    }

    /**
     * 查找View
     *
     * @param id   控件的id
     */
    protected <E extends View> E findView(@NonNull View view, @IdRes int id) {
        // E is inferred from the assignment, so a wrong target type fails with a
        // ClassCastException where the result is assigned.
        return view.findViewById(id);
    }

    protected <E extends View> E findView(@IdRes int id) {
        // Null before onCreateView and whenever getLayoutId() returned 0.
        if (mConvertView == null) return null;
        return mConvertView.findViewById(id);
    }

    /**
     * 直接返回控件实例
     *
     * @param id
     * @param <E>
     * @return
     */
    protected <E extends View> E findViewById(@NonNull View view, @IdRes int id) {
        return view.findViewById(id);
    }

    protected <E extends View> E findViewById(@IdRes int id) {
        // Behaves the same as findView(int), including the null result when there is no root.
        if (mConvertView == null) return null;
        return mConvertView.findViewById(id);
    }

    /**
     * 为View设置点击事件
     */
    protected <E extends View> void setOnClickListener(@NonNull E view) {
        // Sends this view's clicks to onClick and from there to processClick.
        view.setOnClickListener(this);
    }

    /**
     * Activity之间的跳转
     */
    public void startActivity(Class<?> cls) {
        // A null bundle adds no extras.
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // Explicit intent built from the host activity; the launch goes through the fragment, so
        // the host must be attached.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // Launching through the fragment delivers the result with requestCode to this fragment's
        // onActivityResult.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 获取Application Context
     */
    public Context getApplication() {
        // Returns AppContext's context rather than the host activity.
        return AppContext.getContext();
    }

    /**
     * 通过AndroidViewModelFactory创建ViewModel
     *
     * @param cls
     * @param <T>
     * @return
     */
    protected <T extends ViewModel> T getViewModel(Class<T> cls) {
        // The fragment is the ViewModelStoreOwner, so repeated calls with the same class return
        // one instance for this fragment, separate from the activity's instance; building the
        // factory needs getActivity() to be non-null.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(cls);
    }


    /**
     * 获取状态栏高度
     *
     * @return int 状态栏高度
     */
    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    //=========================base functions============================================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<


    //=========================Toast跟Loading提示框========================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void showToast(String message) {
        // Always uses the short duration.
        showToastMsgShort(message);
    }

    public void showToastMsgShort(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToastMsgLong(String msg) {
        ToastUtils.showLong(msg);
    }

    //利用LoadingDialog 显示加载框
    private WeakReference<LoadingDialog> loadingDialog;

    /**
     * 显示加载框
     */
    protected void showDialogLoading(String carText, @DrawableRes int iconResId) {
        try {
            // Reuse the dialog if it is still reachable; otherwise create one with
            // showBackground(false) and remember it.
            LoadingDialog dialog = loadingDialog == null ? null : loadingDialog.get();
            if (dialog == null) {
                dialog = new LoadingDialog();
                dialog.showBackground(false);
                loadingDialog = new WeakReference<>(dialog);
            }
            // Text and icon are updated on every call, and the dialog is shown through the child
            // fragment manager so it is tied to this fragment; any failure is only logged.
            dialog.setContentText(carText).setIconResId(iconResId).showDialog(getChildFragmentManager());
        } catch (Throwable throwable) {
            Logan.e(getClass().getName() + " showDialogLoading crash:" + throwable.getMessage());
        }
    }

    protected void showDialogLoading(String carText) {
        // Forwards an icon id of 0 when no icon is given.
        showDialogLoading(carText, 0);
    }

    protected void showDialogLoading() {
        showDialogLoading("", 0);
    }

    /**
     * 关闭加载框
     */
    protected void hideDialogLoading() {
        try {
            if (loadingDialog != null && loadingDialog.get() != null) {
                // dismissAllowingStateLoss lets this run after the state has been saved, for
                // example from onDestroyView.
                loadingDialog.get().dismissAllowingStateLoss();
            }
        } catch (Throwable throwable) {
            Logan.e(getClass().getName() + " hideDialogLoading crash:" + throwable.getMessage());
        }
    }


    //=========================Toast跟Loading提示框========================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    //===============占位View====================>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public PlaceholderView getPlaceholderView() {
        // Returning null turns every page helper below into a no-op; BaseRcvFragment overrides
        // this to return its placeholder.
        return null;
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().stopAndHide();
        }
    }

    /**
     * 显示错误
     */
    public void showPageError(String errorMsg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(errorMsg);
        }
    }

    /**
     * 显示为空
     */
    public void showPageEmpty(String emptyMsg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(emptyMsg);
        }
    }

    public void showPageEmpty() {
        // Uses a fixed default message.
        showPageEmpty("暂无数据");
    }

    /**
     * 隐藏占位View
     */
    public void hidePage() {
        if (getPlaceholderView() != null) {
            // Hides the placeholder directly instead of calling stopAndHide.
            getPlaceholderView().setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏view
     */
    public void setGone(View view) {
        // Null views are ignored here and in setVisible.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 显示view
     */
    public void setVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
    //===============占位View====================<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<


}
