/*
 * Shows a list of announcements one at a time in a dialog that cannot be cancelled, and reports
 * which ones were shown. setListener makes the bottom button call setData, then clicks it once so
 * the first announcement appears straight away. Each later click shows the head of the list and
 * removes it. Once the list is empty, the next click dismisses the dialog and hands the collected
 * ids to the OnReadFinishListener.
 */
package com.garneto.app1.main.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.garneto.app1.baselib.data.live.data.entity.Notification;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @title: 公告
 */
public class NotificationDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvButton;

    /**
     * setData removes each item after showing it, so the list given to the constructor shrinks as
     * announcements are read. It is null when the no-argument constructor is used.
     */
    private List<Notification> notifications;

    private List<String> readIds = new ArrayList<>();
    private OnReadFinishListener listener;

    public NotificationDialog(List<Notification> notifications) {
        this.notifications = notifications;
    }

    public NotificationDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_b;
    }

    @Override
    protected void initDialog() {
        if (getDialog() == null) return;

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches are both disabled, so setData is the only way out, and setData
        // is what calls the listener.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void initView() {
        setFullScreen(true);

        tvTitle = (TextView) findView(R.id.tv_notif_title);
        tvContent = (TextView) findView(R.id.tv_content);
        tvButton = (TextView) findView(R.id.tv_bottom_btn);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        tvButton.setOnClickListener(v -> {
            setData();
        });

        // This click shows the first item. With a null or empty list it dismisses at once and
        // reports an empty id list.
        tvButton.performClick();
    }

    private void setData() {
        if (notifications == null || notifications.isEmpty()) {
            dismiss();
            if (listener != null) {
                listener.onReadFinished(readIds);
            }
            return;
        }

        // The label is chosen before the item is removed. With three items, the first two show the
        // next-item text and the third shows the final text, so the click after it closes the
        // dialog.
        tvButton.setText(notifications.size() > 1 ? "下一条" : "我知道了");

        Notification notification = notifications.get(0);
        tvTitle.setText(notification.getTitle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(notification.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(notification.getContent()));
        }

        // An id is recorded when its announcement is displayed, not when the user moves past it.
        readIds.add(String.valueOf(notification.getId()));
        notifications.remove(0);
    }

    /**
     * 消息已读完
     */
    public interface OnReadFinishListener {
        void onReadFinished(List<String> readIds);
    }

    public void setListener(OnReadFinishListener listener) {
        this.listener = listener;
    }
}
