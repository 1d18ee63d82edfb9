/*
 * Dialog that hosts an existing MaterialZoneFilterView. onCreate inflates a container layout,
 * docks the window to the bottom at full width, and moves the filter view into layout_container.
 * show() does nothing without a filter view; otherwise it shows the dialog, then calls the filter
 * view's own show().
 */
package com.garneto.app1.material.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garneto.app1.baselib.R;

public class MaterialFilterDialog extends Dialog {
    private MaterialZoneFilterView zoneFilterView;

    public MaterialFilterDialog(Activity context, MaterialZoneFilterView filterView){
        this(context, R.style.common_dialog);
        // Assigned after delegating to the two-argument constructor. A dialog built directly
        // through that constructor keeps this null, so show() does nothing.
        this.zoneFilterView = filterView;
    }

    public MaterialFilterDialog(Context context, int theme) {
        super(context, theme);
    }

    private void attachFilterView(){
        if(zoneFilterView == null){
            return;
        }
        // Resources here come from the baselib R, not the module's own R.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.layout_container);
        ViewParent parent = zoneFilterView.getParent();
        // An Android view can have only one parent, and addView throws if the child still has one,
        // so the filter view is detached from wherever it currently sits.
        if(parent != null && parent instanceof  ViewGroup){
            ((ViewGroup) parent).removeView(zoneFilterView);
        }
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // These are FrameLayout parameters: full width, wrapped height, with the view pinned to
        // the bottom of the container.
        layoutParams.gravity = Gravity.BOTTOM;
        viewGroup.addView(zoneFilterView, layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_0);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Cancelable, so the back key dismisses the dialog.
        setCancelable(true);
        // The filter view is attached only after setContentView, because the container is looked
        // up in the inflated layout.
        attachFilterView();
        initPlaceholder();
    }

    private void initPlaceholder(){
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        if(zoneFilterView == null){
            return;
        }
        // super.show() runs first so that, on first use, onCreate attaches the filter view before
        // the view's own show() is called.
        super.show();
        zoneFilterView.show();
    }
}
