/*
 * Renders an HTML fragment inside a fixed page shell and turns taps into OnElementClickListener
 * calls. setDocHtml stores the picture list and loads the page; once it finishes, injected script
 * gives each img element an onclick that calls onImageClick through the JavaScript bridge with
 * that element's position among the page's img tags. Navigations are intercepted and reported as
 * link taps instead of being loaded. Because a picture is matched to imgPaths by position, the
 * list must follow the order of the img tags in the body.
 */
package com.garneto.app1.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an article's HTML. Taps on its pictures and links go to the OnElementClickListener, with
 * the article's picture list for the gallery.
 */
public class HtmlWebView extends WebView {
    private static final String JS_NAME = "htmlBridge";
    /**
     * Bridge calls arrive on a WebView background thread; this handler moves them onto the main
     * thread, where the listener and imgPaths are used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnElementClickListener onElementClickListener;
    private List<String> imgPaths = new ArrayList<>();

    public HtmlWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setVerticalScrollBarEnabled(false);
        // Registers this view under JS_NAME, the object name the injected onclick script calls.
        addJavascriptInterface(this, JS_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is reported as TYPE_LINK with index 0, and returning true keeps
                // the article on screen instead of loading the target.
                notifyClick(request.getUrl().toString(), HtmlParseData.TYPE_LINK, 0);
                return true;
            }

            // Handlers are attached here because the img elements only exist once the page has
            // loaded.
            @Override
            public void onPageFinished(WebView view, String url) {
                // every picture reports its index when tapped
                view.evaluateJavascript("(function(){var imgs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){"
                        + JS_NAME + ".onImageClick(n);};})(i);}})()", null);
            }
        });
    }

    public void setOnElementClick(OnElementClickListener listener) {
        this.onElementClickListener = listener;
    }

    public void setDocHtml(HtmlParseData data) {
        if (data == null) {
            return;
        }
        // A null picture list becomes an empty one so the bounds check in onImageClick always has
        // a list; it is stored before loading so taps on the new page see it.
        imgPaths = data.getImgPaths() == null ? new ArrayList<>() : data.getImgPaths();
        String body = data.getHtml() == null ? "" : data.getHtml();
        // Wraps the body with a device-width viewport and CSS that scales pictures down to the
        // view width and breaks long words.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void onImageClick(int index) {
        mainHandler.post(() -> {
            // An index out of range, such as 3 when imgPaths holds 3 entries because the page has
            // more img tags than listed paths, is dropped without a callback.
            if (index >= 0 && index < imgPaths.size()) {
                notifyClick(imgPaths.get(index), HtmlParseData.TYPE_IMAGE, index);
            }
        });
    }

    private void notifyClick(String content, int type, int index) {
        if (onElementClickListener != null) {
            onElementClickListener.onElementClick(content, type, index, imgPaths);
        }
    }

    /**
     * Detaches and destroys the page; the view is not used afterwards.
     */
    public void releaseWebView() {
        // The listener is cleared first, so a bridge call already posted to mainHandler finds no
        // listener in notifyClick and does nothing.
        onElementClickListener = null;
        stopLoading();
        removeJavascriptInterface(JS_NAME);
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
