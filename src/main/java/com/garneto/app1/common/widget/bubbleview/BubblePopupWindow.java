package com.garneto.app1.common.widget.bubbleview;

public class BubblePopupWindow {
}
