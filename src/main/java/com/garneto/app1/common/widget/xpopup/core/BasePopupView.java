package com.garneto.app1.common.widget.xpopup.core;

public class BasePopupView {
}
