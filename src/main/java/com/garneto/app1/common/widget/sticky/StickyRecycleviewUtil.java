package com.garneto.app1.common.widget.sticky;

public class StickyRecycleviewUtil {
}
