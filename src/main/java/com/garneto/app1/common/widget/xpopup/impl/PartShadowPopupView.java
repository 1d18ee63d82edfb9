package com.garneto.app1.common.widget.xpopup.impl;

public class PartShadowPopupView {
}
