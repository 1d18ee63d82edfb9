package com.garneto.app1.common.widget.xpopup;

public class BlankView {
}
