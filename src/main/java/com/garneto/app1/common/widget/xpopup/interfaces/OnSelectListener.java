package com.garneto.app1.common.widget.xpopup.interfaces;

public class OnSelectListener {
}
