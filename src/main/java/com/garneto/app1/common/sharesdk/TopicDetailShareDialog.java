/*
 * Shows a share sheet for a topic at the bottom of the screen, as a five-column grid of share
 * targets chosen from flags on a ShareSdkParamBean. Construction reads those flags. When the bean
 * has both an id and a title, it also starts fetching a short URL, and the shortUrlReady flag
 * blocks the five social-platform targets until a short URL has been stored in the bean. onCreate
 * lays out the window and calls initViews, which builds the item list, attaches the adapter and
 * wires every tap. Tapping an item dismisses the sheet, then routes by the item's integer type to
 * ShareProvider, the clipboard, a secondary dialog, system share, or the caller's
 * OnOtherItemClickLister.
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

public class TopicDetailShareDialog extends Dialog {
    private View lineView;
    private OnOtherItemClickLister otherItemClickListener;
    private TopicDetialShareAdapter shareAdapter;
    private TextView cancelView;
    /**
     * Starts true, so platform shares are allowed when no short-URL request is made (empty id or
     * title). requestShortUrl sets it false while a request is in flight, and only a non-empty
     * short URL sets it back to true.
     */
    private boolean shortUrlReady = true;

    private boolean showPosterShare;
    private boolean showSaveImage;
    private boolean showCopyLink;
    private AppCompatActivity activity;
    private ShareSdkParamBean shareParam;
    private ShareProvider shareProvider;
    /**
     * When true, buildShareItems returns only one or two entries and skips every platform target.
     */
    private boolean compactShareList;

    /**
     * The bean is dereferenced at once for its display flags, so it must not be null. The flags
     * are copied here only once, so later changes to the bean do not change which items appear.
     */
    public TopicDetailShareDialog(@NonNull AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean) {
        super(activity, R.style.LiveGiftDialog);
        this.activity = activity;
        this.shareParam = shareSdkParamBean;

        showPosterShare = shareParam.isShowPosterShare();
        showSaveImage = shareSdkParamBean.isShowSaveImage();
        showCopyLink = shareSdkParamBean.isShowCopyLink();
        compactShareList = shareSdkParamBean.isCompactShareList();

        // Wraps the share provider so that each share it reports as successful is also counted
        // against the bean's id and title. A failure while counting is printed and ignored, so it
        // cannot disrupt the share callback.
        shareProvider = new ShareProvider(activity) {
            @Override
            public void onShareSuccess() {
                super.onShareSuccess();
                try {
                    if (shareSdkParamBean != null) {
                        StatisticShareNumManager.getInstance().recordShare(shareSdkParamBean.getId(), shareSdkParamBean.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs at construction, before the dialog is shown, so the request overlaps with the time
        // until the user can tap a platform item.
        requestShortUrl();
    }

    private void bindListeners() {
        shareAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Returns the grid items in display order, and each item's type is the code onItemClick
     * switches on. In full mode the five platform types 1 to 5 always come first. Then come copy
     * link (9), the DouWord item (11) and QR code (12) when their flags are set, then either
     * poster (8) or more (7), and finally save image (10). For example, with copy link, DouWord,
     * QR code, poster and save image all enabled, the list is 1,2,3,4,5,9,11,12,7,10: ten items,
     * filling two rows of the grid.
     */
    private List<InfoShareBean> buildShareItems() {
        List<InfoShareBean> items = new ArrayList();

        // Compact mode yields either the poster item alone, or copy link (when enabled) followed
        // by more. The more item here uses title P2, not the O2 used in full mode.
        if (compactShareList) {
            if (showPosterShare && !showSaveImage) {
                InfoShareBean share = new InfoShareBean();
                share.setType(8);
                share.setTitle(BaseCommonConstant.SHARE_POSTER);
                share.setIconRes(R.drawable.ic_share_poster);
                items.add(share);
            } else {
                if (showCopyLink) {
                    InfoShareBean copyLinkShare = new InfoShareBean();
                    copyLinkShare.setType(9);
                    copyLinkShare.setTitle(BaseCommonConstant.R2);
                    copyLinkShare.setIconRes(R.drawable.ic_share_copy_link);
                    items.add(copyLinkShare);
                }
                InfoShareBean other = new InfoShareBean();
                other.setType(7);
                other.setTitle(BaseCommonConstant.P2);
                other.setIconRes(R.drawable.ic_share_more);
                items.add(other);
            }
            return items;
        }

        InfoShareBean lookupWechat = new InfoShareBean();
        lookupWechat.setType(1);
        lookupWechat.setTitle(BaseCommonConstant.SHARE_WECHAT_FRIENDS);
        lookupWechat.setIconRes(R.drawable.ic_share_wechat);
        items.add(lookupWechat);

        InfoShareBean lookupWechatCircle = new InfoShareBean();
        lookupWechatCircle.setType(2);
        lookupWechatCircle.setTitle(BaseCommonConstant.SHARE_WECHAT_MOMENTS);
        lookupWechatCircle.setIconRes(R.drawable.ic_share_wechat_moments);
        items.add(lookupWechatCircle);

        InfoShareBean lookupQQ = new InfoShareBean();
        lookupQQ.setType(3);
        lookupQQ.setTitle("QQ好友");
        lookupQQ.setIconRes(R.drawable.ic_share_qq);
        items.add(lookupQQ);

        InfoShareBean lookupQQCircle = new InfoShareBean();
        lookupQQCircle.setType(4);
        lookupQQCircle.setTitle("QQ空间");
        lookupQQCircle.setIconRes(R.drawable.ic_share_qzone);
        items.add(lookupQQCircle);

        // initViews assigns lineView before this method runs, so the divider is hidden whenever
        // the full list is built and the layout has that view. In compact mode the divider keeps
        // its layout visibility.
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }

        InfoShareBean lookupInfo = new InfoShareBean();
        lookupInfo.setType(5);
        lookupInfo.setTitle(BaseCommonConstant.SHARE_WEIBO);
        lookupInfo.setIconRes(R.drawable.ic_share_weibo);
        items.add(lookupInfo);

        if (showCopyLink) {
            InfoShareBean copyLinkShare = new InfoShareBean();
            copyLinkShare.setType(9);
            copyLinkShare.setTitle(BaseCommonConstant.R2);
            copyLinkShare.setIconRes(R.drawable.ic_share_copy_link);
            items.add(copyLinkShare);
        }

        if (shareParam != null && shareParam.isShowDouWord()) {
            InfoShareBean shareSdkParamBean = new InfoShareBean();
            shareSdkParamBean.setType(11);
            shareSdkParamBean.setTitle(BaseCommonConstant.SHARE_PASSWORD);
            shareSdkParamBean.setIconRes(R.drawable.ic_share_dou_word);
            items.add(shareSdkParamBean);
        }

        if (shareParam != null && shareParam.isShowQrCode()) {
            InfoShareBean qrcodeShare = new InfoShareBean();
            qrcodeShare.setType(12);
            qrcodeShare.setTitle(BaseCommonConstant.SHARE_QR_CODE);
            qrcodeShare.setIconRes(R.drawable.ic_share_qr_code);
            items.add(qrcodeShare);
        }

        // Poster and save image exclude each other. With save image on, the poster slot becomes
        // the generic more item, and a separate save-image entry is appended that reuses the
        // poster icon.
        if (showPosterShare && !showSaveImage) {
            InfoShareBean share = new InfoShareBean();
            share.setType(8);
            share.setTitle(BaseCommonConstant.SHARE_POSTER);
            share.setIconRes(R.drawable.ic_share_poster);
            items.add(share);
        } else {
            InfoShareBean other = new InfoShareBean();
            other.setType(7);
            other.setTitle(BaseCommonConstant.O2);
            other.setIconRes(R.drawable.ic_share_more);
            items.add(other);
        }

        if (showSaveImage) {
            InfoShareBean saveImageShare = new InfoShareBean();
            saveImageShare.setType(10);
            saveImageShare.setTitle(BaseCommonConstant.SHARE_SAVE_IMAGE);
            saveImageShare.setIconRes(R.drawable.ic_share_poster);
            items.add(saveImageShare);
        }

        return items;
    }

    /**
     * Fetches a short link for the bean's id and title and writes it into the bean, which is the
     * same object later passed to ShareProvider. With an empty id or title no request is made, and
     * shortUrlReady keeps whatever value it had. A second call while one is pending starts another
     * request, and whichever callback arrives last decides the flag.
     */
    private void requestShortUrl() {
        if (shareParam != null) {
            String id = shareParam.getId();
            String title = shareParam.getTitle();

            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title)) {
                shortUrlReady = false;
                ShareUrlProvider shareUrlProvider = new ShareUrlProvider();
                shareUrlProvider.getShareUrl(id, title, new OnUICallback<ShareUrlData>() {
                    @Override
                    public void onUISuccess(ShareUrlData data) {
                        // Reset first, so a success with a null body or an empty short URL still
                        // leaves platform sharing blocked.
                        shortUrlReady = false;

                        if (data != null) {
                            String shortUrl = data.getShortUrl();
                            if (!TextUtils.isEmpty(shortUrl)) {
                                shareParam.setShortUrl(shortUrl);
                                shortUrlReady = true;
                            }
                        }
                    }

                    @Override
                    public void onUIFailed(int code, String msg) {
                        // A failed request leaves shortUrlReady false, and the next tap on a
                        // platform item retries from onItemClick.
                        shortUrlReady = false;
                    }
                });
            }
        }
    }

    /**
     * Must run after setContentView, because every view here is looked up in the dialog's layout.
     * The adapter is created before bindListeners because that method attaches the item click
     * listener to it.
     */
    private void initViews() {
        lineView = findViewById(R.id.line);
        RecyclerView infoShareItem = (RecyclerView) findViewById(R.id.rv_share_item_info);
        cancelView = (TextView) findViewById(R.id.tv_cancel_info_share);
        // With five columns, the smallest full list (five platforms plus more or poster) fills one
        // row and puts one item on a second.
        infoShareItem.setLayoutManager(new GridLayoutManager(activity, 5));

        List<InfoShareBean> shareList = buildShareItems();

        shareAdapter = new TopicDetialShareAdapter(shareList);
        infoShareItem.setAdapter(shareAdapter);
        bindListeners();

        View view = findViewById(R.id.view_bg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pushes the background view down so it starts two pixels above the cached video height.
        // With a cached height of 600, the top margin is 598.
        params.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2, 0, 0);
        view.setLayoutParams(params);

        // Taps on the background area and on the content container both close the sheet, as does
        // the cancel text bound in bindListeners.
        view.setOnClickListener(v -> onBackgroundClick(v));

        findViewById(R.id.rl_content).setOnClickListener(v -> onContentClick(v));
    }

    /**
     * Handles only clicks whose view id is the item root view. The sheet is dismissed before the
     * type is examined, so every handled tap closes it, including a platform item that is then
     * refused.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_share_root_view) {
            Object obj = adapter.getItem(position);

            if (obj instanceof InfoShareBean) {
                dismiss();
                int type = ((InfoShareBean) obj).getType();

                // While the short URL is not ready, platform types 1 to 5 show a network-error
                // toast, start a fresh fetch and stop. The other types are not gated and go on to
                // the switch. Because the flag lives on the instance, showing this same dialog
                // again after a successful fetch lets the platform share proceed.
                if (!shortUrlReady) {
                    if (type == 1
                            || type == 2
                            || type == 3
                            || type == 4
                            || type == 5) {
                        ToastUtils.show("网络异常，请稍后再试");
                        requestShortUrl();
                        return;
                    }
                }

                switch (type) {
                    case 1:
                        shareProvider.shareToWechat(shareParam);
                        break;
                    case 2:
                        shareProvider.shareToWechatMoments(shareParam);
                        break;
                    case 3:
                        shareProvider.shareToQQ(shareParam);
                        break;
                    case 4:
                        shareProvider.shareToQzone(shareParam);
                        break;
                    case 5:
                        shareProvider.shareToWeibo(shareParam);
                        break;
                    case 6:
                    // These types are passed to the caller's listener unchanged; with no listener
                    // set, they do nothing.
                    case 7:
                    case 8:
                    case 10:
                        if (otherItemClickListener != null) {
                            otherItemClickListener.onClick(type);
                        }
                        break;
                    // Copies the bean's copy URL as plain text under the clip label "Label", then
                    // confirms with a toast.
                    case 9:
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", shareParam.getCopyUrl());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show(BaseCommonConstant.MSG_COPIED);
                        break;
                    case 11:
                        showDouWordDialog(activity);
                        break;
                    case 12:
                        showQrCodeDialog(activity);
                        break;
                    case 13:
                        SystemShareManager.getInstance().share(activity, shareParam);
                        break;
                }
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    private void onContentClick(View v) {
        dismiss();
    }

    private void showDouWordDialog(AppCompatActivity activity) {
        if (shareParam == null) {
            return;
        }

        new DouWordDialog()
                .setContentStr(shareParam.getDouWordContent())
                .showDialog(activity.getSupportFragmentManager());
    }

    private void showQrCodeDialog(AppCompatActivity activity) {
        if (shareParam == null) {
            return;
        }

        new QrCodeDialog()
                .setShareUrl(shareParam.getShareUrl())
                .showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Any exception from the base dismiss is printed and swallowed, so onItemClick goes on to the
     * chosen action even if closing the window fails.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the type of any tapped item whose type is 6, 7, 8 or 10. It is read at tap time, so
     * it can be set or replaced at any point before a tap.
     */
    public void setOtherItemClickListener(OnOtherItemClickLister listener) {
        this.otherItemClickListener = listener;
    }

    /**
     * Anchors the window to the bottom at full width, with a transparent background and the
     * dialog_bottom animation, then builds the views. Any exception in window setup or initViews
     * is printed and swallowed, so the dialog still appears with whatever had been bound before
     * the failure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic_detail_share);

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
     * Callback for the item types this dialog does not handle itself; the argument is the item's
     * type code.
     */
    public interface OnOtherItemClickLister {
        void onClick(int type);
    }
}
