package com.garneto.app1.common.widget.picker.wheel;

public interface IWheelEntity {
}
