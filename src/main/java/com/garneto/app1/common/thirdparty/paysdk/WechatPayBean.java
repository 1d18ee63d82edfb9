package com.garneto.app1.common.thirdparty.paysdk;

public class WechatPayBean {
}
