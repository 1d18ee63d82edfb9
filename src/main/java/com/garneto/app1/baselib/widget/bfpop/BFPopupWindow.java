package com.garneto.app1.baselib.widget.bfpop;

public class BFPopupWindow {
}
