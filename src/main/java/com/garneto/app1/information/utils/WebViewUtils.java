package com.garneto.app1.information.utils;

public class WebViewUtils {
}
