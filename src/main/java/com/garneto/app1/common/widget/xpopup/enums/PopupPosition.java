package com.garneto.app1.common.widget.xpopup.enums;

public class PopupPosition {
}
