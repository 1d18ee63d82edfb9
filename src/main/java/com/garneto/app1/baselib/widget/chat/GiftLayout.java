package com.garneto.app1.baselib.widget.chat;

public class GiftLayout {
}
