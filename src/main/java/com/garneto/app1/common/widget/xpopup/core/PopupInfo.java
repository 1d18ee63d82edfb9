/*
 * Carries per-popup settings as public mutable fields; PartShadowPopupView reads atView,
 * popupPosition and offsetY from it to place itself. Shadow, auto dismiss and dismiss on outside
 * touch start enabled, and position starts at Bottom.
 */
package com.garneto.app1.common.widget.xpopup.core;

import android.view.View;

import com.garneto.app1.common.widget.xpopup.enums.PopupPosition;
import com.garneto.app1.common.widget.xpopup.interfaces.SimpleCallback;

/**
 * How a popup shows, as set on XPopup.Builder.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public boolean dismissOnTouchOutside = true;
    public View atView;
    public View watchView;
    public int offsetY;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public SimpleCallback callback;
}
