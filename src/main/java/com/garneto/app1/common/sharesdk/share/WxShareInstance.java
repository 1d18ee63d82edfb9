/*
 * Builds WeChat media messages and sends them with the WeChat SDK. Text shares go out on the
 * calling thread. Link and image shares first load a bitmap, which can block, so they run on a new
 * background thread and call the listener from there. send stores the listener in a field, so a
 * later handleResult can map WeChat's reply code onto it; only the latest share's listener is
 * kept.
 */
package com.garneto.app1.common.sharesdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.garneto.app1.common.sharesdk.ShareConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * WeChat share through the WeChat SDK. Platform 4 posts to Moments, every other code to a chat.
 * The result comes back as an intent that ShareUtil hands to handleResult.
 */
public class WxShareInstance implements ShareInstance {
    /**
     * Thumbnails are scaled to 150x150 pixels whatever the source aspect ratio, so non-square
     * images are stretched.
     */
    private static final int THUMB_SIZE = 150;
    private final IWXAPI api;
    private final Context context;
    private ShareListener listener;

    public WxShareInstance(Context context, ShareConfig config) {
        // Only the application context is kept, for Glide loads on the worker thread, so the
        // instance does not hold the caller's activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, config.getWechatAppId(), true);
        api.registerApp(config.getWechatAppId());
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareListener listener) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        send(platform, "text", message, listener);
    }

    @Override
    public void shareMedia(int platform, String title, String targetUrl, String summary, ShareImageObject shareImageObject, Activity activity, ShareListener listener) {
        new Thread(() -> {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(targetUrl));
            message.title = title;
            message.description = summary;
            // A missing or unloadable image still sends the link, just without a thumbnail.
            Bitmap thumb = loadBitmap(shareImageObject);
            if (thumb != null) {
                message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            send(platform, "webpage", message, listener);
        }).start();
    }

    @Override
    public void shareImage(int platform, ShareImageObject shareImageObject, Activity activity, ShareListener listener) {
        new Thread(() -> {
            Bitmap bitmap = loadBitmap(shareImageObject);
            // Unlike shareMedia, an image share cannot go ahead without a bitmap, so it fails here
            // before anything is sent.
            if (bitmap == null) {
                listener.shareFailure(new Exception("image not found"));
                return;
            }
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            // The full bitmap is the message body, and a 150x150 copy of it is attached as the
            // thumbnail.
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            send(platform, "img", message, listener);
        }).start();
    }

    /**
     * Resolves the image in this order: a bitmap in memory that is not recycled, then a path that
     * exists on disk, then a URL loaded through Glide. A null object, an empty path or any load
     * error yields null, and the caller decides what that means.
     */
    private Bitmap loadBitmap(ShareImageObject imageObject) {
        if (imageObject == null) {
            return null;
        }
        if (imageObject.getBitmap() != null && !imageObject.getBitmap().isRecycled()) {
            return imageObject.getBitmap();
        }
        String path = imageObject.getPathOrUrl();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            // A path that exists on disk is decoded directly; anything else is treated as a URL
            // for Glide.
            if (new File(path).exists()) {
                return BitmapFactory.decodeFile(path);
            }
            // submit().get() blocks until Glide finishes, which is why both callers run this on a
            // background thread.
            return Glide.with(context).asBitmap().load(path).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    private void send(int platform, String type, WXMediaMessage message, ShareListener listener) {
        // The listener is stored before sending so it is in place when WeChat's reply reaches
        // handleResult.
        this.listener = listener;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type followed by the millisecond clock value, for example
        // "img" then the digits of currentTimeMillis, so each request gets its own tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Code 4 selects the Moments timeline; any other code, such as 3, selects a chat session.
        req.scene = platform == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // true only means WeChat accepted the request, so shareRequest is reported now and the
        // outcome comes later through handleResult.
        if (api.sendReq(req)) {
            listener.shareRequest();
        } else {
            listener.shareFailure(new Exception("WeChat refused the share"));
        }
    }

    @Override
    public void handleResult(Intent data) {
        // Parses the reply intent. onResp maps ERR_OK to success, ERR_USER_CANCEL to cancel, and
        // any other code to a failure carrying WeChat's error string.
        api.handleIntent(data, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp resp) {
                // A reply that arrives before this instance has sent anything has no listener, and
                // is ignored.
                if (listener == null) {
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.shareSuccess();
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.shareCancel();
                } else {
                    listener.shareFailure(new Exception(resp.errStr));
                }
            }
        });
    }

    @Override
    public boolean isInstalled(Context context) {
        return api.isWXAppInstalled();
    }

    @Override
    public void recycle() {
        api.detach();
    }
}
