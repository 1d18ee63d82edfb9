/*
 * Hosts a web page in a fragment and adds image file picking and custom URL routing on top of
 * BaseWebFragment. The newInstance factories put the page URL and a script type code into the
 * arguments, and initData later reads an optional background colour from them. When the page asks
 * for a file, the WebView callback is stored in one of two fields and an image chooser is launched
 * with FILE_CHOOSER_RESULT_CODE. onActivityResult later delivers the picked Uri to whichever
 * callback is set and clears it.
 */
package com.garneto.app1.common.base;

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

import com.chad.library.adapter.base.constant.BaseCommonConstant;

public class H5WebFragment extends BaseWebFragment {

    /**
     * Request code that links the chooser started by openImageChooserActivity to the result
     * handled in onActivityResult; results with any other code are passed over.
     */
    final private static int FILE_CHOOSER_RESULT_CODE = 1001;

    /**
     * Pending single-Uri callback from the legacy onShowFileChooser overload; it is set when that
     * chooser opens and cleared once a result is delivered.
     */
    private ValueCallback<Uri> upMessage = null;
    /**
     * Pending multi-Uri callback from the WebView overload; onActivityResult gives it priority
     * over upMessage.
     */
    private ValueCallback<Uri[]> upMessageAboveL = null;

    public static H5WebFragment newInstance(String url) {
        H5WebFragment h5WebFragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("KEY_WEB_JS_TYPE", 201);
        h5WebFragment.setArguments(bundle);
        bundle.putString("WEB_FRAGMENT_COLOR", "#8A1639");
        return h5WebFragment;
    }

    public static H5WebFragment newInstance(String url, int key) {
        H5WebFragment h5WebFragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("SPORT_TYPE", key);
        bundle.putInt("KEY_WEB_JS_TYPE", 205);
        h5WebFragment.setArguments(bundle);
        return h5WebFragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Unrelated results are dropped, and with no callback pending there is nothing to deliver.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || upMessageAboveL == null) {
            return;
        }
        // On cancel or empty data this stays null, and the callback receives null, which tells the
        // WebView no file was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String resultString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null && clipData.getItemCount() > 0) {
                    Uri uriItem = clipData.getItemAt(0).getUri();
                    results = new Uri[]{uriItem};
                }
                // The data string is checked last, so when both it and ClipData are present the
                // data string wins; at most one Uri is ever returned.
                if (resultString != null) {
                    results = new Uri[]{Uri.parse(resultString)};
                }
            }
        }
        upMessageAboveL.onReceiveValue(results);
        // Cleared after delivery so a later result cannot reach a callback that has already been
        // answered.
        upMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry clears the loading state and reruns initData, which includes the base
                    // class step and the colour step below.
                    hidePageLoading();
                    initData();
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A null arguments bundle, or a string that Color.parseColor rejects, such as 8A1639
        // without the hash, lands in the catch and leaves the background unchanged.
        try {
            String bgColor = getArguments().getString("WEB_FRAGMENT_COLOR");
            if (getPlaceholderView() != null && !TextUtils.isEmpty(bgColor)) {
                getPlaceholderView().setBgColor(Color.parseColor(bgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returning here when neither callback is set avoids building a result that nobody
            // will take.
            if (null == upMessage && upMessageAboveL == null) {
                return;
            }
            // This single Uri comes only from getData and is used only for the legacy callback;
            // the array path reads the intent itself.
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (upMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (upMessage != null) {
                upMessage.onReceiveValue(result);
                upMessage = null;
            }
        }
    }

    @Override
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback) {
        super.onShowFileChooser(webView, valueCallback);
        upMessageAboveL = valueCallback;
        openImageChooserActivity();
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean resultValue = false;
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (url.startsWith(BaseCommonConstant.WEIXIN_SCHEME)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A missing handler app is swallowed, and true is still returned, so the URL
                    // counts as handled.
                    e.printStackTrace();
                }
                resultValue = true;
            } else if (url.endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(BaseCommonConstant.CATEGORY_DEFAULT);
                intent.addCategory(BaseCommonConstant.CATEGORY_BROWSABLE);
                startActivity(intent);
                resultValue = true;
            } else if (url.startsWith(BaseCommonConstant.HTTP_PREFIX) || url.startsWith(BaseCommonConstant.HTTPS_PREFIX)) {
                // Web links are loaded explicitly in the same WebView and reported as handled; any
                // other scheme falls through with false.
                resultValue = true;
                webView.loadUrl(url);
            }
        }
        return resultValue;
    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    @Override
    protected void onShowFileChooser(ValueCallback<Uri> valueCallback) {
        upMessage = valueCallback;
        openImageChooserActivity();
    }
}
