package com.garneto.app1.common.widget.shinebutton;

public class ShineButton {
}
