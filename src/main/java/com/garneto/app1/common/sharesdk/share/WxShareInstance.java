package com.garneto.app1.common.sharesdk.share;

public class WxShareInstance {
}
