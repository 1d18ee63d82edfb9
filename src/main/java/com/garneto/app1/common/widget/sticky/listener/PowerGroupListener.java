package com.garneto.app1.common.widget.sticky.listener;

public class PowerGroupListener {
}
