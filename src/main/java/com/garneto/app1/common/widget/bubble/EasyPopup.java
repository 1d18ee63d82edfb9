package com.garneto.app1.common.widget.bubble;

public class EasyPopup {
}
