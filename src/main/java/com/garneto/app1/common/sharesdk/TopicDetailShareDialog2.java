/*
 * Presents a full-width share sheet at the bottom of the screen, listing share targets in a
 * five-column grid according to flags read from a ShareSdkParamBean. The constructor captures
 * those flags. Given a non-empty id and title, it also requests a short URL that is written back
 * into the bean, and until that succeeds shortUrlReady blocks the five social-platform targets.
 * onCreate configures the window and hands off to initViews for the list, adapter and click
 * handlers. Each tap closes the sheet and dispatches on the item's type to ShareProvider, the
 * clipboard, a DouWord or QR-code dialog, system share, or the OnOtherItemClickLister supplied by
 * the caller.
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

public class TopicDetailShareDialog2 extends Dialog {
    private View lineView;
    private OnOtherItemClickLister otherItemClickListener;
    private TopicDetialShareAdapter shareAdapter;
    private TextView cancelView;
    /**
     * True by default, so platform items work when no short-URL request is made. It is false while
     * a request runs and becomes true only when a non-empty short URL has been stored.
     */
    private boolean shortUrlReady = true;

    private boolean showPosterShare;
    private boolean showSaveImage;
    private boolean showCopyLink;
    private AppCompatActivity activity;
    private ShareSdkParamBean shareParam;
    private ShareProvider shareProvider;
    /**
     * Compact mode reduces the grid to a single poster or more item.
     */
    private boolean compactShareList;

    /**
     * The constructor reads the display flags from the bean at once, so a null bean is not
     * accepted. Because the flags are copied here, changing them on the bean afterwards has no
     * effect on the items shown.
     */
    public TopicDetailShareDialog2(@NonNull AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.shareParam = shareSdkParamBean;

        showPosterShare = shareParam.isShowPosterShare();
        showSaveImage = shareSdkParamBean.isShowSaveImage();
        showCopyLink = shareSdkParamBean.isShowCopyLink();
        compactShareList = shareSdkParamBean.isCompactShareList();

        // Each successful share reported by the provider is also counted through
        // StatisticShareNumManager using the bean's id and title. Exceptions from counting are
        // printed and dropped.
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

        // Starting the fetch here, before the dialog is shown, lets it run while the sheet is
        // opening and before any platform item can be tapped.
        requestShortUrl();
    }

    private void bindListeners() {
        shareAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Produces the grid entries in order, each tagged with the type code onItemClick dispatches
     * on. The full list always begins with platform types 1 to 5, optionally followed by copy link
     * (9), DouWord (11) and QR code (12). Then comes poster (8) or more (7), then save image (10)
     * if enabled. With only the copy-link flag set, the result is 1,2,3,4,5,9,7: seven entries,
     * five on the first grid row and two on the second.
     */
    private List<InfoShareBean> buildShareItems() {
        List<InfoShareBean> items = new ArrayList();

        // In compact mode exactly one item is returned: poster when poster is enabled and save
        // image is not, otherwise more with title P2. Copy link, DouWord and QR code are never
        // offered here.
        if (compactShareList) {
            if (showPosterShare && !showSaveImage) {
                InfoShareBean share = new InfoShareBean();
                share.setType(8);
                share.setTitle(BaseCommonConstant.SHARE_POSTER);
                share.setIconRes(R.drawable.ic_share_poster);
                items.add(share);
            } else {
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

        // initViews has already looked up lineView, so in full mode the divider is hidden if the
        // layout contains it.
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

        // Enabling save image suppresses the poster entry even when poster sharing is on. The
        // poster entry is replaced with more, and a save-image entry sharing the poster icon is
        // added after it.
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
     * Requests a short link for the bean's id and title and stores it on the bean, the same
     * instance later handed to ShareProvider. Nothing is requested when either value is empty,
     * which leaves shortUrlReady unchanged. Overlapping calls each send a request, and the flag
     * ends up as set by the last callback to arrive.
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
                        // Cleared before the result is inspected, so a null response or a blank
                        // short URL keeps platform items blocked.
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
                        // A failure keeps the flag false, and a later platform tap retries through
                        // onItemClick.
                        shortUrlReady = false;
                    }
                });
            }
        }
    }

    /**
     * Views are looked up from the layout set in onCreate, so this must follow setContentView.
     * bindListeners comes after the adapter is created because it registers the item click
     * listener on that adapter.
     */
    private void initViews() {
        lineView = findViewById(R.id.line);
        RecyclerView infoShareItem = (RecyclerView) findViewById(R.id.rv_share_item_info);
        cancelView = (TextView) findViewById(R.id.tv_cancel_info_share);
        // With five columns, seven items fill one row and leave two on the next.
        infoShareItem.setLayoutManager(new GridLayoutManager(activity, 5));

        List<InfoShareBean> shareList = buildShareItems();

        shareAdapter = new TopicDetialShareAdapter(shareList);
        infoShareItem.setAdapter(shareAdapter);
        bindListeners();

        View view = findViewById(R.id.view_bg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Places the background view's top edge two pixels above the cached video height. For
        // example, a cached height of 720 gives a 718-pixel top margin.
        params.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2, 0, 0);
        view.setLayoutParams(params);

        // Background and content-area taps dismiss the sheet, just like the cancel text.
        view.setOnClickListener(v -> onBackgroundClick(v));

        findViewById(R.id.rl_content).setOnClickListener(v -> onContentClick(v));
    }

    /**
     * Acts only on clicks whose view is the item root. Dismissal happens before the type is read,
     * so the sheet closes on every handled tap, even when a platform share is then refused.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_share_root_view) {
            Object obj = adapter.getItem(position);

            if (obj instanceof InfoShareBean) {
                dismiss();
                int type = ((InfoShareBean) obj).getType();

                // Platform types 1 to 5 need a ready short URL; without one, a network-error toast
                // appears, a new fetch starts and the click ends. Other types skip this check.
                // Because the flag lives on the instance, showing the same dialog again after a
                // successful fetch lets the share go through.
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
                    // Forwarded unchanged to the caller's listener, or ignored when none is set.
                    case 7:
                    case 8:
                    case 10:
                        if (otherItemClickListener != null) {
                            otherItemClickListener.onClick(type);
                        }
                        break;
                    // Puts the bean's copy URL on the clipboard as a plain-text clip labelled
                    // "Label", then shows the copied message.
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
     * Exceptions thrown by the base dismiss are printed and swallowed, so onItemClick carries on
     * to the selected action.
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
     * The listener is read at tap time, so it can be set or replaced at any point before an item
     * is tapped.
     */
    public void setOtherItemClickListener(OnOtherItemClickLister listener) {
        this.otherItemClickListener = listener;
    }

    /**
     * Sets bottom gravity, full width, a transparent background and the dialog_bottom animation on
     * the window, then builds the views. An exception anywhere in that block is printed and
     * swallowed, leaving the dialog visible with whatever was bound before it.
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
     * Called with the type code of items the dialog leaves to its caller.
     */
    public interface OnOtherItemClickLister {
        void onClick(int type);
    }
}
