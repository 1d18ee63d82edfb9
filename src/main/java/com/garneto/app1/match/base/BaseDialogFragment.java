/*
 * Base for dialog fragments that inflate a subclass layout and then run a fixed setup sequence
 * from onViewCreated. The display options (background dim, width, height, full screen, bottom
 * gravity, cancelability) are only stored by their setters and applied later. Cancelability is
 * applied in initDialog during onViewCreated, and window size, gravity and dim in
 * onActivityCreated, so all of them must be set before the dialog is shown. contentView, assigned
 * in onCreateView, backs findView, and the host captured in onAttach backs getViewModel.
 */
package com.garneto.app1.match.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.CustomDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garneto.app1.common.utils.ClassUtil;

/**
 * Dialog基类
 *
 */
public abstract class BaseDialogFragment extends CustomDialogFragment implements View.OnClickListener {
    /**
     * Host captured in onAttach; it stays null when the host is not an AppCompatActivity.
     */
    private AppCompatActivity mActivity;
    /**
     * 是否显示背景，默认true
     */
    private boolean isShowBackground = true;
    /**
     * 是否宽度填充
     */
    private boolean isWidthScreen = true;
    /**
     * 是否高度填充
     */
    private boolean isHeightScreen = false;
    /**
     * 是否全屏
     */
    private boolean isFullScreen = false;
    /**
     * 是否底部
     */
    private boolean isBottom = false;
    /**
     * 是否设置点击外部和back键关闭，默认true
     */
    private boolean isCancelable = true;

    private OnBaseDialogDismissListener dismissListener;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * Root inflated in onCreateView; it is null before that, which makes findView return null.
     */
    private View contentView;

    /**
     * Applies the stored cancel flag to both outside touches and the dialog's cancelable state,
     * and gives the window a transparent background so only the layout's own background shows.
     */
    private void initDialog() {
        if (getDialog() == null) return;
        setStyle(STYLE_NO_TITLE, 0);

        getDialog().setCancelable(isCancelable);
        getDialog().setCanceledOnTouchOutside(isCancelable);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // When not cancelable, Back is consumed: returning true for KEYCODE_BACK stops the dialog
        // from handling it, while every other key returns false and is processed normally.
        if (!isCancelable) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    protected void bindVM() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initDialog and initData, so views looked up with findView in
        // initView are ready for the later steps; setListener comes last, after views and view
        // models exist.
        initVM();
        initView();
        initDialog();
        initData();
        observeEvent();
        bindVM();
        setListener();
    }

    protected void initVM() {

    }

    protected void observeEvent() {


    }

    /**
     * The generic return is unchecked, so if the view found is not the type the caller expects, a
     * ClassCastException is thrown at the call site.
     */
    protected <E extends View> E findView(@IdRes int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener, if any, is told after the framework has handled the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 宽度是否是全屏
     *
     * @param widthScreen true 全屏，默认true
     */
    public void setWidthScreen(boolean widthScreen) {
        isWidthScreen = widthScreen;
    }

    /**
     * 高度是否是全屏
     *
     * @param heightScreen true 全屏，默认false
     */
    public void setHeightScreen(boolean heightScreen) {
        isHeightScreen = heightScreen;
    }

    /**
     * 快捷设置高度和宽度全屏
     *
     * @param fullScreen true 全屏
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * 设置是否位于底部
     * window.setGravity(Gravity.BOTTOM)
     *
     * @param bottom bottom
     */
    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    /**
     * 设置点击外部和back键是否关闭，默认true
     *
     * @param cancelable false表示点击外部和back键不会关闭
     */
    @Override
    public void setCancelable(boolean cancelable) {
        // Overrides the framework method to only record the flag; it takes effect when initDialog
        // runs in onViewCreated, so a change made after the view is created is not applied.
        isCancelable = cancelable;
    }

    /**
     * 设置是否显示背景
     *
     * @param showBackground false不显示
     */
    public void showBackground(boolean showBackground) {
        this.isShowBackground = showBackground;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Example: the default flags give a MATCH_PARENT width and a WRAP_CONTENT height;
            // isFullScreen then forces both to MATCH_PARENT regardless of the other two flags.
            int widthLayout = isWidthScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            int heightLayout = isHeightScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            if (isFullScreen) {
                widthLayout = WindowManager.LayoutParams.MATCH_PARENT;
                heightLayout = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (isBottom) {
                window.setGravity(Gravity.BOTTOM);
            }

            // Hiding the background sets the window dim amount to 0, so the content behind the
            // dialog is not darkened.
            if (!isShowBackground) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0f;
                window.setAttributes(windowParams);
            }
            window.setLayout(widthLayout, heightLayout);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof  AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Nullable
    protected AppCompatActivity getHostActivity() {
        return mActivity;
    }

    /**
     * Builds the ViewModel scoped to this fragment with an application factory taken from the host
     * activity, so it requires the fragment to be attached to an AppCompatActivity.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> clz) {
        return new ViewModelProvider(
                this,
               new ViewModelProvider.AndroidViewModelFactory(getHostActivity().getApplication())
        ).get(clz);
    }

    @Override
    public void onClick(View v) {

    }

    public void showDialog(FragmentManager manager){
        try {
            // Exceptions thrown by show are caught and printed, so a failed show leaves the dialog
            // hidden without reaching the caller.
            show(manager, ClassUtil.getClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnDismissListener(OnBaseDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Returns false before the dialog has been created as well as after it is hidden.
     */
    public boolean isShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    public interface OnBaseDialogDismissListener {

        void onDismiss();

    }

}
