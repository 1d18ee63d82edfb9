/*
 * Hosts a web page in a fragment: it attaches page-specific JavaScript bridges, handles toolbar
 * menu actions on the current URL, sends some URLs out to other apps, and serves the page's image
 * upload requests. A file picker request stores the WebView's callback in one of two fields and
 * launches the system chooser. onActivityResult later hands the picked URIs back and clears that
 * field. Layout views are found in initView and given to the base class through getter overrides,
 * and arguments set by newInstance are read back from the arguments bundle.
 */
package com.garneto.app1.baselib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StatusBarUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.web.interact.CommonJsInterface;
import com.garneto.app1.baselib.web.interact.MainInteract;
import com.garneto.app1.baselib.web.provider.AnchorApplyJsProvider;
import com.garneto.app1.baselib.web.provider.RegisterActivitiesJsProvider;
import com.garneto.app1.baselib.web.provider.WalletJsProvider;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

import org.jetbrains.annotations.Nullable;

  public class WebNavFragment2 extends BaseWebFragment2 {

    private ProgressBar baseWebProgressBar;
    private WebView baseWebView;
    private PlaceholderView placeholder_web;
    private View statusbar_new;
    private SmartRefreshLayout smartRefreshLayout;

    public WebNavFragment2() {
    }

    /**
     * Builds the fragment with its arguments. The back and swipe-back flags are always true, and
     * sport_type is read back later by getSportType.
     */
    public static WebNavFragment2 newInstance(String url, String title, int sport_type) {
        WebNavFragment2 fragment = new WebNavFragment2();
        Bundle args = new Bundle();
        args.putString("KEY_WEB_URL", url);
        args.putString("KEY_WEB_TITLE", title);
        args.putBoolean("KEY_WEB_BACK", true);
        args.putBoolean("KEY_WEB_SWIPE_BACK", true);
        args.putInt("SPORT_TYPE", sport_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pending chooser callback for the single-URI form. onShowFileChooser sets it, and it is
     * cleared once a result is delivered.
     */
    private ValueCallback<Uri> upMessage = null;
    /**
     * Pending chooser callback for the multi-URI form. It takes priority over upMessage when a
     * result arrives.
     */
    private ValueCallback<Uri[]> upMessageAboveL = null;
    /**
     * Request code that ties the chooser launch to its result in onActivityResult.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 1001;


    /**
     * Delivers the picked files to the multi-URI callback. A cancelled result, or one with no
     * intent, sends null, which ends the WebView's pending request.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
      if (requestCode != FILE_CHOOSER_RESULT_CODE || upMessageAboveL == null)
          return;

      Uri[] results = null;

      if (resultCode == Activity.RESULT_OK) {
          if (intent != null) {
              String dataString = intent.getDataString();
              ClipData clipData = intent.getClipData();
              // Multiple selections arrive through ClipData, and each item's URI fills one slot of
              // the array.
              if (clipData != null) {
                  results = new Uri[clipData.getItemCount()];
                  for (int i = 0; i < clipData.getItemCount(); i++) {
                      ClipData.Item item = clipData.getItemAt(i);
                      results[i] = item.getUri();
                  }
              }
              // When a data string is present it replaces any ClipData list, so a result that
              // carries both yields only the single URI.
              if (dataString != null)
                  results = new Uri[]{Uri.parse(dataString)};
          }
      }
      upMessageAboveL.onReceiveValue(results);
      // Clearing the field after the one delivery keeps a later result from reaching a request
      // that has already finished.
      upMessageAboveL = null;
  }

  /**
   * Opens the system chooser for openable image content. The reply comes to onActivityResult under
   * FILE_CHOOSER_RESULT_CODE.
   */
  private void openImageChooserActivity() {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
  }


  /**
   * Attaches the bridge for one type code under the name that bridge reports. Codes 201 and 205
   * build their bridges directly, while 204, 206 and 207 fetch providers from ARouter by route
   * path. Codes 202, 203 and any other value attach nothing.
   */
  @SuppressLint("JavascriptInterface")
  void addJavascriptType(int javascript_type, WebView webView, Intent intent) {

      if (javascript_type == 201) {
          CommonJsInterface commonJsInterface = new CommonJsInterface();
          commonJsInterface.attachWebViewWithOwner(mContext, webView, this);
          webView.addJavascriptInterface(commonJsInterface, commonJsInterface.getName());
      } else if (javascript_type == 204) {
          // If the route lookup or the cast fails, the exception here is caught by
          // addWebJsInteract.
          AnchorApplyJsProvider anchorApplyJsProvider = (AnchorApplyJsProvider) ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
          anchorApplyJsProvider.attachWebView(mContext, webView);
          webView.addJavascriptInterface(anchorApplyJsProvider, anchorApplyJsProvider.getName());
      } else if (javascript_type == 202) {
          // no interface is attached for this type
      } else if (javascript_type == 205) {
          MainInteract mainInteract = new MainInteract();
          mainInteract.bindWebView(mContext, webView);
          webView.addJavascriptInterface(mainInteract, mainInteract.getName());
      } else if (javascript_type == 203) {
          // no interface is attached for this type
      } else if (javascript_type == 206) {
          WalletJsProvider walletJsProvider = (WalletJsProvider) ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
          walletJsProvider.attachWebView(mContext, webView);
          webView.addJavascriptInterface(walletJsProvider, walletJsProvider.getName());
      } else if (javascript_type == 207) {
          RegisterActivitiesJsProvider registerActivitiesJsProvider = (RegisterActivitiesJsProvider) ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
          registerActivitiesJsProvider.attachWebView(mContext, webView);
          webView.addJavascriptInterface(registerActivitiesJsProvider, registerActivitiesJsProvider.getName());
      }
  }

  /**
   * A non-empty typeJsList takes precedence; otherwise typeJs is used unless it is -1. Any
   * exception stops the remaining types from being attached and is only printed.
   */
  @Override
  @SuppressLint("AddJavascriptInterface")
  public void addWebJsInteract(Intent intent, WebView webView) {
      try {
          if (typeJsList != null && typeJsList.length > 0) {
              for (int i = 0; i < typeJsList.length; i++) {
                  int javascriptType = typeJsList[i];
                  addJavascriptType(javascriptType, webView, intent);
              }
          } else if (typeJs != -1) {
              addJavascriptType(typeJs, webView, intent);
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  @Override
  protected void initView() {
      super.initView();
      baseWebProgressBar = (ProgressBar) findView(R.id.baseWebProgressBar);
      baseWebView = (WebView) findView(R.id.baseWebView);
      placeholder_web = (PlaceholderView) findView(R.id.placeholder_web);
      statusbar_new = findView(R.id.statusbar_new);
      smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
      // The status bar view turns transparent only when both the toolbar and the status bar are
      // shown, so the page can draw under the system bar.
      if(null!=statusbar_new && isShowToolBar() && isShowStatus()){
          statusbar_new.setBackgroundColor(Color.TRANSPARENT);
          StatusBarUtils.INSTANCE.setStatusBarTransparent(getPageActivity(),true);
      }
  }

  @Override
  protected int getContentResID() {
      return R.layout.fragment_web_nav;
  }

  @Override
  protected void bindEvent() {
      super.bindEvent();
      // Retry on the error placeholder hides the loading state and runs initData again to reload
      // the page.
      placeholder_web.setPageErrorRetryListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              hidePageLoading();
              initData();
          }
      });
  }


  @Override
  protected int getMenuResID() {
      return R.menu.menu_web;
  }

  /**
   * Each action works on the current page URL. Copy reports failure when there is no context or
   * WebView. Every item, handled or not, is still passed to the superclass.
   */
  @Override
  public boolean onMenuItemSelected(int itemId) {
      if (itemId == R.id.web_copy) {
          if (null != getContext() && null != getWebView()) {
              ViewUtils.INSTANCE.copyText(getWebUrl());
              ToastUtils.show(getString(R.string.copy_success));
          } else {
              ToastUtils.show(getString(R.string.copy_failed));
          }
      } else if (itemId == R.id.web_refresh) {
          onReload();
      } else if (itemId == R.id.web_open_in_browser) {
          AppUtils.openUrl(getWebUrl());
      } else if (itemId == R.id.web_share) {
          AppUtils.shareText(getWebUrl());
      }
      return super.onMenuItemSelected(itemId);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);

      // Results with other request codes are left to the superclass call above.
      if (requestCode == FILE_CHOOSER_RESULT_CODE) {
          // No callback is pending, so the result is ignored.
          if (null == upMessage && null == upMessageAboveL)
              return;

          // Result for the single-URI form: null when the pick was cancelled or no intent came
          // back.
          Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

          // When both callbacks are set, the multi-URI one is served first.
          if (upMessageAboveL != null) {
              onActivityResultAboveL(requestCode, resultCode, intent);
          } else if (upMessage != null) {
              upMessage.onReceiveValue(result);
              upMessage = null;
          }
      }
  }

  /**
   * Returns true when this method handles the URL itself and false to let the WebView go on. A
   * null view or an empty URL is left to the WebView.
   */
  @Override
  protected boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (view == null || TextUtils.isEmpty(url)) {
          return false;
      }
      // URLs with this payment scheme prefix go to whichever app handles them. If no app is
      // installed, the error is printed and the URL is still consumed.
      if (url.startsWith("weixin://wap/pay?")) {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          Uri uri = Uri.parse(url);
          intent.setData(uri);
          try {
              startActivity(intent);
          } catch (ActivityNotFoundException e) {
              e.printStackTrace();
          }
          return true;
      } else if (url.endsWith(".apk")) {
          Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          installIntent.addCategory(Intent.CATEGORY_DEFAULT);
          installIntent.addCategory(Intent.CATEGORY_BROWSABLE);
          startActivity(installIntent);
          return true;
      } else if (url.startsWith("http") || url.startsWith("https")) {
          view.loadUrl(url);
          return true;
      } else {
          return false;
      }
  }

  @Override
  public ProgressBar getProgressBar() {
      return baseWebProgressBar;
  }

  /**
   * Stores the multi-URI callback before launching the chooser so that the result can reach it.
   */
  @Override
  protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
      upMessageAboveL = filePathCallback;
      openImageChooserActivity();
  }

  /**
   * Single-URI form of the chooser request, handled the same way.
   */
  @Override
  protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
      upMessage = filePathCallback;
      openImageChooserActivity();
  }


  @Override
  public @Nullable
  SmartRefreshLayout getSmartRefreshLayout() {
      return smartRefreshLayout;
  }

  /**
   * Returns the sport type given to newInstance, or 0 when there are no arguments or no value was
   * set.
   */
  public int getSportType() {
      if (getArguments() != null) {
          return getArguments().getInt("SPORT_TYPE", 0);
      }
      return 0;
  }

  @Override
  public WebView getWebView() {
      return baseWebView;
  }

  /**
   * Applies the transparent status bar again on every resume, under the same conditions as
   * initView.
   */
  @Override
    public void onResume() {
        super.onResume();
      if(null!=statusbar_new && isShowToolBar() && isShowStatus()){
          statusbar_new.setBackgroundColor(Color.TRANSPARENT);
          StatusBarUtils.INSTANCE.setStatusBarTransparent(getPageActivity(),true);
      }
    }

}
