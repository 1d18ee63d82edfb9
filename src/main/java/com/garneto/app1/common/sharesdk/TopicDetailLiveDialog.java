/*
 * Shows a bottom sheet of share targets built from flags on a ShareSdkParamBean and acts on the
 * tapped item. The constructor copies the bean's flags and starts a short-link request; onCreate
 * styles the window and runs initViews, which builds the item list and wires the clicks. Taps on
 * the five social platforms go to a ShareProvider whose success callback reports the share count,
 * but they are held back while shortUrlReady is false. Other types copy the link, open the DouWord
 * or QR dialogs, call SystemShareManager, or go to the outside listener. shortUrlReady is shared
 * between the network callback and the click handler.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.garneto.app1.utils.CacheVideoHeightManager;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailLiveDialog extends Dialog {

    /**
     * Starts true, so a sheet whose bean lacks a content type or id can share at once. It is false
     * while a request runs, and stays false after a request fails or returns no link.
     */
    private boolean shortUrlReady=true;
    private TextView cancelView;
    private View lineView;
    private ShareProvider shareProvider;
    private TopicDetialShareAdapter adapter;
    private OnOtherItemClickLister itemClickListener;

    private boolean canReport;
    private boolean isSelf;
    private boolean canCopyLink;
    private boolean isSimpleShare;
    private ShareSdkParamBean shareParam;
    /**
     * Kept as an AppCompatActivity because the DouWord and QR dialogs are shown through its
     * support FragmentManager.
     */
    private AppCompatActivity activity;

    public TopicDetailLiveDialog(@NonNull AppCompatActivity context, ShareSdkParamBean shareSdkParamBean) {
        super(context, R.style.LiveGiftDialog);
        activity = context;
        this.shareParam = shareSdkParamBean;
        // The bean must be non-null here. These four flags are copied once, while shareParam stays
        // a live reference that later short-link results write into.
        this.canReport = shareSdkParamBean.isCanReport();
        this.isSelf = shareSdkParamBean.isSelf();
        this.canCopyLink = shareSdkParamBean.isCanCopyLink();
        this.isSimpleShare = shareSdkParamBean.isSimpleShare();
        // The anonymous subclass keeps ShareProvider's own success handling and then reports the
        // share; StatisticShareNumManager sends nothing for content type "0" or an empty type.
        shareProvider = new ShareProvider(activity){
            @Override
            public void shareSuccess() {
                // 上报分享数量
                super.shareSuccess();
                try{
                    if(shareParam !=null){
                        StatisticShareNumManager.getInstance().reportShare(shareParam.getContentType(),shareParam.getContentId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Started from the constructor, so the request can run while the dialog is still being
        // created and shown.
        requestShortUrl();
    }

    private void bindListeners() {
        // Needs adapter and cancelView, so it must run after initViews has created them.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(baseQuickAdapter, view, position);
        });

        cancelView.setOnClickListener(view -> {
            onCancelClick(view);
        });
    }


    private List<InfoShareBean> buildShareItems() {
        List<InfoShareBean> dataList = new ArrayList<>();
        // The simple sheet holds a single item: type 8 (SHARE_POSTER) when the content can be
        // reported and is not the user's own, otherwise type 7.
        if(isSimpleShare){
            if (canReport && !isSelf) {
                InfoShareBean infoShareBean = new InfoShareBean();
                infoShareBean.setType(8);
                infoShareBean.setName(BaseCommonConstant.SHARE_POSTER);
                infoShareBean.setIconRes(R.drawable.k_v5);
                dataList.add(infoShareBean);
            } else {
                InfoShareBean infoShareBean = new InfoShareBean();
                infoShareBean.setType(7);
                infoShareBean.setName(BaseCommonConstant.P2);
                infoShareBean.setIconRes(R.drawable.k_v3);
                dataList.add(infoShareBean);
            }
            return dataList;
        }

        //        微信
        InfoShareBean infoShareBean = new InfoShareBean();
        // Types 1 to 5 always appear in the full sheet and match the platform cases in
        // onItemClick.
        infoShareBean.setType(1);
        infoShareBean.setName(BaseCommonConstant.SHARE_WECHAT_FRIENDS);
        infoShareBean.setIconRes(R.drawable.e_ov);
        dataList.add(infoShareBean);

//        朋友圈
        InfoShareBean infoShareBean2 = new InfoShareBean();
        infoShareBean2.setType(2);
        infoShareBean2.setName(BaseCommonConstant.SHARE_WECHAT_MOMENTS);
        infoShareBean2.setIconRes(R.drawable.e_ob);
        dataList.add(infoShareBean2);

        //qq好友
        InfoShareBean infoShareBean3 = new InfoShareBean();
        infoShareBean3.setType(3);
        infoShareBean3.setName("QQ好友");
        infoShareBean3.setIconRes(R.drawable.e_oa);
        dataList.add(infoShareBean3);

        //qq空间
        InfoShareBean infoShareBean4 = new InfoShareBean();
        infoShareBean4.setType(4);
        infoShareBean4.setName("QQ空间");
        infoShareBean4.setIconRes(R.drawable.e_o5);
        dataList.add(infoShareBean4);
//            隐藏分隔线
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        //微博好友
        InfoShareBean infoShareBean5 = new InfoShareBean();
        infoShareBean5.setType(5);
        infoShareBean5.setName(BaseCommonConstant.SHARE_WEIBO);
        infoShareBean5.setIconRes(R.drawable.e_o8);
        dataList.add(infoShareBean5);
        //以下各项按开关控制
        if (canCopyLink) {
            InfoShareBean infoShareBean6 = new InfoShareBean();
            infoShareBean6.setType(9);
            infoShareBean6.setName(BaseCommonConstant.R2);
            infoShareBean6.setIconRes(R.drawable.e_os);
            dataList.add(infoShareBean6);
        }
        if (shareParam != null && shareParam.isShowDouWord()) {
            InfoShareBean infoShareBean7 = new InfoShareBean();
            infoShareBean7.setType(11);
            infoShareBean7.setName(BaseCommonConstant.SHARE_PASSWORD);
            infoShareBean7.setIconRes(R.drawable.e_4h);
            dataList.add(infoShareBean7);
        }
        if (shareParam != null && shareParam.isShowQrCode()) {
            InfoShareBean infoShareBean7 = new InfoShareBean();
            infoShareBean7.setType(12);
            infoShareBean7.setName(BaseCommonConstant.SHARE_QR_CODE);
            infoShareBean7.setIconRes(R.drawable.e_bf);
            dataList.add(infoShareBean7);
        }
        if (canReport && !isSelf) {
            InfoShareBean infoShareBean7 = new InfoShareBean();
            infoShareBean7.setType(8);
            infoShareBean7.setName(BaseCommonConstant.SHARE_POSTER);
            infoShareBean7.setIconRes(R.drawable.k_v5);
            dataList.add(infoShareBean7);
        } else {
            InfoShareBean infoShareBean7 = new InfoShareBean();
            infoShareBean7.setType(7);
            infoShareBean7.setName(BaseCommonConstant.O2);
            infoShareBean7.setIconRes(R.drawable.k_v3);
            dataList.add(infoShareBean7);
        }
        // Example: own content with copy link, DouWord and QR off gives types 1, 2, 3, 4, 5, 7 and
        // 10. The five-column grid lays these seven items out as a row of five and a row of two.
        if (isSelf) {
            InfoShareBean infoShareBean7 = new InfoShareBean();
            infoShareBean7.setType(10);
            infoShareBean7.setName(BaseCommonConstant.SHARE_SAVE_IMAGE);
            infoShareBean7.setIconRes(R.drawable.k_v5);
            dataList.add(infoShareBean7);
        }
        return dataList;
    }


    private void requestShortUrl() {
        if (shareParam != null) {
            String shareParamBid = shareParam.getContentType();
            String shareParamId = shareParam.getContentId();
            // Without both ids no request is made, and shortUrlReady keeps its current value.
            if (TextUtils.isEmpty(shareParamBid) || TextUtils.isEmpty(shareParamId)) {
                return;
            }
            // Cleared before the async call so that platform taps wait for the new link.
            shortUrlReady = false;
            ShareUrlProvider shareUrlProvider = new ShareUrlProvider();
            shareUrlProvider.getShareUrl(shareParamBid, shareParamId, new OnUICallback<ShareUrlData>() {
                @Override
                public void onUISuccess(ShareUrlData data) {
                    // Stays false unless a non-empty short link comes back.
                    shortUrlReady = false;
                    if (data != null) {
                        String shortUrl = data.getShortUrl();
                        if (!TextUtils.isEmpty(shortUrl)) {
                            // Writing the link into the bean lets copy link (type 9) and the
                            // platform shares pick it up.
                            shareParam.setShortUrl(shortUrl);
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
    }



    private void initViews() {
        lineView = findViewById(R.id.line);
        RecyclerView recyclerView = findViewById(R.id.rv_share_item_info);
        cancelView = findViewById(R.id.tv_cancel_info_share);
        //  使用RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<InfoShareBean> dataList = buildShareItems();
        adapter = new TopicDetialShareAdapter(dataList);
        recyclerView.setAdapter(adapter);
        bindListeners();

        View transpanent_bg = findViewById(R.id.view_bg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The tappable transparent area starts 2 pixels above the cached video height, measured
        // from the top of its parent.
        layoutParams.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2, 0, 0);
        transpanent_bg.setLayoutParams(layoutParams);
        transpanent_bg.setOnClickListener(view -> {
            onBackgroundClick(view);
        });
        // A tap on the background or on rl_content dismisses the sheet, as does the cancel view.
        findViewById(R.id.rl_content).setOnClickListener(view -> {
            onContentClick(view);
        });

    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only taps on an item's root view act; taps on the item's other child views are ignored.
        if (view.getId() == R.id.ll_share_root_view) {
            Object item = baseQuickAdapter.getItem(position);
            if (item instanceof InfoShareBean) {
                // The sheet closes before any action, including when a platform share is then
                // refused.
                dismiss();
                int shareType = ((InfoShareBean) item).getType();
//                短链接未获取到时不分享，重新请求
                if (!shortUrlReady && (shareType == 1 || shareType == 2 || shareType == 3 || shareType == 4 || shareType == 5)) {
                    ToastUtils.showToast("网络异常，请稍后再试");
                    requestShortUrl();
                    return;
                }
                switch (shareType) {
                    case 1:
                        //微信好友
                        shareProvider.shareWechat(shareParam);
                        break;
                    case 2:
                        //朋友圈
                        shareProvider.shareWechatMoments(shareParam);
                        break;
                    case 3:
                        //qq好友
                        shareProvider.shareQq(shareParam);
                        break;
                    case 4:
                        //qq空间
                        shareProvider.shareQzone(shareParam);
                        break;
                    case 5:
                        //微博
                        shareProvider.shareWeibo(shareParam);
                        break;
                    // Types 6, 7, 8 and 10 are left to the caller; with no listener set, such a
                    // tap only closes the sheet.
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(shareType);
                        }
                    }
                    break;
                    case 9:
                        //复制链接
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", shareParam.getShortUrl());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showToast(BaseCommonConstant.MSG_COPIED);
                        break;
                    case 11:
                        //抖口令
                        showDouWordDialog(activity);
                        break;
                    case 12:
                        //二维码
                        showQrCodeDialog(activity);
                        break;
                    case 13:
                        // 自带系统分享
                        SystemShareManager.getInstance().share(activity, shareParam);
                        break;
                }
            }
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onContentClick(View view) {
        dismiss();
    }


    private void showDouWordDialog(AppCompatActivity activity) {
        if (shareParam == null) {
            return;
        }
        // Returns early when shareParam is null; the dialog is shown through the activity's
        // support FragmentManager.
        DouWordDialog mDouWordDialog = new DouWordDialog().setContentStr(shareParam.getDouWord());
        mDouWordDialog.showDialog(activity.getSupportFragmentManager());
    }


    private void showQrCodeDialog(AppCompatActivity activity) {
        if (shareParam == null) {
            return;
        }
        QrCodeDialog mQrCodeDialog = new QrCodeDialog().setShareUrl(shareParam.getQrCodeUrl());
        mQrCodeDialog.showDialog(activity.getSupportFragmentManager());
    }


    @Override
    public void dismiss() {
        // Any exception from Dialog.dismiss is printed and swallowed, so onItemClick and the click
        // handlers can dismiss without guarding.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(OnOtherItemClickLister itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_b);
        // An exception in the window setup or in initViews is only printed; the dialog still
        // shows, possibly without its list or click handlers.
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setWindowAnimations(R.style.dialog_bottom);
            }
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子项被点击的事件，参数为子项类型
     */
    public interface OnOtherItemClickLister {
        /**
         * Receives item type 6, 7, 8 or 10 from onItemClick after the sheet has been dismissed.
         */
        void onClick(int index);
    }


}
