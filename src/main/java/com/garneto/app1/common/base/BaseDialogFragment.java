/*
 * Provides a base dialog fragment whose content comes from the superclass or, failing that, from
 * getLayoutId, shown in a title-less, transparent, cancelable window. After the view exists,
 * onViewCreated runs initView, initData, setListener and observeVM in that order. The layout flags
 * from setBottom, setFullScreen and showBackground are read in onActivityCreated and onStart, so
 * they must be set before the dialog is shown. The host AppCompatActivity is captured in onAttach,
 * and dismissal is forwarded to an optional listener.
 */
package com.garneto.app1.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garneto.app1.common.utils.ClassUtil;

public abstract class BaseDialogFragment extends CustomDialogFragment implements View.OnClickListener{

    /**
     * True from onViewCreated until onDestroyView, so subclasses can skip view work once the view
     * is gone.
     */
    private boolean isViewCreated = false;
    private AppCompatActivity mActivity;
    private View contentView;
    private OnBaseDialogDismissListener dismissListener;
    private boolean isShowBackground = true; // 是否显示背景
    private boolean isWidthScreen = false; // 宽是否全屏展示，默认是包裹内容的
    private boolean isBottom = false; // 是否底部展示


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 子类在继承的时候，可以不用定义布局文件
        initDialog();
        // getLayoutId is inflated only when the superclass returns no view, without attaching it
        // to the container.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    /**
     * Called from onCreateView, before the content is put into the dialog, which
     * requestWindowFeature needs. It returns early when the fragment has no dialog.
     */
    protected void initDialog() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true); // 点击外部消失
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 背景透明
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Views are looked up before data and listeners are attached, and observers come last.
        initView();
        initData();
        setListener();
        observeVM();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // A dimAmount of 0 removes the dark layer behind the dialog; it is applied in onStart,
        // when the window exists.
        if (!isShowBackground) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        // Both layout flags are read once per view creation, so changing them while the dialog is
        // showing takes effect only the next time it is shown.
        if (isWidthScreen && null != getDialog().getWindow()) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (isBottom && null != getDialog().getWindow()) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null for hosts that are not AppCompatActivity, which is why
        // getHostActivity is nullable.
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Nullable
    protected AppCompatActivity getHostActivity() {
        return mActivity;
    }

    protected boolean isViewCreated() {
        return isViewCreated;
    }

    protected View getContentView() {
        return contentView;
    }

    protected <E extends View> E findView(@IdRes int on) {
        // Returns null before onCreateView has produced the content view.
        if (contentView == null) {
            return null;
        }
        return (E) contentView.findViewById(on);
    }

    public void setOnDismissListener(OnBaseDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    public boolean isShowing() {
        // Returns false when there is no dialog, for example before the fragment has created one.
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract int getLayoutId();

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    /**
     * 设置是否宽度全屏显示
     *
     * @param widthScreen
     */
    public void setFullScreen(boolean widthScreen) {
        this.isWidthScreen = widthScreen;
    }

    /**
     * 是否显示背景颜色,默认显示
     *
     * @param showBackground true 显示， false 不显示
     */
    public void showBackground(boolean showBackground) {
        this.isShowBackground = showBackground;
    }

    public void showDialog(FragmentManager manager) {
        try {
            // An exception from show, such as an IllegalStateException after the host saved its
            // state, is only printed, and the dialog does not appear.
            this.show(manager, ClassUtil.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface OnBaseDialogDismissListener {
        void onDismiss();
    }

    protected void observeVM(){
    }

    @Override
    public void onClick(View v) {
        // 建议在子类实现该方法
    }
}
