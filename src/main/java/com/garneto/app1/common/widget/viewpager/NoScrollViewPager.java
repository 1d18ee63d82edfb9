package com.garneto.app1.common.widget.viewpager;

public class NoScrollViewPager {
}
