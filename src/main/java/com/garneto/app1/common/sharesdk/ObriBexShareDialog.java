/*
 * Shows a bottom-anchored dialog with a five-column grid of share items. Each tap goes to a
 * caller-supplied listener, to the clipboard or to the system share sheet. The item list is built
 * once in onCreate from the three flags passed to the constructor. A shortUrlReady flag gates item
 * types 1 to 5: while it is false, a tap shows a toast, asks ShareUrlProvider for the short link
 * again and leaves the dialog open. A successful request writes the link into the shared
 * ShareSdkParamBean, which the copy and system-share actions read later.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.sharesdk.system.SystemShareManager;
import com.garneto.app1.information.data.ShareUrlData;
import com.garneto.app1.information.provider.ShareUrlProvider;

import java.util.ArrayList;
import java.util.List;

public class ObriBexShareDialog extends Dialog {
    private TopicDetialShareAdapter adapter;
    private View lineView;
    private TextView cancelView;///取消

    private boolean useHuaweiItem;
    private boolean showMiniProgram;
    private boolean showFavorite;
    private Context context;
    private OnOtherItemClickLister itemClickListener;///点击事件
    private ShareSdkParamBean shareParam;
    private ShareProvider shareProvider;

    /**
     * Starts true, so the first tap is never blocked. It turns false only once requestShortUrl
     * actually sends a request, and back to true only when a non-empty short link arrives.
     */
    private boolean shortUrlReady = true;///短链接是否可用

    public ObriBexShareDialog(@NonNull Activity context, ShareSdkParamBean shareSdkParamBean, boolean useHuaweiItem
            , boolean showMiniProgram, boolean showFavorite) {///构造函数
        super(context, R.style.common_dialog);/// 设置自定义Dialog样式
        this.context = context;/// 上下文
        this.shareParam = shareSdkParamBean;///分享的bean
        this.useHuaweiItem = useHuaweiItem;///华为分享
        this.showMiniProgram = showMiniProgram;
        this.showFavorite = showFavorite;///显示收藏
        // The anonymous provider shows the base success toast first and then reports the share
        // with getShareId and getTitle. A reporting exception is printed and swallowed, so the
        // toast still appears.
        this.shareProvider = new ShareProvider(context) {
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                try {
                    if (shareParam != null) {
                        StatisticShareNumManager.getInstance().reportShare(shareParam.getShareId(), shareParam.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    private void bindListeners() {
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Also hides lineView, so initViews must find that view before calling this. Example:
     * showMiniProgram true and useHuaweiItem false give three items in order, types 6, 10 and 8.
     * The list always holds two or three entries.
     */
    private List<InfoShareBean> buildShareItems() {///分享Item填充集合
        List<InfoShareBean> shareData = new ArrayList<>();
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        InfoShareBean copy = new InfoShareBean();
        copy.setShareType(6);
        copy.setName(BaseCommonConstant.Q2);
        copy.setShowTag(showFavorite);///显示收藏
        copy.setTagText(BaseCommonConstant.TAG_COLLECT);
        copy.setIconRes(R.drawable.a_x);
        shareData.add(copy);

        if (showMiniProgram) {
            InfoShareBean wechatMinProgram = new InfoShareBean();
            wechatMinProgram.setShareType(10);
            wechatMinProgram.setName(BaseCommonConstant.SHARE_MINI_PROGRAM);
            wechatMinProgram.setIconRes(R.drawable.e_os);
            shareData.add(wechatMinProgram);
        }

        if (useHuaweiItem) {
            InfoShareBean huaweiZone = new InfoShareBean();///华为分享
            huaweiZone.setShareType(9);
            huaweiZone.setName(BaseCommonConstant.SHARE_POSTER);
            huaweiZone.setIconRes(R.drawable.k_v5);
            shareData.add(huaweiZone);

        } else {
            InfoShareBean qzone = new InfoShareBean();///qq分享
            qzone.setShareType(8);
            qzone.setName(BaseCommonConstant.O2);
            qzone.setIconRes(R.drawable.e_e6);
            shareData.add(qzone);
        }
        return shareData;
    }

    private void requestShortUrl() {///请求分享短链接
        if (shareParam == null) {
            return;
        }
        String shareId = shareParam.getShareId();
        String shareShortId = shareParam.getTitle();
        // getTitle returns the bean's subtitle field, so both shareId and that field must be
        // non-empty. Otherwise no request is made and shortUrlReady keeps its current value.
        if (TextUtils.isEmpty(shareId) || TextUtils.isEmpty(shareShortId)) {
            return;
        }
        shortUrlReady = false;
        ShareUrlProvider shareUrlProvider = new ShareUrlProvider();
        shareUrlProvider.getShareUrl(shareId, shareShortId, new OnUICallback<ShareUrlData>() {
            @Override
            public void onUISuccess(ShareUrlData data) {
                // Any response without a non-empty short link leaves the flag false, so the next
                // gated tap asks again.
                shortUrlReady = false;
                if (data != null) {
                    String shortUrl = data.getShortUrl();
                    if (!TextUtils.isEmpty(shortUrl)) {
                        shareParam.setShortUrl(shortUrl);///短路径地址
                        shortUrlReady = true;
                    }
                }
            }

            @Override
            public void onUIFailed(int code, String msg) {
                shortUrlReady = false;
            }
        });

    }

    private void initViews() {///初始化数据
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_share_item_info);
        lineView = findViewById(R.id.line);
        cancelView = (TextView) findViewById(R.id.tv_cancel_info_share);
        // lineView and cancelView are looked up before buildShareItems and bindListeners, which
        // both use them. bindListeners also needs adapter to exist, so it runs last.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<InfoShareBean> shareItemDataList = buildShareItems();
        adapter = new TopicDetialShareAdapter(shareItemDataList);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {///分享点击事件
        // Taps on any other child view skip the switch but still reach dismiss below.
        if (view.getId() == R.id.ll_share_root_view) {
            Object object = adapter.getItem(position);/// 获取
            if (object != null && object instanceof InfoShareBean) {///不为空且是InfoShareBean
                int shareType = ((InfoShareBean) object).getShareType();
                // Only this branch returns before dismiss, so a blocked tap keeps the dialog on
                // screen for a retry.
                if (!shortUrlReady && (shareType == 1
                        || shareType == 2
                        || shareType == 3
                        || shareType == 4
                        || shareType == 5
                )) {
                    ToastUtils.show(BaseCommonConstant.MSG_LINK_FAILED);///短链接未就绪 重新请求
                    requestShortUrl();
                    return;
                }
                switch (shareType) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // Types 6 to 9 are left to the caller. With no listener set, the tap just
                        // closes the dialog.
                        if (itemClickListener != null) {
                            this.itemClickListener.onClick(shareType, view);
                        }
                        break;
                    case 10:                                                   ///复制链接
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);/// 上下文=》剪切板
                        // Copies the bean's current short link, the value that requestShortUrl
                        // writes on success.
                        ClipData mClipData = ClipData.newPlainText("Label", shareParam.getShortUrl());/// 获取短网址地址
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.show(BaseCommonConstant.MSG_COPIED);
                        break;
                    case 11:
                        SystemShareManager.getInstance().share(context, shareParam);
                        break;
                    default:
                        break;
                }
            }
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    public void setItemClickListener(OnOtherItemClickLister itemClickListener) {///按钮的监听
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_y);
        // Window setup and initViews share one try block. An exception there is printed, and the
        // dialog still shows its layout, possibly without items or listeners.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();/// 窗口属性
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);//底部弹出动画
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the item's share type, 6 to 9 as sent by onItemClick, and the tapped view.
     */
    public interface OnOtherItemClickLister {
        void onClick(int type, View view);
    }

}
