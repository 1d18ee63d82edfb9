package com.garneto.app1.common.widget.banner;

public class MZBannerView {
}
