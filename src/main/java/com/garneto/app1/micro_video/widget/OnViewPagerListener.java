package com.garneto.app1.micro_video.widget;

public interface OnViewPagerListener {
}
