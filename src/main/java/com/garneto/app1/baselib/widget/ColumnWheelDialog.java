package com.garneto.app1.baselib.widget;

public class ColumnWheelDialog<T> {
}
