package com.garneto.app1.common.webview;

public class HtmlParseData {
}
