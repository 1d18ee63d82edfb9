/*
 * Exposes native app actions to the JavaScript of a WebView page: page script calls the
 * @JavascriptInterface methods to open app screens through ARouter, read user and channel data,
 * save a base64 image to the gallery, follow or unfollow a user, pay for goods and share text. A
 * host calls attachWebViewWithOwner or bindWebView first; these store the WebView and context and
 * then run init. Results go back to the page through callJsFunction and callJsFunctionWithArg,
 * which load a javascript: URL into the stored WebView. Bridge calls arrive on a WebView
 * background thread, so toasts, reloads and dialogs are posted to mainHandler. The lifecycle owner
 * must be set before init, or the login observer is not registered and follow and unFollow do
 * nothing.
 */
package com.garneto.app1.baselib.web.interact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.anchor.AnchorRecordBean;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.cast.util.NetUtil;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.glide.utils.ImageUtils;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.system.SystemShareUtil;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.vm.CommonHttpApi;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.routerApi.IUserProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 公共h5相关交互方法
 */
public class CommonJsInterface implements BaseJsInterfaceProvider {
    /**
     * Several methods cast this to Activity or BaseActivity, so the host must pass an Activity for
     * page closing, login, permission requests and payment to work.
     */
    private Context context;
    private IUserProvider userProvider;
    private WebView webView;
    private Gson gson = new Gson();
    private LifecycleOwner lifecycleOwner;
    /**
     * JS function name saved by login(); the login-success observer calls it, and it stays set
     * until the next login() call replaces it.
     */
    private String loginCallback;
    /**
     * Bound to the main looper because bridge methods run off the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //检测权限
    private boolean hasStoragePermission(Context context) {
        // Returns true only when both write and read storage permissions are granted.
        return EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The owner is stored before bindWebView because init checks it to decide whether to subscribe
     * to login events.
     */
    public void attachWebViewWithOwner(Context context, WebView webView, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bindWebView(context, webView);
    }

    public void bindWebView(Context context, WebView webView) {
        this.webView = webView;
        init(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        getUserInfo();
        if (lifecycleOwner != null) {
            //订阅事件监听 登录成功
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(lifecycleOwner, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo userInfo) {
                    // The page gets "1", passed as a quoted string, and only if it called login()
                    // earlier.
                    if (!TextUtils.isEmpty(loginCallback)) {
                        callJsFunctionWithArg(loginCallback, "1");
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void finishPage() {
        try {
            // A non-Activity context makes the cast throw, and the catch below absorbs it.
            if (context != null) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getAITitle(String title) {
        // The title only reaches the host if setTitleListener was called; otherwise it is dropped.
        if (titleListener != null) {
            titleListener.onTitleChanged(title);
        }
    }

    @JavascriptInterface
    public void goToNewsDetailById(int newsType, String newsId) {
        try {
            // newsType 1 opens the text detail route; any other value, such as 0 or 2, opens the
            // information detail route.
            String typeNews = newsType == 1 ? "/INFORMATION/NewsTextDetailActivity" : "/INFORMATION/InformationDetailActivity";
            ARouter.getInstance().build(typeNews)
                    .withString("NEWS_ID", newsId)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NotNull
    public String getName() {
        return "publicInterfaceJs";
    }

    //去直播详情
    @JavascriptInterface
    public void goLiveDetailPage(String anchorId) {
        try {
            Intent intent = new Intent();
            // The live Activity class is resolved at runtime from the name the loader class
            // factory supplies; only ClassNotFoundException is caught here.
            Class clz = Class.forName(AppContext.getApplication()
                    .getLoaderClassFactory()
                    .loadPCLiveActivity());
            intent.setClass(context, clz);
            LiveParams params = new LiveParams();
            params.setAnchorId(anchorId);
            intent.putExtra("params", params);
            // NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getAPPUserId() {
        // Appending "" turns the uid into a string for JavaScript.
        return LoginManager.getUid2() + "";
    }

    //多渠道打包  获取渠道
    @JavascriptInterface
    public String getAppChannel() {
        return AppUtils.getChannel();
    }

    @JavascriptInterface
    public void goYouLiaoPage() {
        // Finishes the page and selects tab index 3, which maps to tabLabel4.
        toMainPage(3);
    }

    //登录
    @JavascriptInterface
    public void login(String functionName) {
        try {
            // The callback is stored even when the user is already logged in; in that case nothing
            // navigates, and the callback only runs on a later login-success event.
            this.loginCallback = functionName;
            if (!LoginManager.isLogin()) {
                // Request code 3000 routes the login result to this Activity's onActivityResult.
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation((Activity) context, 3000);//3000做标记
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调用Js方法
    private void callJsFunction(String functionName) {
        try {
            if (webView == null) return;
            if (TextUtils.isEmpty(functionName)) return;
            // Runs the named function with no arguments, e.g. "shareSuccessFun" becomes
            // javascript:shareSuccessFun().
            webView.loadUrl("javascript:" + functionName + "()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callJsFunctionWithArg(String functionName, String args) {
        try {
            if (webView == null) return;
            if (TextUtils.isEmpty(functionName)) return;
            // 参数转成带转义的JS字符串字面量
            webView.loadUrl("javascript:" + functionName + "(" + JSONObject.quote(args) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param matchLibType 赛程库球种
     * @Desc 跳转赛程库
     */
    @JavascriptInterface
    public void goMatchDataBase(String matchLibType) {
        try {
            // An empty type returns without navigating; otherwise the string is converted with
            // StringParser.toInt.
            if (TextUtils.isEmpty(matchLibType)) return;
            ARouter.getInstance().build("/SCORE/MatchLibActivity")
                    .withInt("sportType", StringParser.toInt(matchLibType))
                    .navigation((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Desc 跳转赛程库详情
     */
    @JavascriptInterface
    public void goMatchDataBaseDetail(int matchId, String matchLibType, String homeTeamName) {
        try {
            ARouter.getInstance().build("/SCORE/MatchLibDetailActivity")
                    .withSerializable("params", new MatchLibDetailParams(matchId,matchLibType,homeTeamName))
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //预览图片 传base64串
    @JavascriptInterface
    public void goPreviewImage(String base64String) {
        // Delegates to saveBase64Image, so the page gets a save toast rather than a preview
        // screen.
        saveBase64Image(base64String);
    }

    //保存base64图片到相册
    private void saveBase64Image(String base64String) {
        // When permission is missing, it is only requested and nothing is saved; the page must
        // call again after the user grants it.
        if (hasStoragePermission(context)) {
            try {
                if (context != null && !TextUtils.isEmpty(base64String)) {
                    // Drops a data-URI prefix: "data:image/png;base64,AAAA" gives "AAAA"; with no
                    // comma, indexOf returns -1, +1 gives 0, and the whole string is decoded.
                    Bitmap bitmap = decodeBase64Bitmap(base64String.substring(base64String.indexOf(",") + 1));
                    // An undecodable image gives a null bitmap; compress then throws, the catch
                    // below takes it, and the failure toast shows.
                    boolean isSuccess = saveBitmapToGallery(context, bitmap);
                    if (isSuccess) {
                        ToastUtils.showShort("保存成功");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on a null context, an empty string, a false compress result or any caught
            // exception.
            ToastUtils.showShort("保存失败");
        } else {
            // Request code 1204 routes the grant result to the Activity's permission callback.
            EasyPermissions.requestPermissions((Activity) context, "这个应用程序需要申请以下权限", 1204, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bmp) {
        String storePath = ImageUtils.getSaveImageDir(context);
        // The file name is the current time in milliseconds plus ".jpg", placed in ImageUtils'
        // save directory.
        String imageName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(storePath, imageName);
        FileOutputStream fos;
        boolean success = false;
        try {
            // Creates any missing parent directories before the file is created and opened.
            if (!appDir.getParentFile().exists()) {
                appDir.getParentFile().mkdirs();
            }
            if (!appDir.exists()) {
                appDir.createNewFile();
            }
            fos = new FileOutputStream(appDir);
            // The result depends only on JPEG compression at quality 80; the scan broadcast below
            // is sent either way.
            success = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(appDir);
            // 通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is turned into false; runtime exceptions, such as a null bitmap,
            // reach the caller.
            return false;
        }
        return success ? true : false;
    }

    public Bitmap decodeBase64Bitmap(String base64Code) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null if the bytes are not an image.
        byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    //关注
    @JavascriptInterface
    public void follow(String userId, String functionName) {
        // The provider is looked up once through ARouter and cached in the field that unFollow
        // also uses.
        if (userProvider == null) {
            userProvider = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        }
        // Without a lifecycle owner, which happens when only bindWebView was called, no request is
        // made and the page callback never runs.
        if (userProvider != null && lifecycleOwner != null) {
            userProvider.followUser(userId, new LifecycleCallback<String>(lifecycleOwner) {
                @Override
                public void onFailed(int code, String msg) {
                    try {
                        // On failure msg fills both fields, e.g. code 500 and "x" give
                        // {"code":500,"msg":"x","data":"x"}.
                        String json = buildResultJson(code, msg, msg);
                        callJsFunctionWithArg(functionName, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        // On success the page gets code 200 with the server's string as data.
                        String json = buildResultJson(200, "操作成功", s);
                        callJsFunctionWithArg(functionName, json);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    //取消关注
    @JavascriptInterface
    public void unFollow(String userId, String functionName) {
        // Same lookup, guard and callback shape as follow, but it calls unFollowUser.
        if (userProvider == null) {
            userProvider = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        }
        if (userProvider != null && lifecycleOwner != null) {
            userProvider.unFollowUser(userId, new LifecycleCallback<String>(lifecycleOwner) {
                @Override
                public void onFailed(int code, String msg) {
                    try {
                        String json = buildResultJson(code, msg, msg);
                        callJsFunctionWithArg(functionName, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        String json = buildResultJson(200, "操作成功", s);
                        callJsFunctionWithArg(functionName, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds a compact JSON string with keys code, msg and data; if a put throws, the keys added
     * so far are still returned.
     */
    private String buildResultJson(int code, String msg, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("msg", DefaultV.orEmpty(msg));
            jsonObject.putOpt("data", DefaultV.orEmpty(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //去直播回放页
    @JavascriptInterface
    public void goPlaybackPage(String anchorId, String userId, String playUrl, String recordUrl) {
        try {
            // Stays empty when recordUrl is empty, so the player gets an empty play URL.
            String url = "";
            if (!TextUtils.isEmpty(recordUrl)) {
                // recordUrl is JSON text parsed into RecordAddrBean, and its playable URL becomes
                // the play URL, while the playUrl argument is stored as the record id.
                AnchorRecordBean.RecordAddrBean recordAddrBean = JsonUtils.fromJson2(recordUrl, AnchorRecordBean.RecordAddrBean.class);
                url = recordAddrBean.getCanPlayUrl();
            }
            LiveVideoParams params = new LiveVideoParams();
            params.setAnchorId(anchorId);
            params.setUserId(userId);
            params.setPlayUrl(url);
            params.setRecordId(playUrl);
            ARouter.getInstance().build("/LIVE/LiveVideoActivity")
                    .withSerializable("params", params)
                    .navigation(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type 首页标签序号 0-4
     * @Desc 关闭当前页并进入首页对应标签
     */
    @JavascriptInterface
    public void toMainPage(int type) {
        try {
            if (context != null) {
                ((Activity) context).finish();
                String trag = "";
                // A type outside 0-4 leaves trag empty, and the empty label is still posted.
                switch (type) {
                    case 0:
                        trag = NavigationUtils.MainTab.tabLabel1;
                        break;
                    case 1:
                        trag = NavigationUtils.MainTab.tabLabel2;
                        break;
                    case 2:
                        trag = NavigationUtils.MainTab.tabLabel3;
                        break;
                    case 3:
                        trag = NavigationUtils.MainTab.tabLabel4;
                        break;
                    case 4:
                        trag = NavigationUtils.MainTab.tabLabel5;
                        break;
                }
                NavigationUtils.postTaskIntegralEvent(trag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void payAI(String goodsId, String goodsType) {
        // No network, an empty goodsId or an empty goodsType all end here with the same "网络不可用"
        // toast, posted to the main thread.
        if (!NetUtil.isNetworkAvailable(context) || TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(goodsType)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("网络不可用");
                }
            });
            return;
        }
        ((BaseActivity) context).showDialogLoading();
        CommonHttpApi commonHttpApi = new CommonHttpApi();
        // The argument order is goods type first, then goods id.
        commonHttpApi.submitPayment(Integer.valueOf(goodsType), Integer.valueOf(goodsId), new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // Reloads the page so it shows the purchased state, then hides the loading
                        // dialog.
                        webView.reload();
                        ((BaseActivity) context).hideDialogLoading();
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(msg);
                        ((BaseActivity) context).hideDialogLoading();
                        // Error code 31008 also opens the wallet page after the toast.
                        if (errorCode == 31008) {
                            ARouter.getInstance().build("/USER/WalletActivity").navigation(context);
                        }
                    }
                });
            }
        });
    }


    @JavascriptInterface
    public String getUserInfo() {
        // Stays empty only if building the JSON throws.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The LoginManager token is preferred, and the user info token is used only when it is
            // empty; with no user info and a null token, put removes the key and the result is
            // "{}".
            String token = LoginManager.getToken();
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                jsonObject.put("areaNo", userInfo.getAreaNo());
                jsonObject.put("phone", LoginManager.getPhoneNum());
                jsonObject.put("userId", userInfo.getUid());
                // The client type is always the fixed string "android" whenever user info exists.
                jsonObject.put("client_type", "android");
                if (TextUtils.isEmpty(token)) token = userInfo.getToken();
            }
            jsonObject.put("token", token);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    //去分享
    @JavascriptInterface
    public void goToShare(String mShareTitle) {
        try {
            SystemShareUtil.shareText(context, BaseCommonConstant.SHARE_CHOOSER_TITLE, "活动", mShareTitle);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, shareSuccessFun runs 500 ms later whether the share sheet opened or
            // threw, without waiting for the share to finish.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callJsFunction("shareSuccessFun");
                }
            }, 500);
        }
    }

    //跳转h5二级页
    @JavascriptInterface
    public void goNextWebActivity(String url) {
        try {
            // Opens the URL in a new WebActivity with an empty title, true and 0.
            WebActivity.start(context, url, "", true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param contentState 内容类型
     * @param matchId  赛程Id
     * @Desc 进入内容详情页
     */
    @JavascriptInterface
    public void goMatchDetail(String contentState, String matchId) {
        try {
            // Both values are required; the match screen opens on the tab labelled "直播".
            if (TextUtils.isEmpty(contentState) || TextUtils.isEmpty(matchId)) return;
            RouterIntent.openMatchActivityWithTab(context,
                    StringParser.toInt(contentState),
                    StringParser.toInt(matchId),
                    "直播");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @param moduleID    模块类型标识
     * @param subModuleID 子模块类型
     * @param webUrl      链接
     * @param title       标题
     * @param id          跳转模块时用的id
     * @Desc banner点击跳转方法
     */
    @JavascriptInterface
    public void goToModuleByBanner(String moduleID, String subModuleID, String webUrl, String title, String id) {
        try {
            // All module routing for the banner is handed to BannerClickManager with the Activity
            // cast of context.
            BannerClickManager.handleClick((Activity) context, moduleID, subModuleID, webUrl, title, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the host; while it is null, getAITitle has no effect.
     */
    private WebTiltleListener titleListener;

    public void setTitleListener(WebTiltleListener titleListener) {
        this.titleListener = titleListener;
    }

    public interface WebTiltleListener {
        void onTitleChanged(String aiTiltle);
    }

}
