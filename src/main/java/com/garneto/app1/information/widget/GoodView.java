package com.garneto.app1.information.widget;

import android.widget.PopupWindow;

public class GoodView extends PopupWindow {
}
