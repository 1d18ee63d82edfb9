package com.garneto.app1.common.widget.picker.ex;

public class MonthWheelView {
}
