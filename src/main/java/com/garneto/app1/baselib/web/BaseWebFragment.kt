/*
 * Hosts a WebView page whose URL, title, toolbar right text, back rules and JS type values come
 * from the fragment arguments. onCreate runs init() to read those arguments before the base class
 * starts, initContentView configures the refresh layout and then the WebView, and initData loads
 * the URL and sets the title. The WebViewClient and WebChromeClient callbacks update the shared
 * flags isError, isSuccess and isFinished, and forward to overridable hooks such as onPageStarted,
 * onPageFinished, shouldOverrideUrlLoading and onShowFileChooser. Subclasses supply the progress
 * bar, refresh layout and WebView, and onDetach destroys the WebView.
 */
package com.garneto.app1.baselib.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garneto.app1.baselib.R
import com.garneto.app1.baselib.base.fragment.BaseNavJavaFragment
import com.garneto.app1.baselib.utils.ViewUtils
import com.garneto.app1.baselib.utils.WebUtils
import com.garneto.app1.common.utils.NetWorkUtils
import com.garneto.app1.score.utils.StringUtils
import com.garneto.app1.skin.SkinUpdateManager

/**
 * If a subclass returns null for webView, all WebView setup is skipped and back() simply finishes
 * the activity.
 */
abstract class BaseWebFragment : BaseNavJavaFragment() {
    /**
     * Holds the fullscreen video view that onShowCustomView adds to the window; onHideCustomView
     * or onBackClick removes it and clears this field.
     */
    private var fullScreenView: View? = null
    /**
     * isError is set by onReceivedError and cleared in onPageFinished after it has been read, so
     * it only affects the load in progress.
     */
    private var isError = false
    private var isFinished = false
    private var isSuccess = false
    /**
     * Built in init() from the fragment arguments, so isCanBack and isShowToolBar throw if they
     * are called before onCreate.
     */
    private lateinit var mIntent: Intent
    private var mWebTitle: String? = null
    private var mWebUrl: String? = null
    private var mWindowManager: WindowManager? = null
    private var statusView: View? = null
    /**
     * typeJs and typeJsList read the same key as an int and as an int array; only the one that
     * matches the stored type gets the value, and the other falls back to -1 or null.
     */
    var typeJs = -1
    var typeJsList: IntArray? = null
    /**
     * Stays empty unless KEY_WEB_RIGHT_TEXT is supplied; it also decides which dark-skin script
     * onPageFinished runs.
     */
    private var webViewRightText: String = ""
    private fun checkDarkUrlPar(url: String?): String {
        return if (SkinUpdateManager.getInstance().isDefaultSkinActive && url != null && !StringUtils
                .isEmpty(url)
        ) {
            if (url.contains("?")) {
                "$url&theme=dark"
            } else {
                "$url?theme=dark"
            }
        } else {
            url ?: ""
        }
    }

    /**
     * Hides the status and navigation bars and keeps the layout stable, so the custom video view
     * fills the screen.
     */
    private fun fullScreen(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    private fun isWebUrlOrigin(origin: Uri?): Boolean {
        val base = mWebUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null || base.host.isNullOrEmpty()) return false
        return origin.scheme.equals(base.scheme, ignoreCase = true) &&
                origin.host.equals(base.host, ignoreCase = true) &&
                effectivePort(origin) == effectivePort(base)
    }

    /**
     * Falls back to the scheme's default port when none is given; two URIs of another scheme
     * without ports both give -1 and so compare equal.
     */
    private fun effectivePort(uri: Uri): Int {
        if (uri.port != -1) return uri.port
        return when (uri.scheme?.lowercase()) {
            "https" -> 443
            "http" -> 80
            else -> -1
        }
    }

    /**
     * Wraps the arguments in an Intent so that all later reads use the Intent extra getters with
     * their defaults.
     */
    private fun getIntent(bundle: Bundle?): Intent {
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    private fun init() {
        statusView = findView(R.id.statusView)
        mWindowManager = activity?.windowManager
        // Remote debugging of web contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        mIntent = getIntent(arguments)
        mWebUrl = checkDarkUrlPar(mIntent.getStringExtra("KEY_WEB_URL"))
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE")
        if (mIntent.hasExtra("KEY_WEB_RIGHT_TEXT")) {
            mIntent.getStringExtra("KEY_WEB_RIGHT_TEXT")?.let {
                webViewRightText = it
            }
        }
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE")
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The local copy lets the abstract property be smart-cast and read once.
        val webView = webView
        if (webView != null) {
            webView.isLongClickable = true
            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.isVerticalScrollBarEnabled = false
            if (SkinUpdateManager.getInstance().isDefaultSkinActive) {
                webView.setBackgroundColor(Color.parseColor("#002D2E30"))
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // When a title extra was supplied and is not the "key_dynaic_web_title"
                    // marker, the page's own title replaces it once loading finishes.
                    if (mWebTitle != null && mWebTitle != "key_dynaic_web_title") {
                        val title = view?.title ?: ""
                        setPageTitle(title)
                    }
                    // isSuccess must be computed before isError is reset; a load that reported an
                    // error leaves isSuccess unchanged.
                    if (!isError) isSuccess = true
                    isError = false
                    isFinished = true
                    this@BaseWebFragment.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    this@BaseWebFragment.onPageStarted(view, url, favicon)
                    // isFinished is cleared after the subclass hook runs, so onReceivedError
                    // treats the new load as unfinished.
                    isFinished = false
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    isError = true
                    // An error is shown only while no page has finished successfully and only if
                    // the network is down; other resource errors just set the flags.
                    if (!isFinished || !isSuccess) {
                        isSuccess = false
                        if (!NetWorkUtils.isNetworkAvailable()) {
                            showPageError(getString(R.string.k_s))
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString()
                    // Phone, SMS and mail links are handed to an external app
                    if (url != null && (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:"))) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            activity?.startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                        }
                        // Returning true stops the WebView from loading these schemes itself, even
                        // when no app could handle them and the exception was swallowed.
                        return true
                    }
                    // All other URLs go to the overridable hook, whose default false lets the
                    // WebView load them.
                    return this@BaseWebFragment.shouldOverrideUrlLoading(view, request?.url?.toString())
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onHideCustomView() {
                    // Reverses onShowCustomView by taking the fullscreen view out of the window.
                    mWindowManager?.removeViewImmediate(fullScreenView)
                    fullScreenView = null
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // All requested resources are granted only to pages from the same origin as
                    // mWebUrl; setWebUrl changes which origin that is.
                    if (isWebUrlOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onProgressChanged(view: WebView?, progress: Int) {
                    if (isProgressBarLoading) {
                        progressBar?.progress = progress
                        // The bar is hidden at 100 and shown again by onReload.
                        if (progress >= 100) {
                            ViewUtils.hide(progressBar)
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The received title is used only when no title extra was given; on SDK
                    // versions below 23, a title containing "404", "500" or "Error" also shows the
                    // error page.
                    if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mWebTitle)) {
                        setPageTitle(title)
                        if (Build.VERSION.SDK_INT < 23) {
                            if (title!!.contains("404") || title.contains("500") || title.contains("Error")) {
                                showPageError("")
                            }
                        }
                    }
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // The custom view is added as an application window above the fragment, then
                    // padded at the bottom by the navigation bar height when there is one; -1 is
                    // passed for the other three paddings.
                    mWindowManager?.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
                    view?.let { fullScreen(it) }
                    fullScreenView = view
                    if (ImmersionBar.hasNavigationBar(pageActivity)) {
                        val navigationBarHeight = ImmersionBar.getNavigationBarHeight(pageActivity)
                        fullScreenView?.setPadding(-1, -1, -1, navigationBarHeight)
                    }
                }

                override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                    // Returning true means the subclass hook is responsible for delivering the
                    // chosen files through filePathCallback.
                    onShowFileChooser(webView, filePathCallback)
                    return true
                }
            }
            // The back key is consumed only on ACTION_DOWN, when history exists, the current entry
            // differs from the first one and isCanBack allows it; otherwise false passes the key
            // on to the activity.
            webView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        if (isOriginalUrl || !isCanBack()) {
                            return@setOnKeyListener false
                        }
                        webView.goBack()
                        return@setOnKeyListener true
                    }
                }
                false
            }
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            // The load timestamp is written before addWebJsInteract so that subclass code can read
            // it from the same Intent.
            mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis())
            addWebJsInteract(mIntent, webView)
            webSettings.allowContentAccess = true
            webSettings.loadsImagesAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = false
            webSettings.databaseEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.setSupportMultipleWindows(true)
            WebUtils.applyWebSettings(webSettings)
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }

    /**
     * Posts to the UI thread because WebView must be touched there; it uses the same back rules as
     * the key listener and finishes the activity when the WebView cannot go back.
     */
    fun back() {
        pageActivity.runOnUiThread {
            val webView = webView
            if (webView != null) {
                if (webView.canGoBack() && !isOriginalUrl && isCanBack()) {
                    webView.goBack()
                } else {
                    pageActivity.finish()
                }
            } else {
                pageActivity.finish()
            }
        }
    }

    /**
     * The network is checked first and then mWebUrl, each with its own error message; it returns
     * false after showing the error.
     */
    protected fun checkEnableLoad(): Boolean {
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(getString(R.string.k_5))
            return false
        }
        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.k_6))
            return false
        }
        return true
    }

    /**
     * Back navigation inside the page is allowed unless KEY_WEB_BACK is false.
     */
    protected open fun isCanBack(): Boolean {
        return mIntent.getBooleanExtra("KEY_WEB_BACK", true)
    }

    override fun isShowToolBar(): Boolean = mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)
    /**
     * Compares the first history entry's URL with the current one; if webView is null, both sides
     * are null and the result is true.
     */
    protected open val isOriginalUrl: Boolean
        protected get() {
            val webView = webView
            val backForwardList = webView?.copyBackForwardList()
            val itemAtIndex = backForwardList?.getItemAtIndex(0)
            val firstItemUrl = itemAtIndex?.url
            val currentItemUrl = webView?.copyBackForwardList()?.currentItem?.url
            return firstItemUrl == currentItemUrl
        }
    override fun getRightText(): String = webViewRightText
    override fun getWebUrl(): String? = mWebUrl
    protected open val webTitle: String?
        protected get() = mWebTitle

    /**
     * Turns off every refresh and over-scroll feature of the layout before configuring the
     * WebView.
     */
    override fun initContentView() {
        ViewUtils.setVisibleIf(progressBar, isProgressBarLoading)
        smartRefreshLayout?.setEnablePureScrollMode(false)
        smartRefreshLayout?.setEnableOverScrollDrag(false)
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableNestedScroll(false)
        smartRefreshLayout?.setEnableLoadMore(false)
        initWebView()
    }

    /**
     * When the toolbar is hidden, statusView is sized to the status bar and shown in its place.
     */
    override fun initData() {
        loadUrl(mWebUrl)
        setPageTitle(mWebTitle)
        if (!mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            setStatusBarHeight(statusView, true)
            setVisible(statusView)
        }
    }

    protected open fun isCleanCache(): Boolean {
        return false
    }

    protected open val isProgressBarLoading: Boolean
        protected get() = true

    protected open fun isUseSonic(): Boolean {
        return false
    }

    protected open fun onShowFileChooser(filePathCallback: ValueCallback<Uri>) {}
    protected open fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>) {}
    open fun loadUrl(urlLoad: String?) {
        // The gate checks mWebUrl through checkEnableLoad, not urlLoad, so an empty mWebUrl blocks
        // loading any URL, and an empty urlLoad is skipped without an error page.
        if (checkEnableLoad() && !StringUtils.isEmpty(urlLoad)) {
            webView?.loadUrl(urlLoad!!)
        }
    }

    /**
     * Always finishes the activity, even if the page has history; only the fullscreen view is
     * cleaned up first.
     */
    override fun onBackClick() {
        val fullScreenView = fullScreenView
        if (fullScreenView != null) {
            mWindowManager?.removeViewImmediate(fullScreenView)
            this.fullScreenView = null
        }
        pageActivity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // init() must run before super.onCreate so that mIntent and the URL fields exist when base
        // class setup starts.
        init()
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        val webView = webView
        if (webView != null) {
            // The WebView is removed from its parent and stopped before destroy(), with JavaScript
            // turned off so no script runs during teardown.
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webView.stopLoading()
            val settings = webView.settings
            settings?.javaScriptEnabled = false
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDetach()
    }

    /**
     * Switches the WebView to a hardware layer and hides the page loading view before any skin
     * script is applied.
     */
    protected open fun onPageFinished(view: WebView?, s: String?) {
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        hidePageLoading()
        // Dark skin: make the page background transparent and its text white
        if (SkinUpdateManager.getInstance().isDefaultSkinActive) {
            if (TextUtils.isEmpty(webViewRightText)) {
                view?.evaluateJavascript("javascript:" +
                        "document.body.style.background='transparent';" +
                        "document.body.style.color='#FFFFFF';" +

                        "var spans = document.getElementsByTagName('span');" +
                        "for(var i=0;i<spans.length;i++){" +
                        " spans[i].style.background='transparent';" +
                        "spans[i].style.color='#FFFFFF';" +
                        "}" +

                        "var h1s = document.getElementsByTagName('h1');" +
                        "for(var i=0;i<h1s.length;i++){" +
                        " h1s[i].style.background='transparent';" +
                        "h1s[i].style.color='#FFFFFF';" +
                        "}" +

                        "var h2s = document.getElementsByTagName('h2');" +
                        "for(var i=0;i<h2s.length;i++){" +
                        " h2s[i].style.background='transparent';" +
                        "h2s[i].style.color='#FFFFFF';" +
                        "}" +

                        "var tds = document.getElementsByTagName('td');" +
                        "for(var k=0;k<tds.length;k++){ " +
                        "tds[k].style ='border:solid white 1.0pt;';" +
                        " }"
                ) {

                }
            } else {
                // With right text present, the same styling is applied but span elements are left
                // untouched.
                view?.evaluateJavascript("javascript:" +
                        "document.body.style.background='transparent';" +
                        "document.body.style.color='#FFFFFF';" +

                        "var h1s = document.getElementsByTagName('h1');" +
                        "for(var i=0;i<h1s.length;i++){" +
                        " h1s[i].style.background='transparent';" +
                        "h1s[i].style.color='#FFFFFF';" +
                        "}" +

                        "var h2s = document.getElementsByTagName('h2');" +
                        "for(var i=0;i<h2s.length;i++){" +
                        " h2s[i].style.background='transparent';" +
                        "h2s[i].style.color='#FFFFFF';" +
                        "}" +

                        "var tds = document.getElementsByTagName('td');" +
                        "for(var k=0;k<tds.length;k++){ " +
                        "tds[k].style ='border:solid white 1.0pt;';" +
                        " }"
                ) {

                }
            }
        }

    }

    protected open fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
        // The page loading view is used only when the progress bar is not, so the two indicators
        // are exclusive.
        if (!isProgressBarLoading) {
            showPageLoading()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onPause() {
        val webView = webView
        // pauseTimers is global to the process, so it pauses JavaScript timers in every WebView,
        // not just this one; onResume resumes them.
        webView?.pauseTimers()
        super.onPause()
    }

    /**
     * Shows the progress bar again, because onProgressChanged hid it at 100, and then reloads once
     * the network and URL checks pass.
     */
    protected open fun onReload() {
        if (checkEnableLoad()) {
            if (isProgressBarLoading) {
                setVisible(progressBar)
            }
            webView?.reload()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        val webView = webView
        webView?.resumeTimers()
    }

    /**
     * Changes only the stored URL that origin checks and checkEnableLoad use; it does not load
     * anything.
     */
    protected open fun setWebUrl(url: String) {
        this.mWebUrl = url
    }

    protected open fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
        return false
    }

    /**
     * Hook for registering JavaScript interfaces; it runs with JavaScript already enabled and the
     * load timestamp already set.
     */
    protected open fun addWebJsInteract(mIntent: Intent?, webView: WebView?) {}
    /**
     * Subclasses provide these views; any of them may be null, and each use is null-safe.
     */
    abstract val progressBar: ProgressBar?
    abstract val smartRefreshLayout: SmartRefreshLayout?
    abstract val webView: WebView?
}
