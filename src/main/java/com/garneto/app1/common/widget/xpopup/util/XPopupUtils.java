package com.garneto.app1.common.widget.xpopup.util;

public class XPopupUtils {
}
