/*
 * A small popup menu with three entries. Each entry navigates to an ARouter path and then
 * dismisses the popup. The content view is inflated and its click handlers are bound in the
 * constructor. The popup window is created on the first show, bound to that first anchor, and
 * reused afterwards. When the window is dismissed, the anchor is rotated from 45 back to 0 degrees
 * if rotateArrow is set.
 */
package com.garneto.app1.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.bfpop.BFPopupWindow;

public class InfoPublishPopView implements View.OnClickListener{
    private final View contentView;
    private Activity activity;
    private String content;
    private BFPopupWindow popupWindow;
    private boolean rotateArrow;

    public InfoPublishPopView(Activity activity, String content) {
        this.activity = activity;
        this.content = content;
        // A null content is replaced with an empty string, so the field is never null.
        if (this.content == null) {
            this.content = "";
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout is inflated without a parent; the popup window sizes it.
        contentView = inflater.inflate(R.layout.h_o, null);
        contentView.findViewById(R.id.rl_publish_article).setOnClickListener(v -> openPublishArticle(v));
        contentView.findViewById(R.id.rl_publish_av).setOnClickListener(v -> openPublishVideo(v));
        contentView.findViewById(R.id.rl_publish_no_check).setOnClickListener(v -> openInfoAudit(v));
    }

    @Override
    public void onClick(View v) {
    }
    private void dismissPopup() {
        // popupWindow stays null until show has been called once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void openPublishArticle(View view) {
        ARouter.getInstance().build("/INFORMATION/PublishArticleActivity").navigation();
        dismissPopup();
    }
    private void openPublishVideo(View view) {
        ARouter.getInstance().build("/INFORMATION/PublishVideoActivity").navigation();
        dismissPopup();
    }
    private void openInfoAudit(View view) {
        ARouter.getInstance().build("/INFORMATION/InfoAuditActivity").navigation();
        dismissPopup();
    }
    private void onDismissed(View anchorView) {
        if (rotateArrow) {
            rotateView(anchorView, 45f, 0f);
        }
    }
    public void rotateView(View view, float rotationA, float rotationB) {
        // The pivot is the view's measured center; on a view not yet measured, the pivot becomes
        // 0,0. setFillAfter keeps the final angle after the 300 ms animation.
        try {
            Animation anim = new RotateAnimation(rotationA, rotationB
                , view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
            anim.setDuration(300);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public View show(final View anchorView) {
        // On later calls the anchor passed in is ignored, because content, anchor and dismiss
        // listener are bound only when the window is created.
        if (popupWindow == null) {
            // A fixed size of 136 by 152 dp, converted to pixels.
            popupWindow = new BFPopupWindow(activity,
                    DensityUtil.dp2px(136),
                    DensityUtil.dp2px(152)
            );
            popupWindow.setContentAndAnchor(contentView, anchorView);
            popupWindow.setOnDismissListener(() -> onDismissed(anchorView));
        }
        popupWindow.showPopup();
        // The content view is returned so callers can reach its children.
        return contentView;
    }

}
