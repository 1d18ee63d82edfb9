package com.garneto.app1.baselib.widget.wheel;

public class DateTimeWheelDialog {
}
