package com.garneto.app1.xweb.interceptor;

public class WebViewRequestInterceptor {
}
