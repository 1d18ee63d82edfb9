package com.garneto.app1.baselib.widget;

public class ThreeColumnWheelDialog<T, K, V> {
}
